/*
 * BaseRequest subclass carrying a single int field, size.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class RankRequest extends BaseRequest {

    public int size;

}
