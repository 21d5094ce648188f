package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

import java.util.List;

/**
 continuity	                    连续答对排行榜
 cumulative	                    累计答对排行榜
 rank                           答题排行 排名	int	否
 name                           答题排行 昵称	String	否
 score                          答题排行 分数	int	
 */
public class AnswerRankInfo extends BaseInfo {

    /**
     * The single entry and the full list for the consecutive-correct board, then the same pair for
     * the cumulative board.
     */
    public RankDto continuityRank;
    public List<RankInfo> continuityRankList;
    public RankDto cumulativeRank;
    public List<RankInfo> cumulativeRankList;
}
