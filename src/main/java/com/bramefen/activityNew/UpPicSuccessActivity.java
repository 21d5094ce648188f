/*
 * Shows a confirmation screen that loads a native express ad into its container once the activity
 * is created. Tapping OK closes the screen and posts a GoldCountEvent carrying
 * MainTabIndex.TAB_INDEX_1 on the default EventBus.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramefen.ad.AdLoader;
import com.bramefen.activity.BaseActivityNew;
import com.bramefen.goldevent.GoldCountEvent;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.activity.wapper.mainPage.MainTabIndex;

import org.greenrobot.eventbus.EventBus;

public class UpPicSuccessActivity extends BaseActivityNew {

    @BindView(R.id.ad_container)
    LinearLayout mAdContainer;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpPicSuccessActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, such
        // as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.up_pic_suc_activity;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        loadAd();
    }

    @OnClick(R.id.btn_ok)
    public void clickBtn() {
        // finish() only schedules the close, so the event below is still posted from this call.
        finish();
        EventBus.getDefault().post(new GoldCountEvent(MainTabIndex.TAB_INDEX_1));
    }

    private void loadAd() {
        // The ad goes into mAdContainer, so this needs the bound container from the view binding.
        new AdLoader().showNativeExpressAd(context,"",690, 380, mAdContainer);
    }
}
