/*
 * Persists startup data in app preferences through PrefsUtil, with each item under its own key:
 * the startup info object, the oaid, whether the oaid was reported, and the channel. When nothing
 * is stored, the getters return a default: null, an empty string or false.
 */
package com.bramefen.manager;

import com.ch.base.BaseApplication;
import com.ch.base.utils.PrefsUtil;
import com.bramefen.newInfo.info.StartUpInfo;

/**
 * 启动信息缓存
 */

public class StartUpCache {

    private static final String startUpInfoKey = "key_startup_info";

    //获取启动信息
    public static StartUpInfo getStartUpInfo() {
        // Any exception while reading or casting the stored object is swallowed and gives null, so
        // StartUpManager falls back to the bundled asset.
        try {
            Object temp = PrefsUtil.get(BaseApplication.getApplication(), startUpInfoKey);
            if (temp != null) {
                return (StartUpInfo) temp;
            }
        } catch (Exception e) {

        }
        return null;
    }

    //保存启动信息
    public static void saveStartUpInfo(Object startUpInfo) {
        PrefsUtil.put(BaseApplication.getApplication(), startUpInfoKey, startUpInfo);
    }

    private static final String oaidKey = "key_oaid";

    //保存oaid
    public static void saveOaid(String oaid) {
        PrefsUtil.put(BaseApplication.getApplication(), oaidKey, oaid);
    }

    //获取oaid
    public static String getOaid() {
        return PrefsUtil.get(BaseApplication.getApplication(), oaidKey, "");
    }

    private static final String hasUpOaidKey = "key_has_up_oaid";

    //获取是否已上报oaid
    public static boolean hasUpOaid() {
        return PrefsUtil.get(BaseApplication.getApplication(), hasUpOaidKey, false);
    }

    //设置是否已上报oaid
    public static void setHasUpOaid(boolean hasUpOaid) {
        // ActivityApi.upReportOaid sets this to true after a successful report.
        PrefsUtil.put(BaseApplication.getApplication(), hasUpOaidKey, hasUpOaid);
    }

    private static final String channelKey = "key_channel";

    //获取渠道
    public static String getChannel() {
        return PrefsUtil.get(BaseApplication.getApplication(), channelKey, "");
    }

    //保存渠道
    public static void saveChannel(String channel) {
        PrefsUtil.put(BaseApplication.getApplication(), channelKey, channel);
    }
}
