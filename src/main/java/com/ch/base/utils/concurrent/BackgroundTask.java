/*
 * Runs work off the main thread and returns its result on the main thread. execute calls
 * onPreExecute on the caller's thread, then has the shared pool run a FutureTask around a worker
 * that calls runInBackground and posts finish to the main thread. The started and cancelled flags
 * link the worker, the future's done hook and cancel: done posts a result only if the worker never
 * began.
 */
package com.ch.base.utils.concurrent;

import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 后台任务抽象类，支持并发和线程优先级的设置
 */

public abstract class BackgroundTask<Params, Progress, Result> {

    /**
     * Set before the future is cancelled, so finish picks onCancelled and publishProgress drops
     * updates.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set as the worker's first step and read by deliverIfNotStarted.
     */
    private final AtomicBoolean started = new AtomicBoolean();

    // 默认为后台线程优先级
    private int priority = Process.THREAD_PRIORITY_BACKGROUND;

    private abstract static class ParamsCallable<Params, Result> implements
            Callable<Result> {
        Params[] params;
    }

    private ParamsCallable<Params, Result> worker = new ParamsCallable<Params, Result>() {

        @Override
        public Result call() throws Exception {
            started.set(true);
            // 设置线程优先级.
            Process.setThreadPriority(priority);

            Result result = runInBackground(this.params);// do the real work
            return postResult(result);
        }
    };

    /**
     * After a normal return started is already set, so done posts nothing again; a failure in
     * runInBackground comes back as an ExecutionException and is rethrown with its cause.
     */
    private PriorityFuture<Result> future = new PriorityFuture<Result>(worker) {
        @Override
        protected void done() {
            try {
                deliverIfNotStarted(get());
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
                throw new RuntimeException(
                        "An error occured while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {
                // Cancelled before the worker ran: finish still runs, with null, and calls
                // onCancelled.
                deliverIfNotStarted(null);
            }
        }
    };

    /**
     * 执行结果的封装处理
     */
    private Result postResult(Result result) {
        TaskExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                finish(result);
            }
        });
        return result;
    }

    private void deliverIfNotStarted(Result result) {
        if (!started.get()) {
            postResult(result);
        }
    }

    /**
     * @return 返回执行结果
     */
    protected abstract Result runInBackground(Params... params);

    /**
     * 运行在Ui线程中的预处理，可用于初始化或显示进度框
     */
    protected abstract void onPreExecute();

    /**
     * @param result 这是runInBackground的返回值。 此方法在主线程中调用。用以通知结果到主从图
     */
    protected void onPostExecute(Result result) {
    }


    protected void onProgressUpdate(Progress... progresses) {

    }

    /**
     * 在后台任务执行时调用此方法，以取得进度更新
     */
    protected final void publishProgress(final Progress... values) {

        if (isCancelled()) {
            return;
        } else {
            TaskExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }

    /**
     * 启动后台任务,不需要再调用Thread.start()方法.
     */
    public void execute(Params... params) {

        // Params reach runInBackground only through this field, so it must be set before the task
        // is submitted.
        this.worker.params = params;

        onPreExecute();
        // Process.THREAD_PRIORITY_FOREGROUND==>-2
        // Process.THREAD_PRIORITY_BACKGROUND==>10

        TaskExecutor.execute(new PriorityTask() {
            @Override
            public void doWork() {
                // Runs the worker on the pool thread; after a normal return the future's done hook
                // follows on this same thread.
                future.run(); // 执行任务变成了执行一个future
            }
        });
    }

    /**
     * 在主线程中分发结果
     */
    private void finish(Result result) {

        if (isCancelled()) {
            onCancelled();
        } else {
            onPostExecute(result);
        }
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * 任务已被取消时，在主线程中代替onPostExecute调用
     */
    protected void onCancelled() {
    }

}
