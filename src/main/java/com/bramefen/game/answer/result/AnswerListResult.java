/*
 * Typed result whose payload is an AnswerListInfo.
 */
package com.bramefen.game.answer.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.game.answer.info.AnswerListInfo;

public class AnswerListResult extends BaseResult<AnswerListInfo> {
}
