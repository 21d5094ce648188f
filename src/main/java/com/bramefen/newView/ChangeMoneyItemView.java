/*
 * Cell for one withdrawal amount choice: setData shows the amount followed by a fixed unit
 * character, then sets the background and text colour from isCheck, with white text for the
 * selected state and black text otherwise. initView and initData are empty, so each bind relies
 * only on the info passed in.
 */
package com.bramefen.newView;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.ch.base.utils.log.LogUtil;
import com.bramefen.newInfo.info.ChangeMoneyListItemInfo;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

public class ChangeMoneyItemView extends BaseLinearLayout {
    @BindView(R.id.money_tv)
    TextView mMoneyTv;

    public ChangeMoneyItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.change_money_item_view;
    }

    @Override
    protected void initView(Context context) {
    }

    @Override
    protected void initData(Context context) {

    }

    public void setData(int position, ChangeMoneyListItemInfo info) {
        // Logs the position and amount at error level on every bind.
        LogUtil.error(position+"_"+info.mMoney);
        mMoneyTv.setText(info.mMoney + "元");
        // Both states set the background and the text colour, so a recycled cell drops any earlier
        // selection styling.
        if (info.isCheck) {
            mMoneyTv.setBackgroundResource(R.drawable.change_money_select_bg);
            mMoneyTv.setTextColor(Color.WHITE);
        } else {
            mMoneyTv.setBackgroundResource(R.drawable.change_money_nor_bg);
            mMoneyTv.setTextColor(Color.BLACK);
        }
    }
}
