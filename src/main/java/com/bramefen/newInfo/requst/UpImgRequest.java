/*
 * BaseRequest subclass holding one File, marked with the base library's ExposedField annotation.
 */
package com.bramefen.newInfo.requst;

import com.ch.base.net.annotations.ExposedField;
import com.bramefen.login.request.BaseRequest;

import java.io.File;

public class UpImgRequest extends BaseRequest {


    @ExposedField
    public File file;

}
