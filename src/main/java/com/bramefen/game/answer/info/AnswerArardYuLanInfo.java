/*
 * Payload of an award preview: a signature token and award amount.
 */
package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

public class AnswerArardYuLanInfo extends BaseInfo {

    /**  签名*/
    public String awardToken;
    /**  奖励金额*/
    public int award;
}
