/*
 * Base for task cards. setData stores the TaskInfo, and a subclass such as TaskLuckyView calls
 * openActivity and reportPageRouter from its click handler. Both methods read that stored task.
 */
package com.bramefen.newView;

import android.content.Context;
import android.util.AttributeSet;

import com.ch.base.utils.ToastUtils;
import com.bramefen.activityNew.WebViewActivity;
import com.bramefen.newInfo.info.TaskInfo;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.pc.chui.ui.layout.BaseLinearLayout;

abstract public class TastBaseView extends BaseLinearLayout {

    TaskInfo taskInfo;

    public TastBaseView(Context context) {
        super(context);
    }

    public TastBaseView(Context context, AttributeSet attrs) {
        // Passes a default style of 0 explicitly to the three-argument superclass constructor.
        super(context, attrs, 0);
    }

    @Override
    protected void initView(Context context) {
    }

    @Override
    protected void initData(Context context) {
    }

    public void setData(TaskInfo data) {
        taskInfo = data;
    }

    public void openActivity() {
        // The page can only open after setData has supplied a task; otherwise an error toast is
        // shown.
        if (taskInfo != null) {
            WebViewActivity.start(getContext(), taskInfo);
        }else{
            ToastUtils.showError("数据异常，打开活动失败");
        }
    }

    /**
     * 上报页面跳转
     */
    public void reportPageRouter() {
        CommonParams commonParams = new CommonParams();
        // The event is still reported when no task is set, but with an empty CommonParams and no
        // event name.
        if (taskInfo != null) {
            commonParams.activityType = taskInfo.activityType;
            commonParams.activityId = taskInfo.activityId;
            commonParams.activityUrl = taskInfo.activityUrl;
            commonParams.eventName = "点击每个活动";
        }
        EventReporter.reportEventObject("page_router_click", commonParams);
    }
}
