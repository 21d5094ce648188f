/*
 * Fills a list-item ad layout from a TTFeedAd and connects it to the ad SDK. setData stores the ad
 * and runs bindAd. bindAd registers the video and interaction listeners, copies title,
 * description, source, icon and logo into whichever of those views the layout has, and sets the
 * action button from the ad's interaction type. Download ads also get progress text updates and
 * pause and cancel buttons. Clicks and shows go to the empty hooks onAdEvent and onStatusChanged,
 * and to EventReporter when an EventRecord is set. setClickViews must come before setData.
 */
package com.bramefen.newView.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bramefen.tracking.EventRecord;
import com.bramefen.tracking.EventReporter;
import com.lee.orange.record.books.R;

import java.util.ArrayList;
import java.util.List;

import lch.com.imageloader.glide.ProgressGlideLoader;

public class AdBase extends BaseLinearLayoutAd {
    /**
     * Each of these views is found by id in bindViews and is null when the layout lacks that id,
     * so every use below checks for null. bindViews runs from the superclass constructor before
     * this class's field initializers, so giving these fields an initializer would overwrite the
     * found views.
     */
    ImageView adLogoView;//广告标识
    ImageView iconImage;//icon
    ImageView dislikeImage;
    TextView titleText;//标题
    TextView descText;//描述
    TextView sourceText;//源
    Button creativeButton;//按钮
    Button stopButton;//暂停
    Button removeButton;//取消
    TTFeedAd feedAd;
    /**
     * These extra views also count as ad clicks. The list is read only once, in bindAd, so it has
     * to be set before setData.
     */
    ArrayList<View> clickViews;//点击的view集合
    /**
     * This tracking record is optional; while it is null, exposure and click reporting are
     * skipped.
     */
    EventRecord trackerInfo;
    /**
     * The flag becomes true after the first reported click and is never reset, so an ad rebound
     * into the same view does not get the first-click flag again.
     */
    boolean tracked = false;
    public AdBase(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected int getLayoutResId() {
        // Returns the id the superclass constructor stores just before it inflates, so the
        // constructor argument decides the layout.
        return layoutResId;
    }

    @Override
    protected void bindViews(Context context) {
        // A lookup gives null when the layout has no such id, so layouts for different ad shapes
        // can leave out buttons or text.
        adLogoView = findViewById(R.id.ad_logo_img);
        titleText = findViewById(R.id.tv_listitem_ad_title);
        descText = findViewById(R.id.tv_listitem_ad_desc);
        sourceText = findViewById(R.id.tv_listitem_ad_source);
        iconImage = findViewById(R.id.iv_listitem_icon);
        dislikeImage =findViewById( R.id.iv_listitem_dislike);
        creativeButton = findViewById(R.id.btn_listitem_creative);
        stopButton = findViewById(R.id.btn_listitem_stop);
        removeButton = findViewById(R.id.btn_listitem_remove);
    }

    @Override
    protected void initListeners(Context context) {

    }


    /**
     * Subclasses call this first and then load their own media views, so the base registration and
     * text come before any image or video.
     */
    public void setData(TTFeedAd feedAd) {
        this.feedAd = feedAd;
        bindAd(feedAd);
    }


    private void bindAd(TTFeedAd ad) {
        //设置监听
        setVideoAdListener(ad);
        //注册可点击的View
        List<View> creativeViewList = new ArrayList<>();
        //广告view
        creativeViewList.add(this);
        // The click list holds the creative button if present, the whole layout, then any extra
        // views from setClickViews. The SDK handles taps on these and reports them through the
        // listener below.
        List<View> clickViewList = new ArrayList<>();//点击事件方式
        if (null != creativeButton) {
            clickViewList.add(creativeButton);
        }
        clickViewList.add(this);
        if (clickViews != null && clickViews.size() > 0) {
            clickViewList.addAll(clickViews);
        }
        /**
         * 上报被点击了
         */
        ad.registerViewForInteraction(this, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //状态上报
                if (ad != null) {
                    // The click callback and the creative-button callback both call trackClick, so
                    // either one uses up the first-click flag.
                    onAdEvent("广告" + ad.getTitle() + "被点击");
                    trackClick();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                //状态上报
                if (ad != null) {
                    onAdEvent("广告" + ad.getTitle() + "被创意按钮被点击");
                    trackClick();
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {//广告展示回调
                // Each show callback sends an exposure report whenever a tracker record with an
                // exposure event and params is set.
                if (ad != null) {
                    onStatusChanged("广告" + ad.getTitle() + "展示");
                    onAdEvent("广告" + ad.getTitle() + "展示");
                    trackExposure();
                }
            }
        });

        if (titleText != null) {
            titleText.setText(ad.getTitle());
        }

        if (descText != null) {
            descText.setText(ad.getDescription());
        }
        if (sourceText != null) {
            String source = ad.getSource();
            // A missing source falls back to a fixed label, so the source view is always given
            // text.
            if (source == null) {
                source = "广告来源";
            }
            sourceText.setText(source);
        }
        if (iconImage != null) {
            TTImage icon = ad.getIcon();
            // A missing or invalid icon is skipped, which leaves whatever image the view already
            // held.
            if (icon != null && icon.isValid()) {
                ProgressGlideLoader.load(iconImage, (Object) icon.getImageUrl());
            }
        }
        if (adLogoView != null) {
            Bitmap logoBmp = ad.getAdLogo();
            if (logoBmp != null) {
                adLogoView.setImageBitmap(logoBmp);
            }
        }
        // The interaction type picks the button label and whether the pause and cancel buttons
        // show. For example, a dial ad gets a visible action button and both extra buttons hidden.
        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD://是下载类型的
                // This casts the construction context, so download ads need this view built with
                // an Activity context, or a ClassCastException is thrown.
                ad.setActivityForDownloadApp((Activity) context);
                setBtnState(View.VISIBLE, "立即下载", View.VISIBLE, View.VISIBLE);
                setupDownloadListener(ad);
                setupDownloadControls(ad);
                break;
            case TTAdConstant.INTERACTION_TYPE_BROWSER://浏览器
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                setBtnState(View.VISIBLE, "查看详情", View.GONE, View.GONE);
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL://拨号
                setBtnState(View.VISIBLE, "立即拨打", View.GONE, View.GONE);
                break;
            default:
                // An unknown type hides the action button. The empty label keeps the button's old
                // text, because setBtnState only sets non-empty text.
                setBtnState(View.GONE, "", View.GONE, View.GONE);
                onStatusChanged("交互类型异常");
                break;
        }
    }

    /**
     * state applies to the action button, statePause to stopButton and stateStop to removeButton;
     * any missing button is skipped.
     */
    public void setBtnState(int state, String property, int statePause, int stateStop) {
        if (null != creativeButton) {
            //设置交互提示文字
            creativeButton.setVisibility(state);
            // Null or empty text keeps the current label, so callers can change visibility alone.
            if (!TextUtils.isEmpty(property)) {
                creativeButton.setText(property);
            }
        }
        if (null != stopButton) {
            stopButton.setVisibility(statePause);
        }
        if (null != removeButton) {
            removeButton.setVisibility(stateStop);
        }
    }

    /**
     * Unlike setBtnState, this always sets the text, on stopButton as well, and leaves visibility
     * unchanged.
     */
    public void setDownBtnText(String creativeBtnText, String stopBtnText) {
        if (creativeButton != null) {
            creativeButton.setText(creativeBtnText);
        }
        if (stopButton != null) {
            stopButton.setText(stopBtnText);
        }
    }

    private void setupDownloadListener(TTFeedAd ad) {
        //绑定下载状态回调
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                // Every download callback checks isActive first. It returns true here, so each
                // state change updates the button text.
                if (!isActive()) {
                    return;
                }
                setDownBtnText("开始下载", "开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
                String percent = "0";
                // The percentage is an integer and truncated. For 50 of 200 bytes, 50*100/200 =
                // 25, shown as "25%". A total of 0 or less shows "0%" instead of dividing by zero.
                if (totalBytes > 0) {//转成百分比
                    percent = ((currBytes * 100) / totalBytes) + "";
                }
                String property = percent + "%";
                setDownBtnText(property, "下载中");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
                String percent = "0";
                // This is the same truncated percentage as the active state, with a paused label
                // on the stop button.
                if (totalBytes > 0) {
                    percent = ((currBytes * 100) / totalBytes) + "";
                }
                String property = percent + "%";
                setDownBtnText(property, "下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
                setDownBtnText("重新下载", "重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
                setDownBtnText("点击打开", "点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
                setDownBtnText("点击安装", "点击安装");

            }

            private boolean isActive() {
                return true;
            }
        });
    }

    private void setupDownloadControls(TTFeedAd ad) {
        // The controller is fetched once at binding and captured by both click handlers. If it is
        // null, both buttons do nothing when tapped.
        final DownloadStatusController statusController = ad.getDownloadStatusController();
        if (stopButton != null) {
            stopButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (statusController != null) {
                        statusController.changeDownloadStatus();
                        onAdEvent("改变下载状态");
                        onStatusChanged("改变下载状态");
                    }
                }
            });
        }
        if (removeButton != null) {
            removeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (statusController != null) {
                        statusController.cancelDownload();
                        onAdEvent("取消下载");
                        onStatusChanged("取消下载");
                    }
                }
            });
        }
    }

    /**
     * Only load, error, start and complete are forwarded to onStatusChanged; the pause, resume and
     * progress callbacks do nothing.
     */
    public void setVideoAdListener(TTFeedAd ad) {
        ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoLoad(TTFeedAd ad) {
                onStatusChanged("onVideoLoad");
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                onStatusChanged("onVideoError");
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                onStatusChanged("onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {//视频暂停

            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {//视频继续打开

            }

            @Override
            public void onProgressUpdate(long current, long duration) {//视频进度更新

            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                onStatusChanged("onVideoAdComplete");
            }
        });
    }

    /**
     * This empty hook receives readable click, show and download-control messages. A subclass
     * overrides it to log or react.
     */
    public void onAdEvent(String message) {

    }

    /**
     * This empty hook receives status messages, including the video lifecycle names and the
     * unknown-interaction notice.
     */
    public void onStatusChanged(String message) {

    }

    /**
     * 点击的view集合
     */
    public void setClickViews(ArrayList<View> clickViews) {
        // The list is kept by reference and only read in bindAd, so later changes take effect only
        // at the next setData.
        this.clickViews = clickViews;
    }

    public void setAdTrckerInfo(EventRecord recordInfo) {
        // The record is read at each event, so it can be set any time before the show or click it
        // should report.
        this.trackerInfo = recordInfo;
    }

    private void trackExposure() {
        // Reporting is skipped unless the record, its exposure event name and its params are all
        // present.
        if (trackerInfo == null || TextUtils.isEmpty(trackerInfo.exposeEvent) || trackerInfo.params == null) {
            return;
        }
        // The page name is overwritten on the shared record before each report, so exposure and
        // click reports tag the same record in turn.
        trackerInfo.setPageName("信息流-曝光");
        EventReporter.reportEventData(trackerInfo.exposeEvent, trackerInfo.params);
    }

    private void trackClick() {
        if (trackerInfo == null || TextUtils.isEmpty(trackerInfo.clickEvent) || trackerInfo.params == null) {
            return;
        }
        trackerInfo.setPageName("信息流-点击");
        // only the first click is flagged
        EventReporter.reportAndUpload(trackerInfo.clickEvent, trackerInfo.params, !tracked);
        tracked = true;
    }
}
