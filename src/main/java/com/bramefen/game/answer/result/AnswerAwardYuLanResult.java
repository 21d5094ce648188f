/*
 * Typed result whose payload is an AnswerArardYuLanInfo.
 */
package com.bramefen.game.answer.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.game.answer.info.AnswerArardYuLanInfo;

public class AnswerAwardYuLanResult extends BaseResult<AnswerArardYuLanInfo> {
}
