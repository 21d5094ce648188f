/*
 * A DoubleRewardDialog variant with its own layout. Once the countdown ends, keep-on becomes a
 * "不领取" button that only dismisses.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;

import com.ch.base.net.BaseCallback;
import com.bramefen.tracking.AdEventSet;
import com.lee.orange.record.books.R;

public class HasSignDialog extends DoubleRewardDialog{

    public HasSignDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, callback);
    }

    @Override
    public int getLayoutId(){
        return R.layout.get_has_sign_dialog;
    }

    @Override
    public void enableKeepOn(){
        keepOnText.setText("不领取");
        keepOnText.setClickable(true);
        // This replaces onGetClickListener, so the button closes without submitting any claim.
        // buttonText is ignored because the parent method is not called.
        keepOnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
