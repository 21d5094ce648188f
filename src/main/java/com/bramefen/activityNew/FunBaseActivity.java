/*
 * Base screen for activity pages. On creation it reads a TaskInfo from the launching intent and
 * looks up the ad position ids for its activity type. It then requests the activity detail and the
 * task detail, and hands each result to an abstract hook that a subclass implements. Rewards are
 * granted from a task detail through grantReward, which shows a reward dialog or an ad depending
 * on the award and the ad settings. Most branches end in onRewardFinished, which clears the cached
 * detail and reloads it. A boolean flag guards each of the three network requests, so a repeat
 * call made while one is in flight returns without sending.
 */
package com.bramefen.activityNew;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.activity.BaseActivityNew;
import com.bramefen.ad.AdBase2;
import com.bramefen.ad.FullScreenAdHelper;
import com.bramefen.ad.RewardVideoAdHelper;
import com.bramefen.dialog.NewRewardDialog;
import com.bramefen.dialog.RedBagDialog;
import com.bramefen.dialog.UseUpDialog;
import com.bramefen.manager.ActivityApi;
import com.bramefen.manager.StartUpManager;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventRecord;
import com.bramefen.tracking.EventReporter;
import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newInfo.info.ChildActivityWebViewInfo;
import com.bramefen.newInfo.info.TaskDetailInfo;
import com.bramefen.newInfo.info.TaskInfo;
import com.bramefen.newInfo.requst.TaskDetailRequest;
import com.bramefen.newInfo.result.TaskDetailResult;
import com.bramefen.utils.DialogUtils;
import com.bramefen.utils.JsonUtils;
import com.bramefen.utils.RandomUtils;
import com.lee.orange.record.books.R;
import com.pc.chui.widget.dialog.LoadingDialog;

import java.io.Serializable;

/**
 * 请求活动详情，请求任务详情
 * 完成后调用onActivityDetailLoaded，onTaskDetailLoaded
 */
public abstract class FunBaseActivity extends BaseActivityNew
{
    /**
     * Intent extra key for the launching TaskInfo; afterCreate finishes the screen when nothing is
     * stored under it.
     */
    public static final String INFO_KEY ="info";
    /**
     * Set in afterCreate from the intent; its activityType keys every detail request and ad-id
     * lookup, so the load methods depend on it being set first.
     */
    public TaskInfo taskInfo;
    /**
     * Latest task detail; null before the first response, after a failed or empty one, and after
     * onRewardFinished.
     */
    public TaskDetailInfo taskDetailInfo;
    /**
     * Ad position ids for this activity type, read by every reward dialog and ad below.
     */
    public AdIdsDetail adIdsDetail;
    /**
     * Filled only by a successful loadActivityDetail, so it can still be null when a reward is
     * granted.
     */
    public ActivityDetailInfo activityDetailInfo;
    @Override
    protected int getLayoutId()
    {
        return 0;
    }

    @Override
    protected void initViews()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Applied before super.onCreate, so the status bar style is set before the base class's
        // creation steps run.
        setTransparentStatusBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2(Bundle savedInstanceState)
    {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
        // A missing extra shows a toast and finishes; otherwise the value is cast to TaskInfo, so
        // any other serializable type under this key throws ClassCastException.
        Serializable extra=getIntent().getSerializableExtra(INFO_KEY);
        if (extra==null)
        {
            ToastUtils.showMessage("数据异常，请刷新页面！");
            finish();
        }else
        {
            taskInfo= (TaskInfo) extra;
            adIdsDetail= StartUpManager.getInstance().getAdIdsDetail(taskInfo.activityType);
            LogUtil.info("活动广告adIdsDetail:"+adIdsDetail.toString());
            // The first load shows no loading dialog.
            loadTaskDetail(false);
        }
    }

