/*
 * Inflates a fixed layout holding five radio buttons and an indicator image, then acts as each
 * button's checked-change listener. Checking a button unchecks the others, reports the new and
 * previous index to an OnTabChangeListener and slides the indicator one tab width per step.
 * tabCount bounds every styling loop and sets the indicator width to screen width divided by that
 * count, so setMaxSize belongs before the styling setters. currentIndex is the shared state:
 * handlers read it as the previous index and update it only after dispatching. While locked, a new
 * check is undone and the current tab re-checked.
 */
package com.pc.chui.widget.navigationBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ch.res.R;
import com.ch.base.utils.DensityUtils;

/**
 * 一个能够灵活配置的底部导航栏
 */
public class NavigationBarView extends LinearLayout implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * 默认支持5个选项卡
	 */
	private int tabCount = 5;
	/**
	 * Width in pixels of one tab and of the indicator; the indicator's offset is index times this,
	 * e.g. 1080 / 5 = 216 puts tab 3 at 648.
	 */
	private int tabWidth;
	private ImageView indicator;
	/**
	 * 是否锁定NavigationBar，锁定后将无法响应任何标签切换
	 */
	private boolean locked;
	/**
	 * 当前索引
	 */
	private int currentIndex;
	/**
	 * Always five entries, filled from menu0 to menu4 in order, so an array index equals the tab
	 * index returned by indexForButtonId.
	 */
	private RadioButton[] radioButtons;

	private OnTabChangeListener tabChangeListener;
	/**
	 * 是否抑制，类似onCheckedChanged()方法回调
	 */
	private boolean suppressCallback;

	public NavigationBarView(Context context) {
		super(context);
		initViews();
	}

	public NavigationBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public int getLayoutResId() {
		return R.layout.sdk_navbar_view;
	}

	/**
	 * Runs from both constructors while tabCount is still 5, so the array holds five buttons and
	 * the indicator starts at a fifth of the screen width.
	 */
	private void initViews() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Attaching the inflated children to this view is what lets the findViewById calls below
		// find them.
		layoutInflater.inflate(getLayoutResId(), this, true);
		radioButtons = new RadioButton[tabCount];
		radioButtons[0] = this.findViewById(R.id.menu0);
		radioButtons[1] = this.findViewById(R.id.menu1);
		radioButtons[2] = this.findViewById(R.id.menu2);
		radioButtons[3] = this.findViewById(R.id.menu3);
		radioButtons[4] = this.findViewById(R.id.menu4);
		for (int i = 0; i < tabCount; i++) {
			radioButtons[i].setOnCheckedChangeListener(this);
		}
		indicator = this.findViewById(R.id.img_tab_now);
		setBottomImage(tabCount);
	}
	
	/**
	 * 设置自定义点击按钮的监听器
	 * @param index
	 * @param clickListener
	 */
	public void setClickSelfLister(int index,OnClickListener clickListener){
		// An index outside 0 to 4 is ignored without any change.
		if (index>=0&&index<=radioButtons.length-1) {
			// Replacing this view's listener means the button no longer switches tabs here: the
			// check its click makes is undone, and its clicks go only to the given listener.
			radioButtons[index].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					buttonView.setChecked(false);
				}
			});
			radioButtons[index].setOnClickListener(clickListener);
		}
	}
	
	/**
	 * 设置最大支持的数量
	 * @param size
	 */
	public void setMaxSize(int size){
		// Buttons from size on become GONE but stay in the array; a size of 0 makes the division
		// in setBottomImage throw ArithmeticException.
		int length = radioButtons.length;
		for (int i = 0; i < length; i++) {
			if (i<size) {
				radioButtons[i].setVisibility(View.VISIBLE);
			}else{
				radioButtons[i].setVisibility(View.GONE);
			}
		}
		tabCount = size;
		setBottomImage(tabCount);
	}

	/**
	 * 设置底部滚动条的宽度
	 * 
	 * @param size
	 */
	public void setBottomImage(int size) {
		// Integer division drops the remainder, e.g. 1080 / 7 = 154 leaves 2 pixels uncovered; the
		// indicator's own layout params are edited and set back to apply the width.
		tabWidth = DensityUtils.getScreenWidth() / size;
		ViewGroup.LayoutParams vl = indicator.getLayoutParams();
		vl.width = tabWidth;
		indicator.setLayoutParams(vl);
	}

	/**
	 * 设置不同Tab的背景色
	 * 
	 * @param bgColor
	 *            每个Tab不同的colorId
	 */
	public void setBgColor(int bgColor[]) {
		// A null or empty array changes nothing; a shorter array styles only the first tabs, and
		// extra entries are ignored.
		if (bgColor == null || bgColor.length <= 0) {
			return;
		}
		for (int i = 0; i < tabCount; i++) {
			if (i < bgColor.length) {
				radioButtons[i].setBackgroundResource(bgColor[i]);
			}
		}
	}

	/**
	 * 设置所有Tab统一的背景
	 *
	 * @param bgColor
	 */
	public void setBgColor(int bgColor) {
		// Only the first tabCount buttons are changed; hidden buttons keep their old background.
		for (int i = 0; i < tabCount; i++) {
					radioButtons[i].setBackgroundResource(bgColor);
		}
	}

	/**
	 * 设置不同Tab的icon
	 * 
	 * @param resIds
	 */
	public void setIcon(int[] resIds) {
		if (resIds == null || resIds.length <= 0) {
			return;
		}
		for (int i = 0; i < tabCount; i++) {
			if (i < resIds.length) {
				// Left offset that centres the icon in one tab: (tab width - icon width) / 2, e.g.
				// (1080 / 5 - 96) / 2 = 60.
				int padd = (DensityUtils.getScreenWidth() / tabCount - getResources().getDrawable(resIds[i]).getIntrinsicWidth()) /2;
				Drawable drawable = getResources().getDrawable(resIds[i]);
				// setCompoundDrawables draws at the bounds already set on the drawable, so the
				// offset must be written into them here.
				drawable.setBounds(padd, 0, padd+drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
				radioButtons[i].setCompoundDrawables(drawable, null, null, null);
			}
		}
	}

	/**
	 * 设置图标和名字
	 * 
	 * @param resIds				图标
	 * @param stringIds				名字
	 */
	public void setIconAndText(int[] resIds,int[] stringIds) {
		if (resIds == null || resIds.length <= 0) {
			return;
		}
		for (int i = 0; i < tabCount; i++) {
			// Only indexes present in both arrays are set.
			if (i < resIds.length&&i<stringIds.length) {
				String str = getResources().getString(stringIds[i]);
				radioButtons[i].setText(stringIds[i]);
				// An empty label puts the icon on the left, centred as in setIcon; otherwise the
				// icon sits above the text at its intrinsic size.
				if (TextUtils.isEmpty(str)) {
					int padd = (DensityUtils.getScreenWidth() / tabCount - getResources().getDrawable(resIds[i]).getIntrinsicWidth()) /2;
					Drawable drawable = getResources().getDrawable(resIds[i]);
					drawable.setBounds(padd, 0, padd+drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
					radioButtons[i].setCompoundDrawables(drawable, null, null, null);
				}else{
					radioButtons[i].setCompoundDrawablesWithIntrinsicBounds(0, resIds[i], 0, 0);
				}
			}
		}
	}

	/**
	 * 设置标签颜色
	 * 
	 * @param resIds
	 *            每个Tab不同的resId,可以是selector或color
	 */
	public void setTextColor(int[] resIds) {
		if (resIds == null || resIds.length <= 0) {
			return;
		}
		for (int i = 0; i < tabCount; i++) {
			if (i < resIds.length) {
				// A selector resource lets the text color follow the button's checked state.
				radioButtons[i].setTextColor(getResources().getColorStateList(
						resIds[i]));
			}
		}
	}
	
	/**
	 * 设置字体颜色的统一颜色
	 * @param textColor
	 */
	public void setTextColor(int textColor){
		// Only a positive value is used as a resource id; 0 leaves all text colors unchanged.
		if (textColor > 0) {
			for (int i = 0; i < tabCount; i++) {
				radioButtons[i].setTextColor(getResources().getColorStateList(
						textColor));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// 交给onCheckedChanged执行
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A pending suppress flag swallows exactly one callback and is cleared.
		if (suppressCallback) {
			suppressCallback = false;
			return;
		}
		// The listener hears the new index with the old currentIndex as previous; only then is
		// currentIndex replaced.
		int index = indexForButtonId(checkedId);
		dispatchTabChange(index);
		currentIndex = index;
	}

	private void dispatchTabChange(int newIndex) {
		if (tabChangeListener != null) {
			tabChangeListener.onTabChanged(newIndex, currentIndex);
		}
	}

	public void setOnTableChangeListener(OnTabChangeListener changeListener) {
		tabChangeListener = changeListener;
	}

	public void setCurrentTab(int tab) {
		// The flag only affects the RadioGroup callback; checking an unchecked button still runs
		// this view's CompoundButton handler, which dispatches and slides. tab must be 0 to 4 or
		// the array access throws.
		suppressCallback = true;
		radioButtons[tab].setChecked(true);
		suppressCallback = false;
		currentIndex = tab;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a check acts; the unchecks made below re-enter this method with isChecked false and
		// do nothing.
		if (isChecked) {
			if (locked) {
				// Under lock the new check is undone and the current tab checked again, so no
				// listener is told and the indicator stays put.
				buttonView.setChecked(false);
				radioButtons[currentIndex].setChecked(true);
			} else {
				int index = indexForButtonId(buttonView.getId());
				dispatchTabChange(index);
				// Moves from the previous offset to the new one, e.g. tab 1 to tab 3 at width 216
				// animates x from 216 to 648.
				slideIndicator(currentIndex * tabWidth, index * tabWidth);
				// Unchecking the rest by hand keeps a single tab checked; only the first tabCount
				// buttons are touched.
				for (int i = 0; i < tabCount; i++) {
					if (i != index) {
						radioButtons[i].setChecked(false);
					}
				}
				// Updated last, so the dispatch and slide above still see the previous index.
				currentIndex = index;
			}
		}
	}

	// 锁定
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	private int indexForButtonId(int buttonId) {
		// Unknown ids fall back to 0, the same as menu0.
		if (buttonId == R.id.menu0) {
			return 0;
		}
		if (buttonId == R.id.menu1) {
			return 1;
		}
		if (buttonId == R.id.menu2) {
			return 2;
		}
		if (buttonId == R.id.menu3) {
			return 3;
		}
		if (buttonId == R.id.menu4) {
			return 4;
		}
		return 0;
	}

	/**
	 * 获取当前
	 * 
	 * @return
	 */
	public int getCurrentIndex() {
		return currentIndex;
	}

	public interface OnTabChangeListener {
		/**
		 * current is the newly checked tab, previous the one selected before it.
		 */
		public void onTabChanged(int current, int previous);
	}

	public void slideIndicator(int fromX, int toX) {
		// Offsets are relative to the indicator's laid-out position; fillAfter holds it at toX
		// because the animation never moves the view itself.
		TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0,
				0);// 平移动画
		animation.setFillAfter(true);// 动画终止时停止在最后位置
		animation.setDuration(150);// 设置动画持续时间
		indicator.startAnimation(animation); // 是用ImageView来显示动画
	}

	/**
	 * 选择第一项
	 */
	public void selectFirstTab() {
		// Goes through the normal checked-change path, so the listener is told and the indicator
		// slides unless the button is already checked or the bar is locked.
		radioButtons[0].setChecked(true);
	}

}
