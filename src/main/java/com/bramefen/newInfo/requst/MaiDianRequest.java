/*
 * BaseRequest subclass carrying a method name and a data string.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class MaiDianRequest extends BaseRequest {

    public String method;
    public String data;

}
