/*
 * BaseRequest subclass carrying an award token, an int multiple and an ads string.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class GetAwardRequest extends BaseRequest {

    public String awardToken;

    public int multiple;
    public String multipleAds = "test";

}
