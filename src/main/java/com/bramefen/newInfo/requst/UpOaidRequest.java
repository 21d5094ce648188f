/*
 * BaseRequest subclass whose Android id and IMEI are read from DensityUtils when it is
 * constructed, while oaid starts as null.
 */
package com.bramefen.newInfo.requst;

import com.ch.base.utils.DensityUtils;
import com.bramefen.login.request.BaseRequest;

public class UpOaidRequest extends BaseRequest {


    public String androidId = DensityUtils.getAndroidId();
    public String imei = DensityUtils.getImei();
    public String oaid;




}
