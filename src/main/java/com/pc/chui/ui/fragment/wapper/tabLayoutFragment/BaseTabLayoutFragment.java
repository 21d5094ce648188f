/*
 * Fragment that shows child fragments in a ViewPager with a TabLayout strip linked to it. initView
 * finds the layout's tablayout and viewpager. initData then requires a non-empty fragment list
 * from the subclass and wraps it with the titles in a TabPagerAdapter on the child fragment
 * manager. It then links the tabs to the pager. Page change callbacks arrive here as empty hooks
 * for subclasses.
 */
package com.pc.chui.ui.fragment.wapper.tabLayoutFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ch.res.R;
import com.pc.chui.ui.fragment.BaseFragment;

import java.util.ArrayList;

public abstract class BaseTabLayoutFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected TabPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.sdk_tablayout_fragment;
    }

    @Override
    protected void initView(View rootView) {
        tabLayout = rootView.findViewById(R.id.tablayout);
        viewPager = rootView.findViewById(R.id.viewpager);

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        ArrayList<Fragment> fragmentList = getFragmentList();
        // An empty list is rejected too, with a NullPointerException rather than an empty pager.
        if (null == fragmentList || fragmentList.size() <= 0)
            throw new NullPointerException("fragmentList can not null");
        // titles needs at least as many entries as the fragment list, since the adapter reads it
        // by page position.
        String[] titles = getTitles();
        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Up to five pages on each side of the current one stay alive. Example: with six pages,
        // viewing page 0 keeps pages 1 to 5, so none are destroyed.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        if (isScrollableTabs()) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // The tab mode is chosen first; the tabs are then built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

    }


    /**
     * 是否支持scrollableTabs，如果false那么setTabMode为fixed
     */
    public boolean isScrollableTabs() {
        return true;
    }

    /**
     * 获取tabLayout标题 items
     */
    public abstract String[] getTitles();

    /**
     * child framents
     */
    public abstract ArrayList<Fragment> getFragmentList();


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
