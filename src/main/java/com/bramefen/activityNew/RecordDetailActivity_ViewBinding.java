/*
 * Looks up the record detail views in the source view, stores them in the target activity's fields
 * and forwards taps on the edit and delete buttons to clickBtnEdit and clickBtnDel, while unbind
 * undoes all of it. Each lookup is a required one, so a missing id stops the constructor with an
 * exception that names the field or method.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class RecordDetailActivity_ViewBinding<T extends RecordDetailActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can detach the listener, since the button itself isn't stored on the
	 * target.
	 */
	private View btnEditView;
	private View btnDelView;

	@UiThread
	public RecordDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'",
				LinearLayout.class);
		target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.moeney_et, "field 'mMoneyEt'",
				TextView.class);
		target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'",
				TextView.class);
		target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'",
				TextView.class);
		target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'",
				TextView.class);
		target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'mRemarkEt'",
				TextView.class);
		btnEditView = Utils.findRequiredView(source, R.id.btn_edit, "method 'clickBtnEdit'");
		// The debouncing listener lets only the first of rapid repeated taps through, so a quick
		// double tap calls clickBtnEdit once.
		btnEditView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickBtnEdit();
			}
		});
		btnDelView = Utils.findRequiredView(source, R.id.btn_del, "method 'clickBtnDel'");
		btnDelView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickBtnDel();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws, so each binding can be cleared only once.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.mAdContainer = null;
		target.mMoneyEt = null;
		target.mTypeTv = null;
		target.mCategoryTv = null;
		target.mTimeTv = null;
		target.mRemarkEt = null;

		// Removing the listeners drops their hold on the target before the view references are
		// cleared.
		btnEditView.setOnClickListener(null);
		btnEditView = null;
		btnDelView.setOnClickListener(null);
		btnDelView = null;

		this.target = null;
	}
}
