/*
 * Serializable data holder for one child activity, with public fields and a toString that prints
 * all four of them.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class ActivityDetailChildInfo implements Serializable {

    public int award;
    public long childActivityId;
    public String childActivityType;
    public int continuityCondition;

    @Override
    public String toString() {
        // Only the type string is wrapped in single quotes, so a null type prints as 'null'.
        return "ActivityDetailChildInfo{" +
                "award=" + award +
                ", childActivityId=" + childActivityId +
                ", childActivityType='" + childActivityType + '\'' +
                ", continuityCondition=" + continuityCondition +
                '}';
    }
}
