/*
 * BaseRequest subclass that adds no fields and differs only by its type.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class GetMoenyDetailRequest extends BaseRequest {

}
