/*
 * Builds EventRecord objects with fixed event ids and sends events to Umeng analytics. The build
 * methods fix either one name or an expose/click pair and put in an empty CommonParams when given
 * null, so a record's params is never null. Reporting goes through reportEventObject, which
 * flattens a CommonParams object into a string map by reflection and passes it to UmengAnalytics;
 * any other object type is reported with an empty map. reportAndUpload also sends the object as
 * JSON to the server.
 */
package com.bramefen.tracking;

import com.ch.base.utils.analytics.UmengAnalytics;
import com.bramefen.manager.ActivityApi;
import com.bramefen.utils.JsonUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Act: 埋点上报接口
 */
public class EventReporter {
    /*******************简单事件上报************************/
    /**
     * 上报简单事件
     *
     * @param name
     */
    public static void reportEvent(String name) {
        // The name is passed only as the event id; the params' own eventName is null and so drops
        // out of the map.
        reportEventObject(name, new CommonParams());
    }

    /**
     * 上报简单事件和自定义value值
     *
     * @param name
     * @param value
     */
    public static void reportRawEvent(String name, String value) {
        // Bypasses the reflection path and sends the raw value unchanged.
        UmengAnalytics.trackEventWithValue(name, value);
    }

    /**
     * 上报事件 + 对象
     *
     * @param name
     * @param params
     */
    public static void reportEventMap(String name, Map<String, Object> params) {
        UmengAnalytics.trackEventWithMap(name, params);
    }

    public static void reportEventObject(String eventName, Object params) {
        // Every object-based report funnels through here, so the CommonParams check in toFieldMap
        // governs what data any of them carry.
        reportEventMap(eventName, toFieldMap(params));
    }

    public static void reportEventData(String name, Object data) {
        reportEventObject(name, data);
    }

    //-----------------上报数据给服务器-----------------------
    public static void reportAndUpload(String name, Object data, boolean upload) {
        // The analytics event is always sent first; the server upload below runs only when upload
        // is true.
        reportEventObject(name, data); // 调用原有埋点
        if (upload) {
            // Failures while serializing or uploading are printed and swallowed, so the caller
            // continues and the analytics event already sent stands.
            try{
                ActivityApi.reportClick(JsonUtils.toJson(data));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 将对象转换为Map，并将NULL的对象删除
     *
     * @param o
     * @return
     */
    private static Map<String, Object> toFieldMap(Object o) {
        Map<String, Object> result = new HashMap<>();

        // 不是继承自CommonParams均忽略
        Class<?> clazz = CommonParams.class;
        // Objects that are not CommonParams or a subclass produce an empty map, so their event is
        // still reported but without parameters.
        if (!clazz.isAssignableFrom(o.getClass())) {
            return result;
        }

        // Uses the fields declared on the runtime class, made accessible so that private members
        // can be read too.
        Field[] fields = o.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            try {
                Object value = field.get(o);
                // Drops null fields and the literal string "null" but keeps empty strings. For new
                // CommonParams("x", "ad1"), subtype and pageName are skipped while activityType ""
                // and activityUrl "" remain.
                if (!"null".equals(value) && value != null) {
                    // Each value is stringified, so activityId 0 becomes "0" and the timestamp
                    // becomes its decimal milliseconds.
                    result.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /*******************简单事件构造************************/
    /**
     * 继续抽奖点击
     *
     * @param o
     * @return
     */
    public static EventRecord buildContinueClick(Object o) {
        // Single-name record: eventName is set and the expose/click pair stays null.
        return newSingleEvent("popup_continue_click", o);
    }

    /**
     * 多倍领取点击
     *
     * @param o
     * @return
     */
    public static EventRecord buildDoubleClick(Object o) {
        return newSingleEvent("popup_double_click", o);
    }

    /*******************成对事件构造************************/
    /**
     * 游戏失败广告
     *
     * @param data
     * @return
     */
    public static EventRecord buildGameError(Object data) {
        return newEvent("game_err_expose", "game_err_click", data);
    }

    /**
     * 次数用完
     *
     * @param data
     * @return
     */
    public static EventRecord buildUseUpEvent(Object data) {
        return newEvent("popup_useup_expose", "popup_useup_click", data);
    }

    /**
     * 新人弹窗
     *
     * @param data
     * @return
     */
    public static EventRecord buildNewerDialog(Object data) {
        return newEvent("newer_dialog_expose", "newer_dialog_click", data);
    }

    /*******************广告相关成对事件构造************************/
    // 锁屏广告上报
    public static EventRecord buildLockAd(Object data) {
        return newEvent("lock_ad_expose", "lock_ad_click", data);
    }

    // 开屏广告上报
    public static EventRecord buildOpenAd(Object data) {
        return newEvent("open_expose", "open_click", data);
    }

    // 退出广告上报
    public static EventRecord buildExitAd(Object data) {
        return newEvent("exit_ad_expose", "exit_ad_click", data);
    }

    // 登出广告上报
    public static EventRecord buildLogoutAd(Object data) {
        return newEvent("logout_ad_expose", "logout_ad_click", data);
    }

    // 页面广告上报
    public static EventRecord buildPageAd(Object data) {
        return newEvent("page_ad_expose", "page_ad_click", data);
    }

    // 弹窗领取金币
    public static EventRecord buildPopupAd(Object data){
        return newEvent("popup_ad_expose", "popup_ad_click", data);
    }

    // 多倍领取dialog - 看完激励视频
    public static EventRecord buildPopupDoubleAd(Object data) {
        return newEvent("popup_double_ad_expose", "popup_double_ad_click", data);
    }

    // 红包广告弹窗 - 金币为0
    public static EventRecord buildRedBagAd(Object data) {
        return newEvent("popup_red_bag_ad_expose", "popup_red_bag_ad_click", data);
    }

    // 全屏视频广告 - 金币为0
    public static EventRecord buildFullVideoAd(Object data) {
        return newEvent("popup_full_video_expose", "popup_full_video_click", data);
    }

    // 激励视频 - 点击翻倍
    public static EventRecord buildInspireVideoAd(Object data) {
        return newEvent("popup_inspire_video_expose", "popup_inspire_video_click", data);
    }

    /******************创建一个成对的事件 创建一个单独的事件***************************/
    /**
     * 新建一个成对的事件
     *
     * @param exposeEvent
     * @param clickEvent
     * @return
     */
    public static EventRecord newEvent(String exposeEvent, String clickEvent, Object params) {
        EventRecord record = new EventRecord();
        record.exposeEvent = exposeEvent;
        record.clickEvent = clickEvent;
        // A null argument is replaced with a fresh CommonParams, whose timestamp is taken now
        // rather than when the event fires.
        if(params==null){
            params = new CommonParams();
        }
        record.params = params;
        return record;
    }

    /**
     * 新建一个单独的事件
     *
     * @param name
     * @param params
     * @return
     */
    public static EventRecord newSingleEvent(String name, Object params) {
        EventRecord record = new EventRecord();
        record.eventName = name;
        // Same null fallback as newEvent.
        if(params==null){
            params = new CommonParams();
        }
        record.params = params;
        return record;
    }
}
