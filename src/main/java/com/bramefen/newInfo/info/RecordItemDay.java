/*
 * Serializable day of records: a timestamp, income and expenditure totals, and a separate
 * RecordItemDetial list for each side.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordItemDay implements Serializable {

    public long currentTime;
    public double totalIncome;
    public double totalExpenditure;

    public ArrayList<RecordItemDetial> expenditureRecordDetailList;
    public ArrayList<RecordItemDetial> incomeRecordDetailList;



}
