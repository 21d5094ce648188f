/*
 * Shows a full-screen splash ad at launch, then moves on to the main screen, or only closes when
 * launched with the only-finish flag. afterCreate reads the extras, creates the ad client, asks
 * for startup data, looks up the OAID and requests any missing permissions. Once permissions are
 * settled, either at once or in the result callback, startAdFlow arms a 3-second timer and
 * requests the ad. The first of an ad error, an SDK timeout, a skip, the ad countdown ending, the
 * timer, or a return after onStop leaves through goToMain, and its finishing check turns the later
 * ones into no-ops. Ad show and click events are reported from one shared EventRecord.
 */
package com.bramefen.activityNew;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ch.admodel.manager.AdSdkManager;
import com.ch.admodel.utils.AdToastUtils;
import com.ch.admodel.utils.WeakHandler;
import com.ch.base.BaseApplication;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.activity.MainActivity;
import com.bramefen.manager.StartUpCache;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventRecord;
import com.bramefen.tracking.EventReporter;
import com.bramefen.utils.mitt.MiitHelper;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.activity.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 开屏广告展示
 */
public class SplashActivity extends BaseActivity implements WeakHandler.MessageListener {

    /**
     * Intent extra keys written by launchWithOnlyFinish and read in afterCreate.
     */
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_ONLY_FINISH = "onlyFinish";
    private static final String TAG = "SplashActivity";
    /**
     * The only message the timer sends, and handleMsg ignores any other what.
     */
    private static final int MSG_AD_TIMEOUT = 1;
    /**
     * Matched in onRequestPermissionsResult, though the ad flow starts there for any code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private FrameLayout splashContainer;
    private TTAdNative adNative;

    /**
     * Set by each ad load callback, so a late timer message doesn't act after the SDK has already
     * answered.
     */
    private boolean adLoaded;
    /**
     * Set in onStop, and once it is true the next onResume cancels the timer and leaves at once.
     */
    private boolean stopped;
    /**
     * Used both as the handler timer delay and as the timeout passed to the SDK's splash request.
     */
    private static final int SPLASH_TIMEOUT_MS = 3000;
    /**
     * Delivers the delayed timeout message back to handleMsg through the MessageListener
     * interface.
     */
    private final WeakHandler timeoutHandler = new WeakHandler(this);
    /**
     * Event name for ad tracking, replaced by a non-empty source extra.
     */
    String sourceName = "正常启动-开屏广告";
    /**
     * When true, goToMain closes this screen without starting MainActivity.
     */
    boolean finishOnly;
    EventRecord adEventRecord;
    /**
     * Becomes true after the first reported click, so only that click passes true to
     * reportAndUpload.
     */
    boolean clickReported = false;

    public static void launch(Context context, String sourceName) {
        // A plain launch always opens the main screen afterwards.
        launchWithOnlyFinish(context, sourceName, false);
    }

