/*
 * BaseRequest subclass carrying the withdrawal amount as a double.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class ChangeMoneyRequest extends BaseRequest {

    public double withdrawalQuota;

}
