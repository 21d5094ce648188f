/*
 * BaseRequest subclass carrying a name, an id number and three photos, each as a string.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class UpIdentifyRequest extends BaseRequest {

//姓名、身份证号码、手持身份证照片、身份证正面照片、身份证反面照片

    public String userName;
    public String idNo;
    public String handheldPhoto;
    public String positivePhoto;
    public String negativePhoto;



}
