/*
 * Serializable award balance: total, today's and frozen amounts as longs, a proportion, and a
 * double array of withdrawal amounts.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;
import java.util.Arrays;

public class UserGlodInfo implements Serializable {


    public long totalAward;
    public long todayAward;
    public long frozenAward;
    public long proportion;
    public double[] withdrawalTemplateList;

    @Override
    public String toString() {
        // Arrays.toString prints the array's values, for example [1.0, 5.0], rather than its
        // identity hash.
        return "UserGlodInfo{" +
                "totalAward=" + totalAward +
                ", todayAward=" + todayAward +
                ", frozenAward=" + frozenAward +
                ", proportion=" + proportion +
                ", withdrawalTemplateList=" + Arrays.toString(withdrawalTemplateList) +
                '}';
    }
}
