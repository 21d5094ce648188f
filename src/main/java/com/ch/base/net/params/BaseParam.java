/*
 * Base request parameters that record the device brand, the model, a timestamp in seconds and a
 * device id when each instance is built.
 */
package com.ch.base.net.params;

import android.os.Build;

import com.ch.base.utils.DensityUtils;

import java.io.Serializable;

public class BaseParam implements Serializable {

    public String deviceBrand = Build.BRAND;//设备品牌
    public String phoneModel = Build.MODEL;//手机型号

    /**
     * This is seconds since the epoch, read once in the constructor, so an object that is reused
     * keeps the time it was created.
     */
    public String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

    public String deviceId = DensityUtils.getDeviceId();
}
