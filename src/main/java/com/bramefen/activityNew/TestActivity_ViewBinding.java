/*
 * Binds the viewpager view into TestActivity.viewPager on construction and clears it on unbind. A
 * missing view fails the constructor.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
	protected T target;

	@UiThread
	public TestActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.viewPager = null;

		this.target = null;
	}
}
