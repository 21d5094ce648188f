/*
 * BaseRequest subclass carrying one chosen time as a long.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class RecordListRequest extends BaseRequest {

    public long choiceTime;

}
