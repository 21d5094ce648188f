package com.bramefen.game.answer.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.game.answer.info.AnswerRankInfo;

/**
 * Typed response whose payload holds both ranking boards.
 */
public class AnswerRankResult extends BaseResult<AnswerRankInfo> {
}
