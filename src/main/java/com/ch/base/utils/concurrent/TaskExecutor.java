/*
 * Gives three places to run work: the main thread's Handler, one HandlerThread that runs its posts
 * one at a time in order, and a shared pool built on first use. The pool's core size comes from
 * the processor count, fixed once in the static block.
 */
package com.ch.base.utils.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * 异步任务执行器. 其中任务分为3类:<br>
 * 1.需要在主线程上执行的任务. 调用方法<i>postToMain</i><br>
 * 2.在统一线程池中执行的任务. 调用方法<i>execute</i><br>
 * 3.在派生出的Handler中执行的任务. 调用方法<i>postToSingle</i><br>
 */
public class TaskExecutor {

    private static final int MIN_THREADS = 1;
    private static final int MAX_THREADS = 3;
    private static final int KEEP_ALIVE_SECONDS = 1 * 60;

    private static int sCPUCount = 1;

    // 主线程handler, 可执行非IO密集任务
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    // 派生出的HandlerThread实例, 可执行IO密集任务(读写文件)
    private static HandlerThread singleThread = new HandlerThread(
            "single-task-thread");
    private static Handler singleHandler = null;

    // 在其它独立线程中执行的任务, 采用线程池处理
    private static LazyExecutor poolExecutor = null;

    static {
        // 能运算的核心数 = 核心数 - 1
        sCPUCount = Runtime.getRuntime().availableProcessors() - 1;
        // Example: 8 processors give 7, clamped to 3; 1 processor gives 0, raised to 1.
        if (sCPUCount < MIN_THREADS)
            sCPUCount = MIN_THREADS;
        if (sCPUCount > MAX_THREADS)
            sCPUCount = MAX_THREADS;
        // The thread must be started before getLooper, which waits until its Looper exists.
        singleThread.start();
        singleHandler = new Handler(singleThread.getLooper());

        poolExecutor = new DefaultPoolProvider();
    }

    public static void execute(PriorityTask task) {
        poolExecutor.execute(task);
    }

    private static class DefaultPoolProvider extends LazyExecutor {
        @Override
        public ThreadPoolManager createPool() {
            // Core threads sCPUCount, at most MAX_THREADS, idle extra threads kept 60 seconds, and
            // a priority queue so PriorityTask ordering applies.
            return ThreadPoolManager.getPool(
                    "v-read-thread-pool", sCPUCount, MAX_THREADS,
                    KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, true);
        }
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 执行IO密集型任务，比如读写文件，查询数据库等
     */
    public static void postToSingle(PriorityTask task) {
        singleHandler.post(task);
    }

    /**
     * Removes a task that has not yet run from all three places; a task already running is not
     * stopped.
     */
    public void cancel(Runnable task) {
        mainHandler.removeCallbacks(task);
        poolExecutor.remove(task);
        singleHandler.removeCallbacks(task);
    }

}
