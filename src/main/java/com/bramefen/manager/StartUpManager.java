/*
 * Holds the app's startup configuration and answers ad and switch queries from it. The config
 * comes from memory if present, else from the StartUpCache copy, else from the bundled
 * startup.json asset. requestStartUp replaces both the memory copy and the cached copy with the
 * server's version. The ad and switch lookups call loadStartUpInfo first, so they work before any
 * network request finishes. reportOaid runs a separate flow that reports the device oaid once,
 * using StartUpCache flags and ActivityApi.
 */
package com.bramefen.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.DensityUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.newInfo.info.AdIdInfo;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newInfo.info.StartUpInfo;
import com.bramefen.newInfo.info.SwitchInfo;
import com.bramefen.newInfo.requst.StartUpRequest;
import com.bramefen.newInfo.result.StartUpResult;
import com.bramefen.utils.JsonUtils;
import com.bramefen.utils.mitt.MiitHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 新的管理的类
 */

public class StartUpManager {

    /**
     * Lazily created singleton; its constructor keeps the application context rather than any
     * activity.
     */
    private static StartUpManager instance;

    public static StartUpManager getInstance() {
        if (instance == null) {
            instance = new StartUpManager();
        }
        return instance;
    }

    private Context context;
    /**
     * The in-memory config; it stays null until loadStartUpInfo or a successful requestStartUp
     * fills it.
     */
    private StartUpInfo startUpInfo;

    private StartUpManager() {
        context = BaseApplication.getApplication();
    }

    /**
     * The first call reads the prefs cache and then the asset; later calls return the memory copy
     * unless requestStartUp replaces it. If no source yields a config, startUpInfo stays null and
     * the next call tries again.
     */
    public StartUpInfo loadStartUpInfo() {
        if (startUpInfo == null) {
            startUpInfo = StartUpCache.getStartUpInfo();
            if (startUpInfo == null) {
                LogUtil.info("mStartUpInfo没有接口缓存,解析本地json文件");
                String json = readAssetText(context, "startup.json");
                if (json != null) {
                    startUpInfo = JsonUtils.fromJson(json, StartUpInfo.class);
                }
            } else {
                LogUtil.info("mStartUpInfo有接口缓存");
            }
        }
        return startUpInfo;
    }

    /**
     * True only once something has filled the memory copy; this check does not trigger loading.
     */
    public boolean hasStartUpInfo() {
        return startUpInfo != null;
    }


    //请求启动信息
    public void requestStartUp(final BaseCallback callback) {
        // Only non-null data updates the config and calls callback.onData(null). Null data and
        // failures leave the current config in place and never call the callback.
        NetRequest.postParam("https://api.example/startup/v1", new StartUpRequest(), StartUpResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    //构造网络返回的数据
                    StartUpInfo newStartUpInfo = (StartUpInfo) data;
                    //给缓存数据赋值
                    startUpInfo = newStartUpInfo;
                    //缓存一份服务器端返回的数据
                    try {
                        // A failing save is only logged; the memory copy has already been updated,
                        // and the callback still runs.
                        StartUpCache.saveStartUpInfo(newStartUpInfo);
                        LogUtil.info("reqStartUpInfo成功");
                    } catch (Exception e) {
                        LogUtil.info("reqStartUpInfo解析错误:" + e.toString());
                    }
                    if (callback != null) {
                        callback.onData(null);
                    }
                }

            }

