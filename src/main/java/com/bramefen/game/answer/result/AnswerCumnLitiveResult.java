/*
 * Typed result whose payload is an AnswerCumnlitiveInfo.
 */
package com.bramefen.game.answer.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.game.answer.info.AnswerCumnlitiveInfo;

public class AnswerCumnLitiveResult extends BaseResult<AnswerCumnlitiveInfo> {
}