    /**
     * True while the participate request is in flight; showJsError reads it to tell the user that
     * data is still loading.
     */
    public boolean isTaskDetailRequesting;
    /**
     * Calls loadActivityDetail first and unconditionally, so a call dropped by the guard below can
     * still refresh the activity detail. It then posts the activity type to the participate
     * endpoint, and withLoading controls a loading dialog that both callbacks hide.
     */
    public void loadTaskDetail(final boolean withLoading)
    {
        loadActivityDetail();
        LogUtil.info("reqTaskDetailInfo-请求-------");
        if (isTaskDetailRequesting)
        {
            return;
        }
        isTaskDetailRequesting=true;
        TaskDetailRequest request=new TaskDetailRequest();
        request.activityType=taskInfo.activityType;
        if (withLoading)
        {
            showLoading();
        }
        LogUtil.info("获取活动详情-请求-------");
        NetRequest.postParam("https://api.demo.example/userActivity/participate", request,TaskDetailResult.class,new BaseCallback()
        {
            @Override
            public void onData(Object value)
            {
                isTaskDetailRequesting=false;
                if (withLoading)
                {
                    hideLoading();
                }
                // A null value clears the field without calling onTaskDetailLoaded, so subclasses
                // are told only about non-null details.
                if (value!=null)
                {
                    LogUtil.info("获取活动详情-成功");
                    taskDetailInfo= (TaskDetailInfo) value;
                    onTaskDetailLoaded(taskDetailInfo);
                }else
                {
                    taskDetailInfo=null;
                    LogUtil.info("获取活动详情-失败");
                }
            }

            // onFailure is handled as the failure path here. It clears the in-flight flag and
            // taskDetailInfo, so showJsError and reloadReward see no detail.
            @Override
            public void onFailure(ApiStatus apiStatus)
            {
                isTaskDetailRequesting=false;
                if (withLoading)
                {
                    hideLoading();
                }
                LogUtil.info("获取活动详情-失败");
                taskDetailInfo=null;
            }
        });
    }

    /**
     * Grants again from the cached detail with showDouble false; once onRewardFinished has cleared
     * the field, this reaches grantReward's null branch, which only toasts and reloads.
     */
    public void reloadReward()
    {
        grantReward(taskDetailInfo,false);
    }

    @OnClick(R.id.btn_back)
    public void onBack()
    {
        finish();
    }

    /**
     * Called from loadTaskDetail's success path with the detail that was just stored in the field.
     */
    public abstract void onTaskDetailLoaded(TaskDetailInfo taskDetailInfo);
    /**
     * Same in-flight guard as the task request, cleared in both callbacks.
     */
    boolean isActivityDetailRequesting;
    public void loadActivityDetail()
    {
        if (isActivityDetailRequesting)
        {
            return;
        }
        isActivityDetailRequesting=true;
        // On success the detail is stored and onActivityDetailLoaded runs. A null value or a
        // failure only logs and leaves any earlier activityDetailInfo in place.
        ActivityApi.getInstance().getActivityDetail(taskInfo.activityType, new BaseCallback()
        {
            @Override
            public void onData(Object value)
            {
                isActivityDetailRequesting=false;
                if (value!=null)
                {
                    LogUtil.info("获取活动详情-成功");
                    activityDetailInfo= (ActivityDetailInfo) value;
                    onActivityDetailLoaded(activityDetailInfo);
                }else
                {
                    LogUtil.info("获取活动详情-失败");
                }
            }

            @Override
            public void onFailure(ApiStatus apiStatus)
            {
                isActivityDetailRequesting=false;
                LogUtil.info("获取活动详情-失败");
            }
        });
    }
    public abstract void onActivityDetailLoaded(ActivityDetailInfo activityDetailInfo);

