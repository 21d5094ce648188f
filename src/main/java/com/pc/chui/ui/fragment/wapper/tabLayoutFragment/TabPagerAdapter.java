/*
 * Pager adapter that serves a fixed list of fragments and matching titles by position. The page
 * count comes from the fragment list alone.
 */
package com.pc.chui.ui.fragment.wapper.tabLayoutFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter  extends FragmentStatePagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;
    /**
     * Both the array and the list are kept as passed, not copied.
     */
    public TabPagerAdapter(FragmentManager fm,String[] titles,List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws when titles is shorter than the fragment list.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


}
