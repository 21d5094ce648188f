/*
 * Typed result whose payload is an AnswerQuestionGetInfo.
 */
package com.bramefen.game.answer.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.game.answer.info.AnswerQuestionGetInfo;

public class AnswerQuestionGetResult extends BaseResult<AnswerQuestionGetInfo> {
}
