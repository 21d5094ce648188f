/*
 * Serializable record list holding overall income and expenditure totals plus a list of
 * RecordItemDay entries.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordListInfo implements Serializable {

    public double totalIncome;
    public double totalExpenditure;

    public ArrayList<RecordItemDay> everyDetailList;


}