    /**
     * 达到次数后播放激励视频，再请求活动奖励
     */
    public void showInspireVideoReward(String infoJson)
    {
        // Posted to the main handler because it shows ads and dialogs, and callers may be on
        // another thread. infoJson is JSON for ChildActivityWebViewInfo. Any exception is only
        // printed, and no reward is requested.
        BaseApplication.getMainHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // A null infoJson does nothing.
                if (infoJson!=null)
                {
                    try
                    {
                        ChildActivityWebViewInfo webViewInfo= JsonUtils.fromJson(infoJson,ChildActivityWebViewInfo.class);
                        final String actType=webViewInfo.actType;
                        EventRecord eventRecord= EventReporter.buildInspireVideoAd(new CommonParams("活动达到次数奖励-激励视频 ",adIdsDetail.inspire_video,actType,1L,"",""));
                        String adposid=adIdsDetail.inspire_video;
                        // When the reward video position is disabled, the reward is requested at
                        // once; otherwise it is requested only when the video closes, and
                        // onComplete does nothing.
                        if (StartUpManager.getInstance().isAdEnabled(adposid))
                        {
                            new RewardVideoAdHelper().loadRewardVideo(((Activity) context), adposid, false, eventRecord,new AdBase2.AdCallback()
                            {
                                @Override
                                public void onClose()
                                {
                                    requestActivityReward(actType);
                                }

                                @Override
                                public void onComplete()
                                {

                                }
                            });
                        }else
                        {
                            requestActivityReward(actType);
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 显示js的error
     */
    public void showJsError()
    {
        LogUtil.info("JS调用android回调showError-----");
        // Three outcomes: a request in flight gives a "still loading" alert, and a detail with
        // canParticipateCount 0 opens the exit dialog. Anything else gives a network alert whose
        // confirm and cancel both reload silently. For example, after a failed load taskDetailInfo
        // is null, so the user sees the network alert.
        if (isTaskDetailRequesting)
        {
            DialogUtils.showAlert(context,"数据加载中，请重试", "确定",null);
        }else
        {
            if (taskDetailInfo!=null&&taskDetailInfo.canParticipateCount==0)
            {
                showExitDialog();
            }else
            {
                DialogUtils.showAlert(context, "网络异常，请重试", "确定", new DialogUtils.DialogCallback()
                {
                    @Override
                    public void onConfirm()
                    {
                        loadTaskDetail(false);
                    }

                    @Override
                    public void onCancel()
                    {
                        loadTaskDetail(false);
                    }
                });
            }
        }
    }

    public void showExitDialog()
    {
        // Confirm finishes the screen; cancel leaves it open with no further action.
        UseUpDialog dialog =new UseUpDialog(this, new DialogUtils.DialogCallback()
        {
            @Override
            public void onConfirm()
            {
                finish();
            }

            @Override
            public void onCancel()
            {

            }
        });
        dialog.show();
    }

    /**
     * The parameter shadows the taskDetailInfo field, and claimReward is handed this parameter.
     * A null detail shows a toast and goes to onRewardFinished, which reloads.
     */
    public void grantReward(final TaskDetailInfo taskDetailInfo, boolean showDouble)
    {
        //发奖励
        if (taskDetailInfo!=null)
        {
            LogUtil.error("dev5","taskDetailInfo:"+taskDetailInfo);
            //获取广告事件集合
            AdEventSet eventSet= AdEventSetBuilder.buildEventSet("活动页",adIdsDetail,activityDetailInfo,taskDetailInfo);
            // A positive award opens NewRewardDialog; a zero or negative award goes to the red bag
            // or full-screen branch below.
            if (taskDetailInfo.award>0)
            {
                // showDouble is passed negated: requestActivityReward's true reaches the dialog as
                // false, and reloadReward's false reaches it as true.
                NewRewardDialog rewardDialog=new NewRewardDialog(this, taskDetailInfo.award,taskDetailInfo.awardToken,adIdsDetail.popup_bean,adIdsDetail.inspire_video,adIdsDetail.popup_bean,eventSet,!showDouble,new BaseCallback()
                {
                    @Override
                    public void onData(Object o)
                    {
                        super.onData(o);
                        LogUtil.info("获取奖励-成功");
                        // getExtraAds picks a follow-up ad type from the activity type and the
                        // continuity value; an empty result skips the extra ad and goes straight
                        // to reloading.
                        String adOtherType=StartUpManager.getInstance().getExtraAds(taskInfo.activityType,taskDetailInfo.continuity);
                        LogUtil.error("dev5","adOtherType:"+adOtherType);
                        LogUtil.error("dev5","taskDetailInfo.continuity:"+taskDetailInfo.continuity);
                        if (TextUtils.isEmpty(adOtherType))
                        {
                            onRewardFinished();
                        }else
                        {
                            showAwardByType(adOtherType,taskDetailInfo,eventSet);
                        }
                    }

                    @Override
                    public void onFailure(ApiStatus apiStatus)
                    {
                        super.onFailure(apiStatus);
                        LogUtil.info("获取奖励-失败");
                        ToastUtils.showHint("获取奖励失败，请重试");
                        // Failure reloads with a loading dialog and does not go through
                        // onRewardFinished, so the field keeps its value until that reload
                        // answers.
                        loadTaskDetail(true);
                    }
                });
                rewardDialog.show();
            }else //没有奖励展示红包 或 全屏广告
            {
                // A random draw chooses the branch: a result of 1 takes the red bag path, any
                // other result takes the full-screen video path.
                boolean isShowAdFirst= RandomUtils.nextInt(1,2)==1;
                if (isShowAdFirst)
                {
                    final String posId=adIdsDetail.popup_box;
                    if (StartUpManager.getInstance().isAdEnabled(posId))
                    {
                        // The red bag dialog receives the award and the token itself; both of its
                        // outcomes end in onRewardFinished.
                        RedBagDialog dialog=new RedBagDialog(this, taskDetailInfo.award,taskDetailInfo.awardToken,posId,eventSet.redBagAd,new BaseCallback()
                        {
                            @Override
                            public void onData(Object o)
                            {
                                onRewardFinished();
                            }

                            @Override
                            public void onFailure(ApiStatus apiStatus)
                            {
                                onRewardFinished();
                            }
                        });
                        dialog.show();
                    }else
                    {
                        // With the red bag position disabled, this path reloads without calling
                        // claimReward.
                        onRewardFinished();
                    }
                }else
                {
                    final String posId=adIdsDetail.full_video;
                    if (StartUpManager.getInstance().isAdEnabled(posId))
                    {
                        new FullScreenAdHelper().loadFullScreenAd(this,posId,eventSet.fullVideoAd,new AdBase2.AdCallback()
                        {
                            @Override
                            public void onClose()
                            {
                                // The claim is made only when the ad closes; onComplete is
                                // ignored. A disabled position claims at once.
                                claimReward(taskDetailInfo);
                            }

                            @Override
                            public void onComplete()
                            {

                            }
                        });
                    }else
                    {
                        claimReward(taskDetailInfo);
                    }
                }
            }
        }else
        {
            ToastUtils.showMessage("获取金币失败，请重试");
            onRewardFinished();
        }
    }

    /**
     * 按类型展示额外的广告
     */
    public void showAwardByType(String cardType, final TaskDetailInfo taskDetailInfo, AdEventSet eventSet)
    {
        // cardType is compared exactly with three strings. Any other value does nothing, so no
        // reload follows. Unlike the other two types, the red bag is shown without an isAdEnabled
        // check.
        if (cardType.equals("popup_box")) //红包
        {
            RedBagDialog dialog=new RedBagDialog(this, taskDetailInfo.award,taskDetailInfo.awardToken,adIdsDetail.popup_box,eventSet.redBagAd,new BaseCallback()
            {
                @Override
                public void onData(Object o)
                {
                    onRewardFinished();
                }

                @Override
                public void onFailure(ApiStatus apiStatus)
                {
                    onRewardFinished();
                }
            });
            dialog.show();
        }else if (cardType.equals("full_video")) //全屏广告
        {
            final String posId=adIdsDetail.full_video;
            if (StartUpManager.getInstance().isAdEnabled(posId))
            {
                new FullScreenAdHelper().loadFullScreenAd(this,posId,eventSet.fullVideoAd,new AdBase2.AdCallback()
                {
                    @Override
                    public void onClose()
                    {
                        onRewardFinished();
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
            }else
            {
                onRewardFinished();
            }
        }else if (cardType.equals("inspire_video")) //激励视频
        {
            final String posId=adIdsDetail.inspire_video;
            if (StartUpManager.getInstance().isAdEnabled(posId))
            {
                new RewardVideoAdHelper().loadRewardVideo(((Activity) context), posId, false, eventSet.inspireVideoAd,new AdBase2.AdCallback()
                {
                    @Override
                    public void onClose()
                    {
                        onRewardFinished();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
            }else
            {
                onRewardFinished();
            }
        }
    }

    /**
     * Redeems the awardToken through ActivityApi.getAward with a first argument of 1. Both
     * outcomes go to onRewardFinished, so a failed claim is not retried here. A null detail shows
     * a hint and reloads with a loading dialog.
     */
    public void claimReward(TaskDetailInfo taskDetailInfo)
    {
        if (taskDetailInfo==null)
        {
            ToastUtils.showHint("领取失败，请重试");
            loadTaskDetail(true);
            return;
        }
        ActivityApi.getAward(1,taskDetailInfo.awardToken,new BaseCallback()
        {
            @Override
            public void onData(Object value)
            {
                LogUtil.info("获取奖励-成功");
                onRewardFinished();
            }

            @Override
            public void onFailure(ApiStatus apiStatus)
            {
                LogUtil.info("获取奖励-失败");
                onRewardFinished();
            }
        });
    }

    public void onRewardFinished()
    {
        // Cleared before reloading so a spent awardToken cannot be granted again by reloadReward.
        // It stays null if the reload fails or is dropped by the in-flight guard.
        taskDetailInfo = null;
        loadTaskDetail(false);
    }

    /**
     * Guards requestActivityReward so a second trigger during the request is dropped; cleared in
     * both callbacks.
     */
    boolean isRewardRequesting;
    public void requestActivityReward(String actType)
    {
        if (isRewardRequesting)
        {
            return;
        }
        isRewardRequesting=true;
        LoadingDialog.show(context);
        // Fetches a fresh detail for actType and grants from it with showDouble true. The result
        // is not stored in taskDetailInfo and travels only as grantReward's parameter. A null
        // value reaches grantReward's toast-and-reload branch.
        ActivityApi.getInstance().getTaskDetail(actType, new BaseCallback()
        {
            @Override
            public void onData(Object value)
            {
                LoadingDialog.dismiss();
                isRewardRequesting=false;
                final TaskDetailInfo detailInfo= (TaskDetailInfo) value;
                grantReward(detailInfo,true);
            }

            @Override
            public void onFailure(ApiStatus apiStatus)
            {
                LoadingDialog.dismiss();
                isRewardRequesting=false;
                ToastUtils.showHint("获取活动奖励失败，请重试");
            }
        });

    }
}
