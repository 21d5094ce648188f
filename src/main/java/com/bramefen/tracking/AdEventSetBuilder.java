/*
 * Turns one ad-id bundle plus activity and task data into an AdEventSet holding eight pre-built
 * EventRecord entries. The two shorter overloads wrap loose arguments into fresh
 * ActivityDetailInfo and TaskDetailInfo objects and delegate to the four-argument builder. That
 * builder pairs each slot with an ad id from the bundle and a CommonParams made by createParams.
 * Only the first five event names carry the caller's prefix; the last three use fixed names.
 */
package com.bramefen.tracking;

import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newInfo.info.TaskDetailInfo;

/**
 * Description: 通过广告信息创建一样的事件记录
 */

public class AdEventSetBuilder {

    public static AdEventSet buildEventSet(String eventPrefix, AdIdsDetail detail, String activityType, int award) {
        // Defaults the activity id to 0 and the activity URL to an empty string.
        return buildEventSet(eventPrefix, detail, activityType, 0, "", award);
    }

    /**
     * 根据广告信息构造埋点集
     *
     * @param detail
     * @return
     */
    public static AdEventSet buildEventSet(String eventPrefix, AdIdsDetail detail, String activityType, long activityId, String activityUrl, int award) {
        ActivityDetailInfo activity = new ActivityDetailInfo();
        activity.activityType = activityType;
        activity.activityId = activityId;
        activity.activityUrl = activityUrl;
        TaskDetailInfo taskDetailInfo = new TaskDetailInfo();
        taskDetailInfo.award = award;
        // The freshly built holders are never null, so this delegation yields a non-null set
        // whenever detail is non-null.
        return buildEventSet(eventPrefix, detail, activity, taskDetailInfo);
    }

    /**
     * 构造单次广告埋点
     *
     * @param eventPrefix
     * @param detail
     * @param activity
     * @return
     */
    public static AdEventSet buildEventSet(String eventPrefix, AdIdsDetail detail, ActivityDetailInfo activity, TaskDetailInfo taskDetailInfo) {
        AdEventSet eventSet = null;

        // Any null input yields a null result rather than a partial set, so callers must check for
        // null before reading its fields.
        if (detail != null && activity != null && taskDetailInfo != null) {
            eventSet = new AdEventSet();

            // 弹窗 - 领取金币
            eventSet.popupAd = EventReporter.buildPopupAd(createParams(eventPrefix + "-领取金币弹窗", detail.popup_bean, activity, taskDetailInfo));

            // 激励视频 - 点击翻倍
            eventSet.inspireVideoAd = EventReporter.buildInspireVideoAd(createParams(eventPrefix + "-点击翻倍-激励视频", detail.inspire_video, activity, taskDetailInfo));

            // 多倍领取dialog - 看完激励视频
            eventSet.popupDoubleAd = EventReporter.buildPopupDoubleAd(createParams(eventPrefix + "-看完激励视频-多倍领取成功dialog", detail.popup_bean, activity, taskDetailInfo));

            // 红包广告弹窗 - 金币为0
            eventSet.redBagAd = EventReporter.buildRedBagAd(createParams(eventPrefix + "-金币为0-红包广告弹窗", detail.popup_box, activity, taskDetailInfo));

            // 全屏视频广告 - 金币为0
            eventSet.fullVideoAd = EventReporter.buildFullVideoAd(createParams(eventPrefix + "-金币为0-全屏视频广告", detail.full_video, activity, taskDetailInfo));

            // 游戏失败 - 广告
            eventSet.gameErrorEvent = EventReporter.buildGameError(createParams("游戏失败 - 广告", detail.popup_bean, activity, taskDetailInfo));

            // 继续抽奖
            eventSet.continueDrawClick = EventReporter.buildContinueClick(createParams("继续抽奖-按钮点击", detail.popup_bean, activity, taskDetailInfo));

            // 翻倍抽奖
            eventSet.doubleDrawClick = EventReporter.buildDoubleClick(createParams("翻倍抽奖-按钮点击", detail.popup_bean, activity, taskDetailInfo));
        }

        return eventSet;
    }

    /**
     * 将活动信息构建为埋点需要的参数
     *
     * @param eventName
     * @param ad_id
     * @param activity
     * @return
     */
    private static CommonParams createParams(String eventName, String ad_id, ActivityDetailInfo activity, TaskDetailInfo taskDetailInfo) {
        // The int award is stored as its decimal string, so 50 becomes "50". Activity fields are
        // copied as they are, so a null activityType stays null and is dropped when the params are
        // flattened for reporting.
        return new CommonParams(eventName, ad_id, activity.activityType, activity.activityId, activity.activityUrl, String.valueOf(taskDetailInfo.award));
    }
}
