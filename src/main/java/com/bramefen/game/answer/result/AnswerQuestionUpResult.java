/*
 * Result typed on AnswerQuestionUpInfo, a payload it shares with AnswerQuestionReciveResult.
 */
package com.bramefen.game.answer.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.game.answer.info.AnswerQuestionUpInfo;

public class AnswerQuestionUpResult extends BaseResult<AnswerQuestionUpInfo> {
}
