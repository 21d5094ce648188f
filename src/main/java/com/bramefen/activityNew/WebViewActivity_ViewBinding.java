/*
 * Extends the parent binding with WebViewActivity's own views. It looks up the WebView, and the
 * error view, which is stored as a field and also given a debounced click that calls
 * onClickErrView. The back button gets a debounced click that calls onBack. unbind runs the
 * parent's unbind first, then clears these fields and listeners.
 */
package com.bramefen.activityNew;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends FunBaseActivity_ViewBinding<T> {
    private View viewErr;
    private View viewBack;

    @UiThread
    public WebViewActivity_ViewBinding(final T target, View source) {
        super(target, source);


        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        View view;
        // One lookup serves both the mErrorView field and its retry click handler.
        view = Utils.findRequiredView(source, R.id.err_view, "field 'mErrorView' and method 'onClickErrView'");
        target.mErrorView = view;
        viewErr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickErrView();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read before super.unbind(), and the fields below are cleared through that
        // local reference.
        T target = this.target;
        super.unbind();

        target.mWebView = null;
        target.mErrorView = null;

        // Listeners are detached so the views stop calling into the activity after unbind.
        viewErr.setOnClickListener(null);
        viewErr = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
