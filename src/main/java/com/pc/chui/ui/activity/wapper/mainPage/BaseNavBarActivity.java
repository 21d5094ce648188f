/*
 * Hosts a bottom navigation bar whose tabs each show one lazily created fragment inside the
 * main_content container. In initData2 the bar is configured from a NavBarConfig, and this
 * activity registers itself as the bar's tab listener. Tab changes reach onTabChanged, which
 * records currentIndex and calls switchFragment. A tab's fragment is built by its subclass factory
 * on the first switch to that tab and added hidden. It is then shown while every other built
 * fragment is hidden in one transaction. The fragments array, sized from the config count, is the
 * state shared between setup and switching.
 */
package com.pc.chui.ui.activity.wapper.mainPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ch.res.R;
import com.pc.chui.ui.activity.BaseActivity;
import com.pc.chui.widget.navigationBar.NavBarConfig;
import com.pc.chui.widget.navigationBar.NavigationBarView;

public abstract class BaseNavBarActivity extends BaseActivity implements MainTabIndex, NavigationBarView.OnTabChangeListener {
    protected NavigationBarView navBar;
    /**
     * One slot per tab, indexed like MainTabIndex. A slot stays null until that tab is first
     * switched to and its factory returns a fragment.
     */
    protected Fragment[] fragments;
    /**
     * Fragment made visible by the most recent switchFragment call.
     */
    protected Fragment currentFragment;
    /**
     * 当前索引，默认是0
     */
    protected int currentIndex = 0;
    private boolean switching = false;


    @Override
    protected int getLayoutId() {
        return R.layout.sdk_main_page_activity;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The nav bar and the fragments array are set up only here.
        setupNavBar();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * 初始化底部导航栏
     */
    private void setupNavBar() {
        navBar = findViewById(R.id.nav_bar);
        NavBarConfig config = createNavBarConfig();
        // With a null config the tab listener is never registered and fragments stays null.
        if (config != null) {
            // The length comes from config.count, but initFragment only fills indexes 0 to 4.
            fragments = new Fragment[config.count];

            navBar.setMaxSize(config.count);
            int[] title_res = config.texts;
            int[] icon_res = config.icons;
            // Text labels are used only when both arrays exist; otherwise the bar gets icons
            // alone.
            if (title_res != null && icon_res != null) {
                navBar.setIconAndText(icon_res, title_res);
            } else {
                navBar.setIcon(icon_res);
            }

            // A per-tab colour array wins over the single default selector, and backgrounds below
            // follow the same rule.
            if (config.textColors != null) {
                navBar.setTextColor(config.textColors);
            } else {
                navBar.setTextColor(config.defaultTextColor);
            }

            if (config.bgColors != null) {
                navBar.setBgColor(config.bgColors);
            } else {
                navBar.setBgColor(config.defaultBgColor);
            }

            // The listener is set before the initial selection so that a change reported for
            // currentIndex reaches onTabChanged and shows its fragment.
            navBar.setOnTableChangeListener(this);
            navBar.setCurrentTab(currentIndex);
        }
    }

    /**
     * Selection goes through the bar, so the bar's highlight and the shown fragment both follow
     * from the same onTabChanged path.
     */
    public void selectTab(int index) {
        navBar.setCurrentTab(index);
    }

    @Override
    public void onTabChanged(int current, int previous) {
        // The index is stored before switching, so currentIndex already names the new tab while
        // the transaction is built.
        this.currentIndex = current;
        switchFragment(current);
    }

    /**
     * Default setup is five tabs sharing one icon selector, five title strings, and one selector
     * each for text and background colour. Subclasses override this to change the tabs.
     */
    public NavBarConfig createNavBarConfig() {
        NavBarConfig navConfig = new NavBarConfig();

        int[] navBarIcons = {R.drawable.sdk_navbar_icon_selector, R.drawable.sdk_navbar_icon_selector, R.drawable.sdk_navbar_icon_selector, R.drawable.sdk_navbar_icon_selector, R.drawable.sdk_navbar_icon_selector};

        int[] navBarTitles = {R.string.sdk_nav_bar_title1, R.string.sdk_nav_bar_title2, R.string.sdk_nav_bar_title3, R.string.sdk_nav_bar_title4, R.string.sdk_nav_bar_title5,};
        navConfig.count = 5;
        navConfig.icons = navBarIcons;
        navConfig.texts = navBarTitles;
        navConfig.defaultTextColor = R.drawable.sdk_navbar_text_selector;//文字的选中颜色选择器
        navConfig.defaultBgColor = R.drawable.sdk_navbar_bg_selector;//背景的选中颜色选择器

        return navConfig;
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(int index) {
        // On the first visit, the tab's fragment is built and added hidden, and the loop below
        // then shows it.
        if (fragments[index] == null) {
            initFragment(index);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fade animations apply to every hide and show in this transaction and to their pop
        // counterparts.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment != null) {
                if (!switching) {
                }
                // Example: with tabs 0 and 2 built and index 2, fragment 0 is hidden and fragment
                // 2 is shown and becomes currentFragment. Null slots 1, 3 and 4 are skipped.
                if (index != i) {
                    transaction.hide(fragment);
                } else {
                    transaction.show(fragment);
                    currentFragment = fragment;
                }
            }
        }
        try {
            // commitAllowingStateLoss lets a switch go through after state was saved, at the cost
            // that it may be lost on restore. Any other exception is logged and the switch is
            // dropped.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        switching = false;
    }

    /**
     * Builds one tab's fragment through the matching subclass factory, then adds it hidden to
     * main_content in its own transaction.
     */
    private void initFragment(int index) {
        switch (index) {
            case TAB_INDEX_0:
                fragments[0] = createFirstTabFragment();
                break;
            case TAB_INDEX_1:
                fragments[1] = createSecondTabFragment();
                break;
            case TAB_INDEX_2:
                fragments[2] = createThirdTabFragment();
                break;
            case TAB_INDEX_3:
                fragments[3] = createFourthTabFragment();
                break;
            case TAB_INDEX_4:
                fragments[4] = createFifthTabFragment();
                break;
        }
        // A null factory result leaves the slot empty, so the factory is asked again on the next
        // switch. isAdded avoids adding an already attached instance a second time.
        Fragment fragment = fragments[index];
        if (fragment != null && !fragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            // The fragment is added hidden so it only appears through switchFragment's show. Its
            // transaction is committed before that one, so the add is applied first.
            trans.add(R.id.main_content, fragment).hide(fragment);
            try {
                trans.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置tab点击事件
     */
    public void setTabClickListener(int tabIndex, View.OnClickListener listener) {
        // navBar is only set in initData2, so call this after that point.
        navBar.setClickSelfLister(tabIndex, listener);
    }

    /**
     * Each factory is called when its tab's slot is empty: on the first switch to that tab, and
     * again on later switches while it keeps returning null.
     */
    protected abstract Fragment createFirstTabFragment();

    protected abstract Fragment createSecondTabFragment();

    protected abstract Fragment createThirdTabFragment();

    protected abstract Fragment createFourthTabFragment();

    protected abstract Fragment createFifthTabFragment();

}
