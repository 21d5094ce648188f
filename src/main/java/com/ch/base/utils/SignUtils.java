/*
 * Signs a query string as the MD5 hex of the key placed both before and after it.
 */
package com.ch.base.utils;

/**
 * 请求签名
 */
public class SignUtils {

    /**
     * The sorted query wrapped in the key on both sides, then digested: md5(key + rawQuery + key).
     */
    public static String digestWrapped(String rawQuery, String key) {
        return MD5Utils.md5(key + rawQuery + key);
    }
}
