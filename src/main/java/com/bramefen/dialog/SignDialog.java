/*
 * A sign-in reward popup built on DoubleRewardDialog. After the parent builds the view,
 * bindSignInfo writes the sign-in tip and picks a day image from signDrawables. The unlocked
 * keep-on button reads "我知道了" and still claims through onGetClickListener.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.bramefen.newInfo.info.ActivityDetailChildInfo;
import com.bramefen.tracking.AdEventSet;
import com.lee.orange.record.books.R;

public class SignDialog extends DoubleRewardDialog{
    int signDay;
    /**
     * Seven images, one per day, indexed by signDay - 1.
     */
    int[] signDrawables = new int[]{R.drawable.tc_qd_0day1, R.drawable.tc_qd_0day2, R.drawable.tc_qd_0day3, R.drawable.tc_qd_0day4, R.drawable.tc_qd_0day5, R.drawable.tc_qd_0day6, R.drawable.tc_qd_0day7};
    public SignDialog(Activity activity, int signDay, ActivityDetailChildInfo signInfo, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, callback);
        this.signDay = signDay;
        // This runs after the parent constructor's init, so contentView already exists for the
        // lookups.
        bindSignInfo(signInfo);
    }

    @Override
    public int getLayoutId(){
        return R.layout.get_sign_dialog;
    }

    public void bindSignInfo(ActivityDetailChildInfo signInfo){
        if (signInfo != null) {
            int award = signInfo.award;
            int day = signInfo.continuityCondition;
            TextView dayTv = contentView.findViewById(R.id.sign_day_tv);
            // The tip is formatted with signDay, the info's continuityCondition and its award, in
            // that order.
            dayTv.setText(activity.getString(R.string.sign_success_tip, signDay, day, award));
        }
        ImageView img = contentView.findViewById(R.id.sign_day_img);
        // For example, signDay 3 gives index 2 and tc_qd_0day3, while signDay 8 or more falls back
        // to tc_qd_day0.
        if (signDay - 1 < 7) {
            img.setImageResource(signDrawables[signDay - 1]);
        } else {
            img.setImageResource(R.drawable.tc_qd_day0);
        }
    }

    @Override
    public void enableKeepOn(){
        keepOnText.setText("我知道了");
        keepOnText.setClickable(true);
    }
}
