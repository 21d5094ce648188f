/*
 * Maps a record's category type to the label shown on the record screens.
 */
package com.bramefen.base;

/**
 * Bookkeeping labels shared by the record screens.
 */
public class AppConfig {

    /**
     * categoryType 1 is an expense, 0 an income.
     */
    public static String getTypeLabel(int categoryType) {
        if (categoryType == 1) {
            return "支出";
        }
        // Any value other than 1, not just 0, is labelled as income.
        return "收入";
    }
}
