/*
 * Row for one withdrawal record: setData fills in the title, the amount with a currency sign, the
 * formatted time and the status tip, then styles the row by status. Statuses 1 and 2 show the
 * failure icon and make the whole row open ChangeFailDialog with the record's error text. Statuses
 * 0 and 3 only recolour the tip.
 */
package com.bramefen.newView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ch.base.utils.DateUtils;
import com.bramefen.dialog.ChangeFailDialog;
import com.bramefen.newInfo.info.GetMoeneyDetialInfo;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

public class GetMoneyDetialItemView extends BaseLinearLayout {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.fail_seson_tv)
    ImageView mFailSesonTv;

    public GetMoneyDetialItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.get_money_detial_item_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initData(Context context) {

    }

    public void setData(int position, final GetMoeneyDetialInfo info) {
        mTitleTv.setText(info.title);
        mMoneyTv.setText("\u00A5"+info.amount + "");
        // operatorTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so 1500000000 becomes 1500000000000 without int overflow.
        mTimeTv.setText(DateUtils.format(info.operatorTime * 1000L));
        mTipTv.setText(info.statusTips);
        // The listener and the icon are reset first, so a recycled row from a failed record
        // neither stays clickable nor keeps showing the icon.
        setOnClickListener(null);
        mFailSesonTv.setVisibility(GONE);
        // Status values other than 0 to 3 set no colour and keep the tip colour from the layout or
        // an earlier bind.
        if (info.status == 0) {
            mTipTv.setTextColor(getResources().getColor(R.color.color1));
        }
        if (info.status == 1 || info.status == 2) {
            mFailSesonTv.setVisibility(VISIBLE);
            mTipTv.setTextColor(getResources().getColor(R.color.pc_text_2));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String txt;
                    // A null or empty errorMessage falls back to a fixed text.
                    if (!TextUtils.isEmpty(info.errorMessage)) {
                        txt = info.errorMessage;
                    } else {
                        txt = "审核不通过";
                    }
                    // mContext is cast to Activity, so the row must be created with an Activity
                    // context before the dialog can open.
                    new ChangeFailDialog((Activity) mContext, txt).show();
                }
            });
        }
        if (info.status == 3) {
            mTipTv.setTextColor(getResources().getColor(R.color.pc_text_5));
        }

    }
}
