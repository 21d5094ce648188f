/*
 * A single leaderboard entry holding a rank position, a name and a score.
 */
package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

public class RankDto extends BaseInfo{

    public int rank;
    public String name;
    public int score;
}
