/*
 * Hosts a task's web page and exchanges data with its scripts. initData2 builds an ad-size query
 * string and sets up the WebView, and afterCreate loads the task URL with that query. When the
 * main frame finishes, the page is asked for an ad position, a bottom ad is placed over the
 * WebView at that offset, and any stored task or activity details are pushed into the page. Page
 * scripts call back through the "webApp" bridge to refresh the ad, show a reward or show an error.
 * A main-frame load error switches to an error view, and tapping that view reloads.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.base.BaseApplication;
import com.ch.base.utils.DensityUtils;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.manager.StartUpManager;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.TaskDetailInfo;
import com.bramefen.newInfo.info.TaskInfo;
import com.bramefen.newView.ad.adview.AdFull;
import com.bramefen.utils.JsonUtils;
import com.lee.orange.record.books.R;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends FunBaseActivity {

    /**
     * The TaskInfo is passed as an extra under INFO_KEY; the inherited taskInfo used in
     * afterCreate and createAdView is read from it.
     */
    public static void start(Context context ,TaskInfo taskInfo) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INFO_KEY , taskInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_activity;
    }

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.err_view)
    View mErrorView;

    String url;
    String query;
    /**
     * Set on the first successful finish and never cleared here; until then, pushed details are
     * ignored by the detail callbacks.
     */
    boolean pageLoaded;
    /**
     * Set only by a main-frame error and cleared by a retry tap. It keeps onPageFinished from
     * hiding the error view.
     */
    boolean loadFailed;
    /**
     * The ad view currently attached to the WebView, or null; updateAdView replaces it each time.
     */
    LinearLayout adView;
    /**
     * Vertical ad offset in dp reported by the page's getAdPosition(); stays 0 until a number is
     * parsed.
     */
    float adPosition;
    int adHeight = 0;
    int adWidth = 0;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initAdParams();
        initWebView();
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.err_view)
    public void onClickErrView() {
        // Cleared before reloading so the next onPageFinished can show the page again.
        loadFailed = false;
        mWebView.reload();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // query starts with '?' and is appended directly, so initData2 must already have run
        // initAdParams.
        url = taskInfo.activityUrl + query;
        loadUrl(url);
    }

    public void initAdParams() {
        adWidth = DensityUtils.getScreenWidth();
        // Height is the screen width times a fixed ratio. For example, width 1080 gives (int)
        // 607.30 = 607.
        adHeight = (int) (0.56231886F * adWidth);

        float density = DensityUtils.getDensity();
        // Dividing by density gives dp sizes. At density 3.0, 1080 x 607 pixels becomes 360 x
        // about 202.33.
        float adWidthBase = adWidth / density;
        float adHeightBase = adHeight / density;

        query = "?adWidth=" + adWidth + "&adHeight=" + adHeight + "&adWidthBase=" + adWidthBase + "&adHeightBase=" + adHeightBase + "&density=" + density;
    }

    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JsBridge as window.webApp. Its @JavascriptInterface methods are
        // called off the UI thread, so view work is posted to the main handler.
        mWebView.addJavascriptInterface(new JsBridge(), "webApp");
        mWebView.setWebViewClient(webViewClient);
    }

    private void loadUrl(String url) {
        // An empty or null URL shows a toast instead of loading, and the loading indicator is not
        // shown.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            mWebView.loadUrl(url);
        } else {
            ToastUtils.show("url为空，请检查");
        }
    }

    // Methods exposed to page scripts as "webApp".
    private final class JsBridge {
        @JavascriptInterface
        public void showResult() {
            LogUtil.info("JS调用android回调showResult-----");
            BaseApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Reuses the last offset from fetchAdPosition, then refreshes the reward.
                    updateAdView(adPosition);
                    reloadReward();
                }
            });
        }

        @JavascriptInterface
        public void showChildLottery(String data) {
            // Passes the page's data string unchanged to showInspireVideoReward.
            showInspireVideoReward(data);
        }

        @JavascriptInterface
        public void showError() {
            BaseApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    showJsError();
                }
            });
        }
    }

    /**
     * Removes any previous ad before adding the new one, so at most one ad view sits in the
     * WebView. Returns early if the WebView is gone.
     */
    public void updateAdView(float adPosition) {
        if (mWebView == null)
            return;
        if (adView != null) {
            mWebView.removeView(adView);
        }
        adView = createAdView();
        if (adView != null) {
            // adPosition is in dp. For example, 100 at density 3.0 moves the ad down 300 pixels.
            adView.setTranslationY(DensityUtils.dp2px(adPosition));
            mWebView.addView(adView);
        }
    }

    /**
     * Returns null when the page_bottom ad id is disabled, which updateAdView treats as no ad.
     * Otherwise it builds an AdFull whose tracking info carries the task's type, id and URL, then
     * starts loading it.
     */
    public LinearLayout createAdView() {
        AdFull adView = null;
        String page_bottom = adIdsDetail.page_bottom;
        if (StartUpManager.getInstance().isAdEnabled(page_bottom)) {
            adView = new AdFull(context);
            CommonParams adTrackParams = new CommonParams();
            adTrackParams.activityType = taskInfo.activityType;
            adTrackParams.activityId = taskInfo.activityId;
            adTrackParams.activityUrl = taskInfo.activityUrl;
            adTrackParams.adId = page_bottom;
            adTrackParams.eventName = "活动页webview广告";
            adView.setAdTrckerInfo(EventReporter.buildPageAd(adTrackParams));
            adView.loadAds(page_bottom, 1);
        }
        return adView;
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // A failed load also finishes; its error view stays until a reload succeeds.
            if (loadFailed) {
                return;
            }
            // Marks the page ready, then replays details that may have arrived before the page
            // finished and were dropped by the detail callbacks.
            pageLoaded = true;
            LogUtil.info("onPageFinished------------");
            hideLoading();
            mWebView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
            // The ad is placed only after the page's script has reported its position.
            fetchAdPosition();
            if (taskDetailInfo != null) {
                onTaskDetailLoaded(taskDetailInfo);
            }
            if (activityDetailInfo != null) {
                onActivityDetailLoaded(activityDetailInfo);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LogUtil.info("onReceivedError------------");
            // Sub-resource failures, such as an image, are ignored; only a failed main document
            // shows the error view.
            if (request.isForMainFrame()) {
                loadFailed = true;
                showErrorView();
            }
        }
    };

    public void showErrorView() {
        hideLoading();
        mErrorView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    public void fetchAdPosition() {
        // evaluateJavascript returns the script result as a JSON value string, or "null" when
        // there is none. A number such as 120 arrives as "120" and parses to 120.0. A quoted
        // string or other text fails to parse and keeps the previous offset.
        mWebView.evaluateJavascript("javaScript: getAdPosition()", new ValueCallback() {
            @Override
            public void onReceiveValue(Object o) {
                handleResult((String) o);
            }

            public void handleResult(String value) {
                LogUtil.info("返回广告接口位置value:" + value);
                if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                    try {
                        adPosition = Float.parseFloat(value);
                    } catch (Exception e) {
                    }
                }
                // Runs even when parsing fails, so the ad is rebuilt at the last known offset.
                updateAdView(adPosition);
            }
        });
    }

    @Override
    public void onTaskDetailLoaded(TaskDetailInfo info) {
        // Ignored until the page has finished loading; onPageFinished replays the stored details
        // then.
        if (pageLoaded) {
            if (info != null) {
                LogUtil.info("获取任务详情成功：" + "剩余次数:" + info.canParticipateCount + "  金币" + info.award);
                Map<String, Object> message = new HashMap<>();
                message.put("_type", "prize");
                message.put("_data", taskDetailInfo);
                // The map becomes JSON such as {"_type":"prize","_data":{...}}. After escaping, it
                // is passed to setDataFromApp as a single-quoted string, so the page receives text
                // to parse.
                String jsonData = "javascript:setDataFromApp('" + escapeJsString(JsonUtils.toJson(message)) + "')";
                mWebView.evaluateJavascript(jsonData, new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String value) {
                    }
                });
            } else {
                ToastUtils.show("获取详情信息异常！");
            }
        }
    }

    @Override
    public void onActivityDetailLoaded(ActivityDetailInfo info) {
        if (pageLoaded) {
            if (info != null) {
                Map<String, Object> message = new HashMap<>();
                message.put("_type", "detail");
                message.put("_data", info);
                // Same envelope as the prize message, with _type "detail" and the given info as
                // _data.
                String jsonData = "javascript:setDataFromApp('" + escapeJsString(JsonUtils.toJson(message)) + "')";
                mWebView.evaluateJavascript(jsonData, new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String value) {
                    }
                });
            } else {
                ToastUtils.show("获取详情信息异常！");
            }
        }
    }

    /**
     * Escapes text so it can sit inside a single-quoted JavaScript string literal. Null becomes
     * "". For example, it's becomes it\'s and a newline becomes \n.
     */
    private static String escapeJsString(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // U+2028 and U+2029 end a line in JavaScript source, so leaving them raw would
                // break the literal.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @Override
    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }
}
