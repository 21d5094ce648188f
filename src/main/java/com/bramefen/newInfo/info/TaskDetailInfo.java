/*
 * Serializable task detail with an award, activity id, award token and participation counters;
 * toString prints all five fields and quotes only the token.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class TaskDetailInfo implements Serializable {

    public int award;
    public long activityId;
    /**
     * Same field name as the token that GetAwardRequest carries.
     */
    public String awardToken;
    public int continuity;
    public int canParticipateCount;


    @Override
    public String toString() {
        return "TaskDetailInfo{" +
                "award=" + award +
                ", activityId=" + activityId +
                ", awardToken='" + awardToken + '\'' +
                ", continuity=" + continuity +
                ", canParticipateCount=" + canParticipateCount +
                '}';
    }
}
