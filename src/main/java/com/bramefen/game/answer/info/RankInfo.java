/*
 * One leaderboard row with rank, name and score, held in AnswerRankInfo lists.
 */
package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

public class RankInfo extends BaseInfo {

    public int rank;
    public String name;
    public int score;
}
