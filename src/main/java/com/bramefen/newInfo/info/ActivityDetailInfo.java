/*
 * Serializable data holder for one activity, with its identity, display text and links, and
 * participation counters. Child activities are held twice: once as a single
 * ActivityDetailChildInfo and once as a list of them. toString prints every field and nests each
 * child's own toString output.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityDetailInfo implements Serializable {

    public String activityUrl;
    public String activityIcon;
    public String activityType;
    public int continuity;
    public int canParticipateCount;
    public long activityId;
    public String activityName;
    public String activityDescribe;
    public int nextExtraAwardLimit;


    /**
     * Set separately from childActivityList; nothing in this class keeps the two in step.
     */
    public ActivityDetailChildInfo childActivity;
    public ArrayList<ActivityDetailChildInfo> childActivityList;

    @Override
    public String toString() {
        // ArrayList's toString renders the list as bracketed entries, each from
        // ActivityDetailChildInfo.toString, and a null list prints as null.
        return "ActivityDetailInfo{" +
                "activityUrl='" + activityUrl + '\'' +
                ", activityIcon='" + activityIcon + '\'' +
                ", activityType=" + activityType +
                ", continuity=" + continuity +
                ", canParticipateCount=" + canParticipateCount +
                ", activityId=" + activityId +
                ", activityName='" + activityName + '\'' +
                ", activityDescribe='" + activityDescribe + '\'' +
                ", nextExtraAwardLimit=" + nextExtraAwardLimit +
                ", childActivity=" + childActivity +
                ", childActivityList=" + childActivityList +
                '}';
    }
}
