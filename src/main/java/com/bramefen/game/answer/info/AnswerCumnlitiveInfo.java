/*
 * Payload pairing a cumulative correct-answer count with its list of claim records.
 */
package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

import java.util.List;

public class AnswerCumnlitiveInfo extends BaseInfo {

    /**  累计答对*/
    public int cumulativeCount;
    /**  领取记录*/
    public List<CumnlitiveInfo> list;
}
