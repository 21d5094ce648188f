/*
 * Task tab fragment that fetches the user's task list from the task-list endpoint and rebuilds its
 * cards from the result. initData loads the list once, and pull-to-refresh reloads both the
 * sign-in card and the list. Every response or failure calls refreshComplete before anything else,
 * and a list payload is then redrawn by showTaskList.
 */
package com.bramefen.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.newInfo.info.TaskInfo;
import com.bramefen.newInfo.requst.TaskListRequest;
import com.bramefen.newInfo.result.TaskListResult;
import com.bramefen.newView.TaskItemView;
import com.bramefen.newView.TaskLuckyView;
import com.bramefen.newView.TaskSignView;
import com.lee.orange.record.books.R;

import java.util.ArrayList;

/**
 * 任务页: the sign-in card on top, then one card per task of the task list. A web-page task
 * (activityUrl starting with "http") gets the lucky card; every other task a TaskItemView.
 */
public class TaskFrame extends BaseFreshFrame {

    TaskSignView mTaskSignView;
    TaskLuckyView mTaskLuckyView;
    LinearLayout mTaskListLl;

    @Override
    protected int getLayoutId() {
        return R.layout.task_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTaskSignView = findView(R.id.task_sign_view);
        mTaskLuckyView = findView(R.id.task_lucky_view);
        mTaskListLl = findView(R.id.task_list_ll);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        loadTaskList();
    }

    /**
     * Pull-to-refresh reloads the sign-in card and the task list.
     */
    @Override
    public void onRefresh() {
        mTaskSignView.refreshDetail();
        loadTaskList();
    }

    public void loadTaskList() {
        TaskListRequest request = new TaskListRequest();
        NetRequest.postParam("https://api.example/userActivity/list", request, TaskListResult.class, new BaseCallback() {

            @Override
            public void onData(Object data) {
                // Called first on every branch, so the refresh state ends even when the payload is
                // not a list.
                refreshComplete();
                // The task list is expected to arrive as an ArrayList of TaskInfo. Any other
                // payload is only logged, and the current cards stay as they are.
                if (data instanceof ArrayList) {
                    showTaskList((ArrayList<TaskInfo>) data);
                } else {
                    LogUtil.info("获取任务列表失败");
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                refreshComplete();
                LogUtil.info("获取任务列表失败 status:" + status.toString());
            }
        });
    }

    public void showTaskList(ArrayList<TaskInfo> list) {
        // Clearing first keeps a refresh from appending a second copy of every card.
        mTaskListLl.removeAllViews();
        // Hidden again so that the loop below can treat GONE as the flag meaning no web task has
        // been placed yet.
        mTaskLuckyView.setVisibility(View.GONE);
        for (TaskInfo info : list) {
            // Only the first web task takes the lucky card, and later ones become ordinary items.
            // For example, tasks [A http, B http, C] give A the lucky card and B and C item views.
            if (mTaskLuckyView.getVisibility() == View.GONE
                    && info.activityUrl != null && info.activityUrl.startsWith("http")) {
                mTaskLuckyView.setData(info);
                mTaskLuckyView.setVisibility(View.VISIBLE);
            } else {
                TaskItemView itemView = new TaskItemView(attachedActivity);
                itemView.setData(info);
                mTaskListLl.addView(itemView);
            }
        }
    }
}
