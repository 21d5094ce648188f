/*
 * BaseRequest subclass carrying the id of the record to delete.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class RecordDelRequest extends BaseRequest {
    public long id;

}
