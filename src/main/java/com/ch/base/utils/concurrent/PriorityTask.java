/*
 * A Runnable that sets its thread's priority and, when given, its name, then runs doWork followed
 * by onFinished. Tasks compare by their Android priority value, which lets a priority queue order
 * them.
 */
package com.ch.base.utils.concurrent;

import android.os.Process;
import android.text.TextUtils;

/**
 * 设置了默认线程优先级的后台任务抽象类。 相较Thread来说，此类在线程创建和运行之间增加了一步: 线程优先级设置.
 */

public abstract class PriorityTask implements Comparable<Object>, Runnable {

    private int priority = Process.THREAD_PRIORITY_BACKGROUND;

    private String threadName;

    /**
     * The other object must be a PriorityTask, or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        // 根据任务的优先级, 进行任务的自动排序
        return comparePriority((PriorityTask) another);
    }

    public PriorityTask() {

    }

    /**
     * @param priority ,使用Process中定义的优先级
     */
    public PriorityTask(int priority) {

        // Negative values are rejected here, so the foreground level -2 can only be set through
        // setPriority.
        if (priority < 0)
            throw new IllegalArgumentException();
        this.priority = priority;
    }

    /**
     * @param name 设置线程名称
     */

    public PriorityTask(String name) {
        this.threadName = name;
    }

    /**
     * 此处定义如何比较Task间的优先级
     */
    public final int comparePriority(PriorityTask object) {
        // A larger value compares greater; a priority queue takes the least first, so a task at -2
        // (foreground) comes out before one at 10 (background).
        return priority > object.priority ? 1 : priority < object.priority ? -1
                : 0;
    }

    /**
     * 内部会自动调用此方法
     */
    @Override
    public final void run() {
        Process.setThreadPriority(priority);

        if (!TextUtils.isEmpty(threadName)) {
            Thread.currentThread().setName(threadName);
        }

        doWork();

        onFinished();
    }

    public int getPriority() {
        return priority;
    }

    public abstract void doWork();

    /**
     * 工作线程结束后执行; 可在子类重写此方法
     */
    public void onFinished() {
    }

    public PriorityTask setPriority(int priority) {
        this.priority = priority;
        return this;
    }


    public PriorityTask setName(String name) {
        this.threadName = name;
        return this;
    }

    public String getName() {
        return this.threadName;
    }

}
