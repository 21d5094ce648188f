/*
 * Wires WebViewAgreementActivity to its layout. It looks up the WebView and the error view, and
 * makes the error view's debounced click call onClickErrView. unbind clears both fields, detaches
 * the listener and drops the target; a second call throws.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class WebViewAgreementActivity_ViewBinding<T extends WebViewAgreementActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the error view's listener.
     */
    private View viewErr;

    @UiThread
    public WebViewAgreementActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        View view;
        // One lookup fills mErrorView and hosts the retry click.
        view = Utils.findRequiredView(source, R.id.err_view, "field 'mErrorView' and method 'onClickErrView'");
        target.mErrorView = view;
        viewErr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickErrView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check turns a repeated unbind into an
        // explicit error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mWebView = null;
        target.mErrorView = null;

        // Detaching the listener stops clicks from reaching the activity after unbind.
        viewErr.setOnClickListener(null);
        viewErr = null;

        this.target = null;
    }
}
