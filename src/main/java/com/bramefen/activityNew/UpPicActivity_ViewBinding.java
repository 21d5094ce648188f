/*
 * Binds the two image views and two buttons of UpPicActivity. Each clickable view is found once,
 * cast into its field, kept in a private field and given a debouncing listener that calls the
 * matching handler, while btn_cancle is only bound as a field. unbind clears the fields and
 * detaches the three listeners, and throws if run twice.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class UpPicActivity_ViewBinding<T extends UpPicActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can detach the listeners.
	 */
	private View img1View;
	private View img2View;
	private View btnOkView;

	@UiThread
	public UpPicActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description names both the field and the method, so a missing id reports every use
		// of it.
		view = Utils.findRequiredView(source, R.id.img1, "field 'mImg1' and method 'onclickImg1'");
		target.mImg1 = Utils.castView(view, R.id.img1, "field 'mImg1'", ImageView.class);
		img1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclickImg1();
			}
		});
		view = Utils.findRequiredView(source, R.id.img2, "field 'mImg2' and method 'onclickImg2'");
		target.mImg2 = Utils.castView(view, R.id.img2, "field 'mImg2'", ImageView.class);
		img2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclickImg2();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onclickOk'");
		target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
		btnOkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclickOk();
			}
		});
		// No listener here, so unbind has nothing to detach for this button.
		target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.mImg1 = null;
		target.mImg2 = null;
		target.mBtnOk = null;
		target.mBtnCancle = null;

		img1View.setOnClickListener(null);
		img1View = null;
		img2View.setOnClickListener(null);
		img2View = null;
		btnOkView.setOnClickListener(null);
		btnOkView = null;

		this.target = null;
	}
}
