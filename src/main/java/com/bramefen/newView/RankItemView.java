/*
 * Shows one category's share in a ranking. setData looks up the category to get its icon and name,
 * then prints the signed total. It also shows that total as a percentage of the overall total
 * passed in, both as text and as a progress bar on a 0 to 100 scale.
 */
package com.bramefen.newView;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ch.admodel.utils.AmountFormatter;
import com.bramefen.base.Categories;
import com.bramefen.login.entity.RankListInfo;
import com.bramefen.newInfo.info.CategoryInfo;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public class RankItemView extends BaseLinearLayout {
    @BindView(R.id.icon_img)
    ImageView            mIconImg;
    @BindView(R.id.title_tv)
    TextView             mTitleTv;
    @BindView(R.id.summary_tv)
    TextView             mSummaryTv;
    @BindView(R.id.persent_tv)
    TextView             mPersentTv;
    @BindView(R.id.rectProgressBar)
    QMUIProgressBar mQMUIProgressBar;

    public RankItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.rank_item_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initListener(Context context) {

    }

    public void setData(RankListInfo info,double total) {

        CategoryInfo category = Categories.findCategory(info.categoryCode);
        mIconImg.setImageResource(category.iconSelect);
        mTitleTv.setText(category.categoryName);


        // categoryType 1 gets a minus sign and any other value gets a plus. This tests for 1,
        // while the list row tests for 0.
        String flag = info.categoryType == 1 ? "-" : "+";

        mSummaryTv.setText(flag + AmountFormatter.format(info.totalAmount));
        // Share of the overall total. For example, an amount of 25 out of a total of 200 gives
        // 12.5, which is printed through the formatter followed by a percent sign.
        double percent = ((info.totalAmount / total) * 100);
        mPersentTv.setText(AmountFormatter.format(percent) + "%");

        // A max of 100 matches the percentage scale of percent.
        mQMUIProgressBar.setMaxValue(100);
        // The cast drops the fraction, so a share of 12.5 fills the bar to 12.
        mQMUIProgressBar.setProgress((int) (percent));

    }
}
