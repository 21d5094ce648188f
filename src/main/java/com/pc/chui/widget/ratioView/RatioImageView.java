/*
 * Image view that holds a width-to-height ratio: onMeasure keeps the offered width and derives the
 * height from a ratio given by XML attributes, a constructor or setOriginalSize. Unless both
 * values are positive, it measures like a plain ImageView.
 */
package com.pc.chui.widget.ratioView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ch.res.R;

/**
 * 高宽比例的图片控件
 */
public class RatioImageView extends ImageView {

	// 原始图片宽高比
	private float ratioWidth;
	private float ratioHeight;

	public RatioImageView(Context context) {
		super(context);
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param widthRatio
	 *            宽度比例
	 * @param heightRatio
	 *            高度比例
	 */
	public RatioImageView(Context context, float widthRatio, float heightRatio) {
		super(context);
		ratioWidth = widthRatio;
		ratioHeight = heightRatio;
	}

	public RatioImageView(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public RatioImageView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		TypedArray a = getContext().obtainStyledAttributes(attr,
				R.styleable.RatioImageView);
		if (a != null) {
			// Missing attributes default to 0, which sends onMeasure to normal measuring.
			ratioHeight = a.getFloat(R.styleable.RatioImageView_ratioHeigh, 0);
			ratioWidth = a.getFloat(R.styleable.RatioImageView_ratioWidth, 0);
			a.recycle();
		}
	}

	/**
	 * 设置原型尺寸，通过比例来适配
	 * 
	 * @param width
	 *            图片原始宽度
	 * @param height
	 *            图片原始高度
	 */
	public void setOriginalSize(float width, float height) {
		// Only the proportion matters: 1920 by 1080 measures like 16 by 9. No relayout is
		// requested here.
		ratioWidth = width;
		ratioHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!(ratioWidth > 0 && ratioHeight > 0)) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		float ratio = ratioWidth / ratioHeight;
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int sizeHeight = heightSize;
		if (widthSize > 0) {
			// Height is width / ratio, truncated, e.g. 1080 at 16:9 gives 607; the spec mode is
			// ignored, and a zero width keeps the offered height.
			sizeHeight = (int) (widthSize / ratio);
		}
		setMeasuredDimension(widthSize, sizeHeight);
	}

}
