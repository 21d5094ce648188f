/*
 * Abstract feed-ad container that requests ads from the SDK and shows only the first one returned.
 * loadAds builds an AdSlot and starts an asynchronous load. On success the callback passes the
 * first ad to createViewForImageMode, which picks one of the five abstract factories by image mode
 * and attaches the tracking record. The chosen view then replaces whatever children the layout
 * held. Subclasses decide which modes render by returning null for the rest.
 */
package com.bramefen.newView.ad.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ch.admodel.manager.AdSdkManager;
import com.ch.admodel.utils.ToastUtil;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.newView.ad.AdBase;
import com.bramefen.tracking.EventRecord;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

import java.util.List;

public abstract class AdBaseView extends BaseLinearLayout {
    /**
     * Replaced on every loadAds call, so getTTAdNative returns the instance from the latest load,
     * or null before the first load.
     */
    TTAdNative adNative;
    /**
     * Read only when a view is created, so it must be set before the load callback fires to reach
     * the ad view.
     */
    EventRecord trackerInfo;

    public AdBaseView(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ad_layout;
    }

    @Override
    protected void initView(Context cxt) {

    }

    @Override
    protected void initListener(Context cxt) {

    }

    public abstract View createBigImageView(TTFeedAd data);

    public abstract View createSmallImageView(TTFeedAd data);

    public abstract View createBigVideoView(TTFeedAd data);

    public abstract View createGroupImageView(TTFeedAd data);

    public abstract View createVerticalImageView(TTFeedAd data);

    public TTAdNative getTTAdNative() {
        return adNative;
    }


    /**
     * Shorthand for a single-ad request.
     */
    public void loadAd(String codeId) {

        loadAds(codeId, 1);
    }

    /**
     * num is passed to the SDK as the ad count, but only ads.get(0) is ever displayed. For
     * example, loadAds(id, 3) registers download activities for all three ads and shows one.
     */
    public void loadAds(String codeId, int num) {
        adNative = AdSdkManager.getInstance().createAdNative(mContext);
        // Deep links are allowed, and the SDK is asked for images of 640x320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(num)
                .build();


        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs and toasts the SDK message, and the previous children
                // stay in place.
                LogUtil.error("加载广告失败:" + message);
                ToastUtil.show(mContext, message);

            }

            //加载广告成功回调信息
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && !ads.isEmpty()) {

                    // Each returned ad gets the context as its download activity, so mContext must
                    // be an Activity or this cast throws ClassCastException.
                    for (TTFeedAd ttFeedAd : ads) {
                        //穿山甲下载应用样式
                        ttFeedAd.setActivityForDownloadApp((Activity) mContext);
                    }
                    ads.get(0).getImageMode();
                    // Clearing before adding keeps one ad view at index 0. A repeat load replaces
                    // the old ad instead of stacking another beneath it.
                    removeAllViews();
                    View selectView = createViewForImageMode(ads.get(0));
                    // A null view, from an unsupported mode or a factory that returned null,
                    // leaves the container empty after the removeAllViews above.
                    if (selectView != null) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER;
                        addView(selectView, 0, lp);

                    }
                } else {
                    ToastUtil.show(mContext, "广告数量为空");
                }

            }
        });
    }


    /**
     * Returns null for a null ad, for a mode not in the switch, or when the chosen factory returns
     * null. For example, mode 5 on Ad270x151 reaches createBigVideoView, which yields null.
     */
    private View createViewForImageMode(TTFeedAd data) {
        View selectView = null;
        if (data == null) {
            return null;
        }
        switch (data.getImageMode()) { //按广告的图片模式选择对应的视图
            case 3:
                selectView = createBigImageView(data);
                break;
            case 4:
                selectView = createGroupImageView(data);
                break;
            case 5:
                selectView = createBigVideoView(data);
                break;
            case 2:
                selectView = createSmallImageView(data);
                break;
            case 16:
                selectView = createVerticalImageView(data);
                break;
            // Any image mode outside 2, 3, 4, 5 and 16 gets no view.
            default:

                break;
        }

        // When tracking info is set, every non-null factory result must be an AdBase, or this cast
        // throws.
        if (null != selectView&&trackerInfo!=null) {
            ((AdBase) selectView).setAdTrckerInfo(trackerInfo);
        }


        return selectView;
    }

    public void setAdTrckerInfo(EventRecord trackerInfo) {
        this.trackerInfo = trackerInfo;
    }
}
