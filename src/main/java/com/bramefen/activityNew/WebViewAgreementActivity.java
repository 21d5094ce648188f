/*
 * Shows a page from a URL passed in the start intent, with JavaScript enabled but no script
 * bridge. A null URL shows a toast and closes the screen. A main-frame load error shows an error
 * view; tapping it clears the failure flag and reloads. The title's right action closes the
 * screen.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.activity.BaseActivityNew;
import com.lee.orange.record.books.R;

public class WebViewAgreementActivity extends BaseActivityNew {

    public static final String EXTRA_URL = "url";

    /**
     * The URL travels as the EXTRA_URL string extra that afterCreate reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewAgreementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL , url);
        context.startActivity(intent);
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        // The right title action closes this screen after the base handling runs.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agreement_activity;
    }

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.err_view)
    View mErrorView;

    String url;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initWebView();
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.err_view)
    public void onClickErrView() {
        loadFailed = false;
        mWebView.reload();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(EXTRA_URL);
        // Only null is rejected here; an empty string reaches loadUrl, which shows a toast and
        // leaves the screen open.
        if (url == null) {
            ToastUtils.show("数据异常，请刷新页面！");
            finish();
            return;
        }

        loadUrl(url);
    }

    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(webViewClient);
    }

    private void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            mWebView.loadUrl(url);
        } else {
            ToastUtils.show("url为空，请检查");
        }
    }

    /**
     * A finished load shows the web view and hides the error view, unless the main page failed to
     * load: then the error view stays, and tapping it retries.
     */
    boolean loadFailed;
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.info("onPageFinished------------");
            // Logged before the failure check, so failed loads are logged too.
            if (loadFailed) {
                return;
            }
            hideLoading();
            mWebView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LogUtil.info("onReceivedError------------");
            // Only a failed main document counts; sub-resource errors leave the page shown.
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
}
