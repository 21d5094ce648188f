/*
 * Shows one cumulative milestone: a count in size_tv, a gold amount string in gold_tv and a level
 * icon chosen by position. CumulativeView builds one item per list entry and calls setSize and
 * then setGold. initView and initData do nothing, so an item shows nothing meaningful until these
 * two setters are called.
 */
package com.bramefen.game.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

public class CumulativeItemView extends BaseLinearLayout {


    @BindView(R.id.size_tv)
    TextView mSizeTv;
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.icon_img)
    ImageView mIconImg;

    public CumulativeItemView(Context context) {
        super(context);
    }

    public CumulativeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cumulative_item_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initData(Context context) {

    }

    /**
     * postion values 0 to 4 map to lv1 through lv5. Any other value, including negatives and
     * positions past the fifth, shows lv5.
     */
    public void setSize(int size,int postion){
        mSizeTv.setText(String.valueOf(size));
        switch (postion){
            case 0:
                mIconImg.setImageResource(R.drawable.lv1);
                break;
            case 1:
                mIconImg.setImageResource(R.drawable.lv2);
                break;
            case 2:
                mIconImg.setImageResource(R.drawable.lv3);
                break;
            case 3:
                mIconImg.setImageResource(R.drawable.lv4);
                break;
            case 4:
                mIconImg.setImageResource(R.drawable.lv5);
                break;
            default:
                mIconImg.setImageResource(R.drawable.lv5);
        }
    }

    /**
     * The string is shown exactly as given. CumulativeView passes the award amount converted by
     * string concatenation.
     */
    public void setGold(String gold){
        mGoldTv.setText(gold);
    }


}
