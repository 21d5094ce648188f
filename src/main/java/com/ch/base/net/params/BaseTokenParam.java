package com.ch.base.net.params;

import com.ch.base.net.annotations.SensitiveField;

public class BaseTokenParam extends BaseParam {
    /**
     * Left out of JSON built by GsonParser.toJson.
     */
    @SensitiveField
    public String userToken;
}
