/*
 * Header row for a date group in a list: setData copies the date, weekday, income and pay strings
 * of a ListDateTitleInfo into four text views as given, with no formatting or sign added here. The
 * row sets no listeners of its own.
 */
package com.bramefen.newView;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.bramefen.newInfo.info.ListDateTitleInfo;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

public class ListTitleView extends BaseLinearLayout {
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.week_tv)
    TextView mWeekTv;
    @BindView(R.id.income_tv)
    TextView mInComeTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;

    public ListTitleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_title_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initListener(Context context) {


    }

    /**
     * date must be non-null, since each of its four fields is read directly. A null field simply
     * shows an empty text.
     */
    public void setData(int position, ListDateTitleInfo date) {
        mDateTv.setText(date.date);
        mWeekTv.setText(date.week);
        mInComeTv.setText(date.income);
        mPayTv.setText(date.pay);


    }
}
