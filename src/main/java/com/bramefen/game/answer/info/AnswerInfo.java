package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

/**
 * activityId	                    活动id	Long	否
 * endTime	                        结束时间	Long	否
 * hasAward	                        是否领取红包	int	否
 * hasJoin	                        是否有答题	int	否	1参与了
 * startTime	                    开始时间	Long	否
 * startCountdown	                距离开始时间多少秒 (0小于 表示已开始)	Long	否
 * endCountdown	                    距离结束时间多少秒 (0小于 表示已结束)	Long	否
 * status	                        状态	int	否	1待开始  2答题中  3结束
 */
public class AnswerInfo extends BaseInfo {

    /**
     * Per the table above, times are in seconds. AnswerIconView multiplies startTime by 1000
     * before formatting it.
     */
    public long activityId;
    public long startTime;
    public long endTime;
    /**
     * Per the table above: 1 waiting to start, 2 answering, 3 ended.
     */
    public int status;
    /**
     * When hasJoin and hasAward are both 1, the icon pulses and a click opens the claim flow.
     */
    public int hasJoin;
    public int hasAward;
    /**
     * Per the table above, zero or below means the start or end time has passed.
     */
    public int startCountdown;
    public int endCountdown;

    @Override
    public String toString() {
        return "AnswerInfo{" +
                "activityId=" + activityId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", status=" + status +
                ", hasJoin=" + hasJoin +
                ", hasAward=" + hasAward +
                ", startCountdown=" + startCountdown +
                ", endCountdown=" + endCountdown +
                '}';
    }
}
