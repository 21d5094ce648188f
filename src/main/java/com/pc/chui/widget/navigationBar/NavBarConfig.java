/*
 * Plain holder of per-tab resource ids, tab count and selection indices for a navigation bar, with
 * public fields set directly.
 */
package com.pc.chui.widget.navigationBar;

import com.ch.res.R;

/**
 * 用于声明NavigationBarView配置信息
 */
public class NavBarConfig {
	public int[] bgColors;
	public int[] textColors;
	public int[] icons;
	public int[] texts = null;
	public int selectedIndex = 0;
	public int defaultIndex = 0;
	public int count;
	public int defaultTextColor;
	public int defaultBgColor = R.drawable.sdk_navbar_bg_selector;
}
