/*
 * Reports exposure and click events for full-screen and reward video ads from one EventRecord set
 * through setAdInfo. Each report first writes a page name onto that record, so the record holds
 * the page name of the most recent report, then sends its params. A call made without a record, an
 * event name or params does nothing.
 */
package com.bramefen.ad;

import android.text.TextUtils;

import com.bramefen.tracking.EventRecord;
import com.bramefen.tracking.EventReporter;

public class VideoAdTracker {
    /**
     * Holds the event names and params for all four reports; it is null until setAdInfo is called.
     */
    public EventRecord adInfo =  null;
    /**
     * Shared by both click reports, so only the first click from either kind passes true to
     * reportAndUpload.
     */
    boolean clicked = false;

    public void setAdInfo(EventRecord adInfo) {
        this.adInfo = adInfo;
    }

    public void reportFullScreenExposure() {
        if (adInfo==null || TextUtils.isEmpty(adInfo.exposeEvent) || adInfo.params == null) {
            return;
        }
        adInfo.setPageName("全屏视频-曝光");
        EventReporter.reportEventData(adInfo.exposeEvent, adInfo.params);
    }

    public void reportFullScreenClick() {
        if (adInfo==null || TextUtils.isEmpty(adInfo.clickEvent) || adInfo.params == null) {
            return;
        }
        adInfo.setPageName("全屏视频-点击");
        // !clicked is true only for the first click this tracker reports. For example, a
        // full-screen click and then a reward click pass true and then false.
        EventReporter.reportAndUpload(adInfo.clickEvent, adInfo.params, !clicked);
        clicked = true;
    }


    public void reportRewardExposure() {
        if (adInfo==null || TextUtils.isEmpty(adInfo.exposeEvent) || adInfo.params == null) {
            return;
        }
        adInfo.setPageName("激励视频-曝光");
        EventReporter.reportEventData(adInfo.exposeEvent, adInfo.params);
    }

    public void reportRewardClick() {
        if (adInfo==null || TextUtils.isEmpty(adInfo.clickEvent) || adInfo.params == null) {
            return;
        }
        adInfo.setPageName("激励视频-点击");
        EventReporter.reportAndUpload(adInfo.clickEvent, adInfo.params, !clicked);
        clicked = true;
    }
}
