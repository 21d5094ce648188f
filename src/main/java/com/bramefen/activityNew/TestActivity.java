/*
 * Fills a ViewPager with ad pages from an AdPagerAdapter given two ad code ids: a fixed string
 * first, then the swiper_02 id from the act_lock startup data.
 */
package com.bramefen.activityNew;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ch.base.utils.log.LogUtil;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newView.ad.adview.AdPagerAdapter;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.activity.BaseActivity;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {
	@BindView(R.id.viewpager)
	ViewPager viewPager;

	@Override
	protected int getLayoutId() {
		return R.layout.ad_swipe_view;
	}

	@Override
	protected void initData2(Bundle savedInstanceState) {
		// Keeps up to three pages built on each side of the current one, with a 30-pixel gap
		// between pages.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setPageMargin(30);
		StartUpManager startUpManager = StartUpManager.getInstance();
		AdIdsDetail adIdsDetail = startUpManager.getAdIdsDetail("act_lock");
		LogUtil.debug("adIdsDetail:" + adIdsDetail.toString());
		ArrayList<String> list = new ArrayList<>();
		// List order is page order, so this literal id becomes the first page.
		list.add("AD_CODE_ID_PLACEHOLDER");
		list.add(adIdsDetail.swiper_02);
		AdPagerAdapter adapter = new AdPagerAdapter(this, list);
		viewPager.setAdapter(adapter);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {

	}
}
