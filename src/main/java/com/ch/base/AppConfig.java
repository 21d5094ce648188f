/*
 * Process-wide settings; deviceInfo is captured once, at class initialization.
 */
package com.ch.base;

import com.ch.base.utils.DensityUtils;

public class AppConfig {
    public static String appKey = "";
    public static String channel = "";
    public static String deviceInfo = DensityUtils.getDeviceInfo();
}
