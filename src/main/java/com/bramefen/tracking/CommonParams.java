/*
 * Holds the common fields attached to each tracking event. The reporter flattens these fields by
 * reflection into string key/value pairs, so each field name becomes a reported key. Every shorter
 * constructor chains down to the six-argument one, filling missing strings with empty text and the
 * id with 0.
 */
package com.bramefen.tracking;

import com.ch.base.utils.DensityUtils;
import com.bramefen.base.AppInitializer;

/**
 * 公共上报参数
 */
public class CommonParams {
    public String appVersion = "v1.8.1"; // 版本号
    public String deviceId = DensityUtils.getDeviceId();  // 设备id
    public String gameCode = "jz_orange";   // 产品代号
    public String eventName; //事件名
    public String subtype;
    /**
     * Field initializers run on each construction, so the timestamp, device id and channel are
     * captured when the object is built, not when it is reported.
     */
    public long timestamp = System.currentTimeMillis(); // 时间戳
    public String adId; // 广告id
    public String sessionId = AppInitializer.getChannel(); // 渠道id
    public String activityType; // 活动类型
    public long activityId; // 活动id
    public String activityUrl; // 活动入口
    public String award; //奖励金币
    public String pageName; // 页面名称

    /**
     * Leaves eventName, adId, the activity strings and award null, so these are omitted after
     * flattening.
     */
    public CommonParams() {
    }

    public CommonParams(String name) {
        this(name, "");
    }

    /**
     * @param eventName
     * @param adId
     */
    public CommonParams(String eventName, String adId) {
        this(eventName, adId, "", 0, "");
    }

    /**
     * @param eventName
     * @param adId
     * @param type
     */
    public CommonParams(String eventName, String adId, String type) {
        this(eventName, adId, type, 0, "");
    }

    public CommonParams(String eventName, String adId, String activityType, long activityId) {
        this(eventName, adId, activityType, activityId, "");
    }

    public CommonParams(String eventName, String adId, String activityType, long activityId, String activityUrl) {
        this(eventName, adId, activityType, activityId, activityUrl, "");
    }

    public CommonParams(String eventName, String adId, String activityType, long activityId, String activityUrl, String award) {
        this.eventName = eventName;
        this.adId = adId;
        this.activityType = activityType;
        this.activityId = activityId;
        this.activityUrl = activityUrl;
        this.award = award;
    }
}
