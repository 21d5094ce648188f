/*
 * Serializable task summary with a link, icon, type, id, name and description. Its fields are a
 * subset of ActivityDetailInfo's, which adds counters and child activities. toString prints all
 * six fields.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class TaskInfo implements Serializable {

    public String activityUrl;
    public String activityIcon;
    public String activityType;
    public long activityId;
    public String activityName;
    public String activityDescribe;


    @Override
    public String toString() {
        return "TaskInfo{" +
                "activityUrl='" + activityUrl + '\'' +
                ", activityIcon='" + activityIcon + '\'' +
                ", activityType=" + activityType +
                ", activityId=" + activityId +
                ", activityName='" + activityName + '\'' +
                ", activityDescribe='" + activityDescribe + '\'' +
                '}';
    }


}
