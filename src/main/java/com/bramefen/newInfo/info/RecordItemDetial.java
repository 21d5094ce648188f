/*
 * Serializable single record with an id, creation time, category fields, amount and remark.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class RecordItemDetial implements Serializable {

    public long id;
    public long creatTime;
    public int categoryType;
    public int categoryCode;
    public String categoryName;
    public double amount;
    public String remark;
}