            @Override
            public void onFailure(ApiStatus status) {
                LogUtil.info("reqStartUpInfo失败:" + status.toString());
            }
        });
    }

    /**
     * Returns the ads of the first config entry whose actType matches, so actType must be
     * non-null. With no match, or with no config, it returns a new empty AdIdsDetail.
     */
    public AdIdsDetail getAdIdsDetail(String actType) {
        LogUtil.info("actType:" + actType);
        StartUpInfo temp = loadStartUpInfo();
        if (temp != null && temp.adsListConfigResponseList != null && temp.adsListConfigResponseList.size() > 0) {
            for (AdIdInfo info : temp.adsListConfigResponseList) {
                if (actType.equals(info.actType)) {
                    LogUtil.info("actType 返回:" + info.adsIdJson);
                    return info.adsIdJson;
                }
            }
        }

        return new AdIdsDetail();
    }

    /**
     * 根据时间找到对应的额外广告
     */
    public String getExtraAds(String actType, int index) {
        StartUpInfo temp = loadStartUpInfo();
        if (temp != null && temp.adsListConfigResponseList != null && temp.adsListConfigResponseList.size() > 0) {
            Map<String, String> actTimeExtraAds = new HashMap<>();
            // The loop does not stop at a match, so the last entry with this actType supplies the
            // map.
            for (AdIdInfo info : temp.adsListConfigResponseList) {
                if (actType.equals(info.actType)) {
                    actTimeExtraAds = info.actTimeExtraAds;
                    LogUtil.info("dev5:actTimeExtraAds:" + actTimeExtraAds);
                }
            }
            if (actTimeExtraAds != null && actTimeExtraAds.size() > 0) {
                for (Map.Entry<String, String> entry : actTimeExtraAds.entrySet()) {
                    // Keys are indexes as strings; for example, index 3 matches the key "3".
                    // Without a match the method returns an empty string.
                    if ((index + "").equals(entry.getKey())) {
                        return entry.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取开关状态,取第一个匹配的开关
     */
    public boolean getSwitch(int switchKey, boolean defaultValue) {
        // The first entry with this switch id decides. Status 1 means on and any other status
        // means off, so status 0 or 2 gives false. With no matching entry or no config,
        // defaultValue is returned.
        StartUpInfo temp = loadStartUpInfo();
        if (temp != null && temp.switchConfigResponseList != null && temp.switchConfigResponseList.size() > 0) {
            for (SwitchInfo info : temp.switchConfigResponseList) {
                if (info.switchId == switchKey) {
                    defaultValue = info.status == 1;
                    break;
                }
            }
        }
        return defaultValue;
    }

    /**
     * These are wrappers for single switch ids, and each one defaults to off when the config lacks
     * that id.
     */
    public boolean isSwitch104On() {
        return getSwitch(104, false);
    }

    public boolean isSwitch102On() {
        return getSwitch(102, false);
    }

    public boolean isSwitch103On() {
        return getSwitch(103, false);
    }

    public boolean isSwitch105On() {
        return getSwitch(105, false);
    }

    //总广告控制开关
    public boolean isSwitch100On() {
        return getSwitch(100, false);
    }

    /**
     * 广告是否可用
     */
    public boolean isAdEnabled(String adKey) {
        // An ad is usable only when the master switch 100 is on and the key is non-empty; for
        // example, switch on with an empty key gives false.
        return (isSwitch100On() && !TextUtils.isEmpty(adKey));
    }

    public boolean isSwitch101On() {
        return getSwitch(101, false);
    }

    // 设置视图显示/隐藏
    public void bindVisibility(View view) {
        // When switch 100 is off, the view is set to GONE, which unlike INVISIBLE also frees its
        // layout space.
        if (isSwitch100On()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 从assets目录中读取json的text的文件
     *
     * @param fileName 文件名
     */
    public static String readAssetText(Context context, String fileName) {
        // Lines are joined with no separator, so newlines are dropped. On an IOException the stack
        // trace is printed and whatever was read, possibly nothing, is returned; the result is
        // never null.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    //oaid上报模块=====================================================================================
    public void reportOaid() {
        String oaid;
        String imei;
        try {
            // Once the reported flag is set, the method returns before reading any id, so no
            // further report is sent after one has succeeded.
            if (StartUpCache.hasUpOaid()) {
                LogUtil.info("up_oaid", "已上报oaid");
                return;
            }
            LogUtil.info("up_oaid", "没上报oaid");
            oaid = StartUpCache.getOaid();
            imei = DensityUtils.getImei();
            // With neither a stored oaid nor an IMEI, the oaid is fetched asynchronously through
            // MiitHelper, and its callback saves and reports any non-empty oaid.
            if (TextUtils.isEmpty(oaid) && TextUtils.isEmpty(imei)) {
                if (TextUtils.isEmpty(oaid)) {
                    LogUtil.info("up_oaid", "oaid不存在");
                    MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                        @Override
                        public void OnIdsAvalid(@NonNull String oaid) {
                            try {
                                if (!TextUtils.isEmpty(oaid)) {
                                    LogUtil.info("up_oaid", "获取到oaid：" + oaid);
                                    StartUpCache.saveOaid(oaid);
                                    ActivityApi.upReportOaid(oaid);
                                }
                            } catch (Exception e) {
                                // Exceptions and Errors inside the id callback go to CrashReport
                                // instead of propagating out of the callback.
                                CrashReport.postCatchedException(new Exception(e.toString()));
                            } catch (Error e) {
                                CrashReport.postCatchedException(new Exception(e.toString()));
                            }
                        }
                    });
                    miitHelper.getDeviceIds(BaseApplication.getApplication());
                } else {
                    LogUtil.info("up_oaid", "oaid已经存在：" + oaid);
                    ActivityApi.upReportOaid(oaid);
                }
                return;
            }
            // Reached when a stored oaid or an IMEI exists; it reports the stored oaid value.
            ActivityApi.upReportOaid(oaid);
        } catch (Exception e) {
            // Any exception before the report ends the method without the logging below.
            e.printStackTrace();
            return;
        }
        try {
            LogUtil.info("up_oaid", "reqUpOaid oaid || imei其中一个不为空");
            LogUtil.info("up_oaid", "reqUpOaid oaid:" + oaid);
            LogUtil.info("up_oaid", "reqUpOaid imei:" + imei);
        } catch (Exception e1) {

        }
    }
}
