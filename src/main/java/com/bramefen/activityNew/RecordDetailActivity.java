/*
 * Shows one saved record received as a serializable extra, filling amount, type label, category
 * name, time and remark, and adds a bottom ad when the detail-page ad id is enabled. Edit passes
 * the same record to RecordEditActivity and closes this screen, delete asks for confirmation and
 * closes after the server replies, and start builds the launching intent under the same extra key.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.admodel.utils.AmountFormatter;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.DateUtils;
import com.ch.base.utils.ToastUtils;
import com.bramefen.activity.BaseActivityNew;
import com.bramefen.base.AppConfig;
import com.bramefen.base.Categories;
import com.bramefen.manager.ActivityApi;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.RecordItemDetial;
import com.bramefen.newView.ad.adview.AdFull;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.bramefen.utils.DialogUtils;
import com.lee.orange.record.books.R;

import java.io.Serializable;
import java.util.Date;

public class RecordDetailActivity extends BaseActivityNew {
    @BindView(R.id.ad_container)
    LinearLayout mAdContainer;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.moeney_et)
    TextView mMoneyEt;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.remark_et)
    TextView mRemarkEt;

    /**
     * Extra key shared by start when writing and afterCreate when reading.
     */
    public static String EXTRA_DETAIL = "date_info";

    RecordItemDetial detail;

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_detial_activity;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {


        // Without the extra the labels stay empty and loadAd is not called.
        Serializable extra = getIntent().getSerializableExtra(EXTRA_DETAIL);
        if(extra != null){
            detail = (RecordItemDetial)extra;
            if(detail != null){
                mMoneyEt.setText(AmountFormatter.format(detail.amount));
                mTypeTv.setText(AppConfig.getTypeLabel(detail.categoryType));
                String categoryName = Categories.findCategoryName(detail.categoryCode);
                mCategoryTv.setText(categoryName);
                // The category name is looked up from the code and used for both the label and the
                // title bar.
                getTitleBar().setTitle(categoryName);
                // creatTime is in seconds and is multiplied by 1000 for Date, e.g. 1700000000
                // becomes 1700000000000 ms; zero or below leaves the time label unset.
                if(detail.creatTime > 0){
                    Date date = new Date(detail.creatTime * 1000);
                    mTimeTv.setText(DateUtils.formatDateTime(date));
                }
                mRemarkEt.setText(detail.remark);
            }else {
                ToastUtils.show("数据异常，请重试");
            }
            loadAd();
        }

    }


    public void loadAd(){
        StartUpManager startUpManager = StartUpManager.getInstance();
        // The ad id comes from the page_bottom slot of the act_jz detail config; when it is
        // disabled the container is hidden so it takes no space.
        final String adId = startUpManager.getAdIdsDetail("act_jz").page_bottom;
        boolean adEnabled = startUpManager.isAdEnabled(adId);
        if(adEnabled){
            AdFull adFull = new AdFull(context);
            CommonParams commonParams = new CommonParams();
            commonParams.activityType = "act_jz";
            commonParams.adId = adId;
            commonParams.eventName = "记账详情页广告";
            adFull.setAdTrckerInfo(EventReporter.buildPageAd(commonParams));
            adFull.loadAds(adId,1);
            mAdContainer.addView(adFull);
        }else {
            mAdContainer.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btn_edit)
    public void clickBtnEdit() {
        // This screen closes right after launching the editor, so the back stack does not return
        // to it.
        RecordEditActivity.launch(context, detail);
        finish();
    }

    @OnClick(R.id.btn_del)
    public void clickBtnDel() {
        DialogUtils.showConfirmDialog(this, "确定要删除？", "确定", new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                // Delete runs only with a loaded record, and the screen closes only from onData,
                // so a failed delete leaves it open.
                if(detail != null){
                    ActivityApi.getInstance().deleteRecord(detail.id, new BaseCallback() {
                        @Override
                        public void onData(Object object) {
                            super.onData(object);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }




    public static void start(Context context, RecordItemDetial detialInfo) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        // NEW_TASK lets start be called with a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DETAIL, detialInfo);
        context.startActivity(intent);
    }
}
