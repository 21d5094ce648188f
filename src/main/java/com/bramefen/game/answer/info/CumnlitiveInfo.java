package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

/**
 * {
 *         "id": 1,
 *         "cumulative": 5,
 *         "award": 1,
 *         "status": 1
 *     }
 */
public class CumnlitiveInfo extends BaseInfo {

    /**
     * The id goes to getAwardPreviewTwo. Boxed, so an absent id stays null.
     */
    public Long id;
    /**  累计条数*/
    public int cumulative;
    /**  奖励金额*/
    public int award;
    /**  状态 1已领取  2未领取*/
    public int status;
}
