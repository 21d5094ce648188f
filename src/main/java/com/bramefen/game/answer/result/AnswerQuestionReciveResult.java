/*
 * Result typed on AnswerQuestionUpInfo, the same payload as AnswerQuestionUpResult.
 */
package com.bramefen.game.answer.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.game.answer.info.AnswerQuestionUpInfo;

public class AnswerQuestionReciveResult extends BaseResult<AnswerQuestionUpInfo> {
}
