package com.bramefen.base;

/**
 * Tab indexes of MainActivity posted in GoldCountEvent: 0 list, 1 tasks, 2 quiz or add-record,
 * 3 chart or game, 4 me.
 */
public class AppConstants {

    // 切换到任务页
    private static final int TASK_TAB = 1;

    // 开关102打开时默认选中的页
    public static final int DEFAULT_TAB = TASK_TAB;

    // 领奖弹窗"更多赚钱任务"
    public static final int MORE_TASKS_TYPE = TASK_TAB;

    // 新人奖励弹窗确定
    public static final int GOLD_EVENT_TYPE = TASK_TAB;

    // 答题页"获取更多"
    public static final int GET_MORE_TYPE = TASK_TAB;
}
