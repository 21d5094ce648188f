/*
 * Shows the user's gold balance and conversion rate, offers a list of withdrawal amounts, and
 * submits the chosen amount as a withdrawal request. After creation, loadUserGold fills
 * proportion, the balance texts and changeMoneyList, then selects the first amount; loadAd either
 * fills the bottom ad slot or hides it. Item clicks go through selectItem, which keeps one checked
 * entry and copies its amount into selectedMoney. The confirm button reads selectedMoney and
 * proportion; a zero selectedMoney, as before the data arrives, stops the request, and a
 * successful result closes the activity.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.admodel.utils.AmountFormatter;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bramefen.activity.BaseActivityNew;
import com.bramefen.event.DataEvent;
import com.bramefen.manager.ActivityApi;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.ChangeMoneyListItemInfo;
import com.bramefen.newInfo.info.UserGlodInfo;
import com.bramefen.newInfo.requst.ChangeMoneyRequest;
import com.bramefen.newInfo.result.ChangeMoneyResult;
import com.bramefen.newView.RecyclerviewChangeMoney;
import com.bramefen.newView.ad.adview.AdFull;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.lee.orange.record.books.R;
import com.pc.chui.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ChangeMoenyActivity extends BaseActivityNew {
    @BindView(R.id.ad_layout)
    LinearLayout mAdContainer;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.tip_tv2)
    TextView mTipTv2;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.gold_total_tv)
    TextView mTotalGoldTv;
    @BindView(R.id.glod_today_tv)
    TextView mGoldTv;
    @BindView(R.id.listview)
    RecyclerviewChangeMoney mRecyclerviewChangeMoney;
    /**
     * Built from the server's template amounts in loadUserGold and null until that callback runs.
     * Item positions from the list view index into it.
     */
    ArrayList<ChangeMoneyListItemInfo> changeMoneyList;

    /**
     * Amount of the checked entry, in the unit shown as 元. A value of 0 means nothing is chosen,
     * and it blocks onClickChange.
     */
    double selectedMoney = 0;

    /**
     * Gold units per one 元, taken from the server. It is used for the displayed totals and also to
     * turn selectedMoney into the requested gold quota.
     */
    long proportion;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context, such as an
     * application context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeMoenyActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_money_activity;
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        finish();
    }

    @Override
    protected void initData2(Bundle bundle) {

    }

    @Override
    protected void initViews() {
        mRecyclerviewChangeMoney.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                selectItem(changeMoneyList, position);
            }
        });
    }

    /**
     * Marks only the entry at index as checked, clears the others, and then rebinds the list view.
     * An index outside the list clears every check but leaves selectedMoney at its previous value.
     * A null list changes nothing.
     */
    public void selectItem(ArrayList<ChangeMoneyListItemInfo> list, int index) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final ChangeMoneyListItemInfo info = list.get(i);
                if (i == index) {
                    selectedMoney = info.mMoney;
                    info.isCheck = true;
                } else {
                    info.isCheck = false;
                }
            }
            mRecyclerviewChangeMoney.setData(changeMoneyList);
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        loadUserGold();
        loadAd();
    }

    public void loadAd() {
        StartUpManager startUpManager = StartUpManager.getInstance();
        // The bottom slot id comes from the start-up configuration for the withdrawal page. If
        // that id is not enabled, the container is hidden rather than left empty.
        String adId = startUpManager.getAdIdsDetail("act_withdraw").page_bottom;
        if (startUpManager.isAdEnabled(adId)) {
            AdFull adFull = new AdFull(context);
            CommonParams tracking = new CommonParams();
            tracking.activityType = "act_withdraw";
            tracking.adId = adId;
            tracking.eventName = "提现页广告";
            adFull.setAdTrckerInfo(EventReporter.buildPageAd(tracking));
            adFull.loadAds(adId, 1);
            mAdContainer.addView(adFull);
        } else {
            mAdContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.up_ll)
    public void upImage() {
        UpPicActivity.start(this);
    }

    public void loadUserGold() {
        ActivityApi.getInstance().refreshUserGold(new ActivityApi.UserGoldCallback() {
            @Override
            public void onLoaded(UserGlodInfo userGlodInfo) {
                LogUtil.error("info:" + userGlodInfo);
                // proportion is stored before any text uses it, because the tips, the money figure
                // and later requests all depend on it.
                proportion = userGlodInfo.proportion;
                long totalAward = userGlodInfo.totalAward;
                mTotalGoldTv.setText(String.valueOf(totalAward));
                mGoldTv.setText(String.valueOf(userGlodInfo.todayAward));
                mTipTv.setText(proportion + "金豆 ≈ 1元");
                mTipTv2.setText("金豆只能兑换" + proportion + "的倍数");
                // Float division turns the gold total into money. For example, totalAward 25000
                // with proportion 10000 gives 2.5 before formatting.
                mMoneyTv.setText(AmountFormatter.format((float) totalAward / proportion) + "元");
                double[] moneyList = userGlodInfo.withdrawalTemplateList;
                // A null template list leaves changeMoneyList and selectedMoney untouched, so the
                // confirm button keeps refusing.
                if (moneyList != null) {
                    changeMoneyList = new ArrayList<>();
                    for (int i = 0; i < moneyList.length; i++) {
                        ChangeMoneyListItemInfo info = new ChangeMoneyListItemInfo(moneyList[i]);
                        changeMoneyList.add(info);
                    }
                    // Preselects the first amount so the button works without a tap. An empty
                    // template array selects nothing, and selectedMoney stays 0.
                    selectItem(changeMoneyList, 0);
                }
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onClickChange() {
        // Stops clicks that come before the gold data arrives or when no amount has been chosen.
        if (selectedMoney == 0) {
            ToastUtils.showError("兑换异常,请选择提现金额");
            return;
        }
        final ChangeMoneyRequest request = new ChangeMoneyRequest();
        // Converts money back to gold. For example, selectedMoney 0.3 with proportion 10000 gives
        // a quota of 3000.0.
        request.withdrawalQuota = selectedMoney * proportion;
        LoadingDialog.show(context);
        NetRequest.postParam("https://mapi.ledgerbooks.example/withdrawal/apply", request, ChangeMoneyResult.class, new BaseCallback() {
            @Override
            public void onData(Object result) {
                LoadingDialog.dismiss();
                // The result is read as a Boolean. A null or false result counts as a failed
                // withdrawal and keeps the page open.
                if (result != null && (boolean) result) {
                    ToastUtils.showSuccess("兑换成功");
                    // Broadcasts the page key on the default EventBus so that subscribers can
                    // react to the withdrawal before this page closes.
                    EventBus.getDefault().post(new DataEvent("act_withdraw"));
                    finish();
                } else {
                    ToastUtils.showError("兑换失败");
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                LoadingDialog.dismiss();
                // Shows the server's message when there is one, and a generic failure text
                // otherwise.
                if (!TextUtils.isEmpty(status.getMsg())) {
                    ToastUtils.showError(status.getMsg());
                } else {
                    ToastUtils.showError("兑换失败");
                }
            }
        });
        // The click report is sent as soon as the request is queued, with the gold quota as
        // subtype, so it does not show whether the withdrawal succeeded.
        CommonParams params = new CommonParams();
        params.subtype = String.valueOf(request.withdrawalQuota);
        EventReporter.reportEventObject("withdraw_click", params);
    }

}