    public static void launchWithOnlyFinish(Context context, String sourceName, boolean onlyFinish) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_SOURCE, sourceName);
        intent.putExtra(EXTRA_ONLY_FINISH, onlyFinish);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
    }

    @Override
    protected void onResume() {
        // Returning after onStop skips any remaining splash: the pending timeout is cancelled and
        // goToMain runs before super.onResume.
        if (stopped) {
            timeoutHandler.removeCallbacksAndMessages(null);
            goToMain();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        if (!TextUtils.isEmpty(source)) {
            // An empty or missing source keeps the default label.
            sourceName = source;
        }
        finishOnly = getIntent().getBooleanExtra(EXTRA_ONLY_FINISH, false);
        splashContainer = findViewById(R.id.splash_container);
        //step2:创建TTAdNative对象,用于调用TT广告相关的接口
        adNative = AdSdkManager.getInstance().createAdNative(this);
        // Called with null, and loadSplashAd later reads ad ids from this same manager.
        StartUpManager.getInstance().requestStartUp(null);
        fetchOaid();
        // Permissions come last because their outcome is what starts the ad flow.
        requestPermissions();
    }

    private void loadSplashAd() {
        StartUpManager startUpManager = StartUpManager.getInstance();

        AdIdsDetail adIdsDetail = startUpManager.getAdIdsDetail("act_start");
        String codeId = adIdsDetail.open;
        // With the ad disabled no request is made, so only the 3-second timer from startAdFlow
        // leads out of this screen.
        if (!startUpManager.isAdEnabled(codeId)) return;

        CommonParams commonParams = new CommonParams();
        commonParams.activityType = "act_start";
        commonParams.adId = codeId;
        commonParams.eventName = sourceName;
        // Stored so the show and click callbacks can report against this ad's event record.
        setAdEventRecord(EventReporter.buildOpenAd(commonParams));
        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // Flagging the ad as settled makes the still-pending timer message a no-op in
                // handleMsg.
                adLoaded = true;
                showAdToast(message);
                goToMain();
            }

            @Override
            @MainThread
            public void onTimeout() {
                adLoaded = true;
                showAdToast("开屏广告加载超时");
                goToMain();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                adLoaded = true;
                // Once an ad arrives the timer is cancelled, so the ad's own skip or countdown
                // decides when to leave.
                timeoutHandler.removeCallbacksAndMessages(null);
                if (ad != null) {
                    //获取SplashView
                    View view = ad.getSplashView();
                    if (view != null) {
                        // Clearing first keeps only one splash view in the container.
                        splashContainer.removeAllViews();
                        //把SplashView 添加到ViewGroup中
                        splashContainer.addView(view);
                    } else {
                        // With no view to show the screen leaves at once, and the listeners below
                        // are still attached to the ad.
                        goToMain();
                    }
                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.d(TAG, "onAdClicked");
                            showAdToast("开屏广告点击");
                            reportAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.d(TAG, "onAdShow");
                            showAdToast("开屏广告展示");
                            reportAdShow();
                        }

                        @Override
                        public void onAdSkip() {
                            Log.d(TAG, "onAdSkip");
                            showAdToast("开屏广告跳过");
                            goToMain();
                        }

                        @Override
                        public void onAdTimeOver() {
                            Log.d(TAG, "onAdTimeOver");
                            showAdToast("开屏广告倒计时结束");
                            goToMain();
                        }
                    });
                    // 下载类广告才监听下载进度
                    if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            // Per-listener flag, so the downloading toast shows once even if
                            // onDownloadActive fires repeatedly.
                            boolean downloadToastShown = false;

                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long bytesRead, long contentLength, String fileName, String appName) {
                                if (!downloadToastShown) {
                                    showAdToast("下载中...");
                                    downloadToastShown = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long bytesRead, long contentLength, String fileName, String appName) {
                                showAdToast("下载暂停...");

                            }

                            @Override
                            public void onDownloadFailed(long bytesRead, long contentLength, String fileName, String appName) {
                                showAdToast("下载失败...");

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }
                        });
                    }
                }
            }
        }, SPLASH_TIMEOUT_MS);
    }


    private void goToMain() {
        // Whichever of the timer and the ad callbacks comes first leaves; the later ones find the
        // screen finishing. With finishOnly set, finishing returns to whatever lies below in the task.
        if (isFinishing()) {
            return;
        }
        if (!finishOnly) {
            MainActivity.start(this);
        }
        finish();
    }

    private void showAdToast(String msg) {
        AdToastUtils.show(this, msg);
    }

    @Override
    public void handleMsg(Message message) {
        // Acts only when the timer fires before any ad callback. For example, a disabled ad leaves
        // adLoaded false, so after 3000 ms this leads to the main screen.
        if (message.what == MSG_AD_TIMEOUT && !adLoaded) {
            showAdToast("广告已超时，跳到主页面");
            goToMain();
        }
    }

    /**
     * The empty body swallows the back key, so the splash can't be dismissed that way.
     */
    @Override
    public void onBackPressed() {
        //开屏页屏蔽返回键
    }

    public void setAdEventRecord(EventRecord adEventRecord) {
        this.adEventRecord = adEventRecord;
    }

    private void reportAdShow() {
        // Needs a record with a non-empty expose event and params, or the show goes unreported.
        if (adEventRecord != null && !TextUtils.isEmpty(adEventRecord.exposeEvent) && adEventRecord.params != null) {
            adEventRecord.setPageName("开屏-曝光");
            EventReporter.reportEventData(adEventRecord.exposeEvent, adEventRecord.params);
        }
    }

    private void reportAdClick() {
        if (adEventRecord != null && !TextUtils.isEmpty(adEventRecord.clickEvent) && adEventRecord.params != null) {
            adEventRecord.setPageName("开屏-点击");
            // The third argument is true only for the first click on this screen.
            EventReporter.reportAndUpload(adEventRecord.clickEvent, adEventRecord.params, !clickReported);
            clickReported = true;
        }
    }

    /**
     * Collects only the permissions not yet granted, at most three. If none are missing the ad
     * flow starts here; otherwise it waits for onRequestPermissionsResult.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST_CODE);
        } else {
            LogUtil.error("权限都授权了，可以搞事情了");
            startAdFlow();
        }

    }

    /**
     * Grant results are only logged, so the ad flow starts whether the user allowed or denied, and
     * for any request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        LogUtil.error("grantResult:" + grantResult);
                    }
                }
            }
            break;
        }
        startAdFlow();
    }

    public void startAdFlow() {
        // The timer is armed before the request, so it also covers the case where loadSplashAd
        // returns early.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, SPLASH_TIMEOUT_MS);
        loadSplashAd();
    }

    public void fetchOaid() {
        try {
            // The device id lookup runs only when no OAID is cached, and a non-empty id from the
            // callback is saved for next time.
            String oaid = StartUpCache.getOaid();
            if (TextUtils.isEmpty(oaid)) {
                LogUtil.info("oaid不存在");
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(@NonNull String oaid) {
                        try {
                            if (!TextUtils.isEmpty(oaid)) {
                                LogUtil.info("获取到oaid：" + oaid);
                                StartUpCache.saveOaid(oaid);
                            }
                        } catch (Error error) {
                            CrashReport.postCatchedException(new Exception(error.toString()));
                        } catch (Exception ex) {
                            CrashReport.postCatchedException(new Exception(ex.toString()));
                        }
                    }
                });
                miitHelper.getDeviceIds(BaseApplication.getApplication());
            }
        } catch (Exception ex) {
            // Failures starting the lookup are only printed, and the splash flow carries on.
            ex.printStackTrace();
        }
    }
}
