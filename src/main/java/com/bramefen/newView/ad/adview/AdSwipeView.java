/*
 * Lock-screen ad carousel that wraps a ViewPager bound from its layout. initView sets up paging
 * and reads the lock-screen ad id record. The pages themselves appear only when setAdCodes
 * installs an AdPagerAdapter, and each page then loads its own ad.
 */
package com.bramefen.newView.ad.adview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ch.base.utils.log.LogUtil;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

import java.util.ArrayList;

public class AdSwipeView extends BaseLinearLayout {
    /**
     * The binding class fills this field, and initView depends on it being non-null.
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    public AdSwipeView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ad_swipe_view;
    }

    @Override
    protected void initView(Context cxt) {
        // With three pages kept on each side, a carousel of a few ads keeps its loaded pages
        // instead of destroying them and requesting ads again.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(30);
        AdIdsDetail adIdsDetail = StartUpManager.getInstance().getAdIdsDetail("act_lock");
        // A null record for this key would throw here on toString.
        LogUtil.debug("adIdsDetail:" + adIdsDetail.toString());
        ArrayList<String> adIds = new ArrayList<>();
        adIds.add(adIdsDetail.swiper_01);
        adIds.add(adIdsDetail.swiper_02);
    }

    @Override
    protected void initListener(Context cxt) {

    }

    /**
     * Replaces any earlier adapter. mContext must be an Activity for the cast, and a null list
     * yields an empty pager.
     */
    public void setAdCodes(ArrayList<String> adIds) {
        AdPagerAdapter adapter = new AdPagerAdapter((Activity) mContext, adIds);
        viewPager.setAdapter(adapter);
    }
}
