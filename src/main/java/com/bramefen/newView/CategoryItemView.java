/*
 * Cell for one category: setData chooses between the selected and the normal icon and text colour
 * based on isCheck, then sets the category name. initView and initData are empty, so each bind
 * takes all of its state from the CategoryInfo passed in.
 */
package com.bramefen.newView;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramefen.newInfo.info.CategoryInfo;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

public class CategoryItemView extends BaseLinearLayout {
    @BindView(R.id.icon_img)
    ImageView mIconImg;
    @BindView(R.id.name_tv)
    TextView mNameText;

    public CategoryItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.category_item;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initData(Context context) {

    }

    public void setData(int position, CategoryInfo info) {
        // Both branches set the icon and the colour, so a reused cell never keeps the previous
        // item's selected look.
        if (info.isCheck) {
            mIconImg.setImageResource(info.iconSelect);
            mNameText.setTextColor(getResources().getColor(R.color.color1));
        } else {
            mIconImg.setImageResource(info.iconNor);
            mNameText.setTextColor(getResources().getColor(R.color.category_icon_n));
        }
        mNameText.setText(info.categoryName);
    }
}
