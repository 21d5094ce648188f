/*
 * BaseRequest subclass carrying one record: its id, book, category fields, creation time, amount
 * and remark.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class RecordAddRequest extends BaseRequest {

    public long id;
    public int bookId;
    public int categoryType;
    public int categoryCode;
    public String categoryName;
    public long createTime;
    /**
     * A boxed Float, so the amount can be null, unlike the primitive fields.
     */
    public Float amount;
    public String remark;


}
