/*
 * Keeps one ThreadPoolExecutor per name in a static map. Tasks an executor rejects go into that
 * pool's pending queue, and a single scheduler thread, started by the first pool built, moves one
 * of them back every 1.5 seconds. remove clears a task from both the pending queue and the
 * executor's work queue.
 */
package com.ch.base.utils.concurrent;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类，框架内部管理若干个线程池
 */

public class ThreadPoolManager {

    private ThreadPoolExecutor executor = null;
    private Byte[] lock = new Byte[0];

    private Queue<Runnable> pendingQueue = new ConcurrentLinkedQueue<Runnable>();

    private static ScheduledExecutorService scheduler = null;

    private static HashMap<String, ThreadPoolManager> pools = new HashMap<String, ThreadPoolManager>();

    private String name = null;

    /**
     * @param keepAliveTime 线程存活时间, 单位由timeUnit指定
     * @param maxPoolSize   最大线程池大小
     */

    private ThreadPoolManager(int coreThreadCount, int maxPoolSize,
                                         long keepAliveTime, TimeUnit timeUnit,
                                         boolean isQueuePriority) {

        // Reached only from getPool under the map's lock, so one scheduler is made; its drainer
        // belongs to the pool being built here, which is the first one.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new QueueDrainer(), 0, 1500,
                    TimeUnit.MILLISECONDS);
        }

        BlockingQueue<Runnable> workQueue = null;
        // A PriorityBlockingQueue's 16 is only its starting size and it grows without bound, so
        // the executor stays at its core threads and rejects nothing for being full; its items
        // must be Comparable, as PriorityTask is. The LinkedBlockingQueue holds at most 16, after
        // which extra threads up to maxPoolSize start, then tasks are rejected.
        if (isQueuePriority) {
            workQueue = new PriorityBlockingQueue<Runnable>(16);
        } else {
            workQueue = new LinkedBlockingQueue<Runnable>(16);
        }

        executor = new ThreadPoolExecutor(coreThreadCount, maxPoolSize,
                keepAliveTime, timeUnit, workQueue,
                new QueueingRejectionHandler());
    }

    /**
     * 按名称获取线程池，不存在时创建
     */
    public static ThreadPoolManager getPool(String name, int coreTreadCount,
                                                 int maxTreadCount, long keepAliveTime, TimeUnit timeUnit,
                                                 boolean isQueuePriority) {
        synchronized (pools) {
            ThreadPoolManager threadPool = pools.get(name);
            // An existing name returns the pool as first built; the sizes passed now are ignored.
            if (null == threadPool) {
                threadPool = new ThreadPoolManager(coreTreadCount,
                        maxTreadCount, keepAliveTime, timeUnit, isQueuePriority);
                threadPool.name = name;
                pools.put(name, threadPool);
            }
            return threadPool;
        }
    }

    private class QueueingRejectionHandler implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            pendingQueue.offer(r);
        }
    }

    private class QueueDrainer implements Runnable {

        @Override
        public void run() {
            drainQueue();
        }

    }

    private void drainQueue() {
        synchronized (lock) {
            if (hasPending()) {
                // Moves at most one task per tick; if the executor rejects it again, the handler
                // puts it back at the tail.
                Runnable task = pendingQueue.poll();
                if (task != null) {
                    execute(task);
                }
            }
        }
    }

    public void execute(Runnable task) {

        if (null != task) {
            executor.execute(task);
        }
    }

    private boolean hasPending() {
        return !pendingQueue.isEmpty();
    }

    public void remove(Runnable task) {
        if (null != task) {
            synchronized (lock) {
                if (pendingQueue.contains(task)) {
                    pendingQueue.remove(task);
                }
            }

            // ThreadPoolExecutor.remove drops the task only if it is still waiting in the work
            // queue.
            executor.remove(task);
        }
    }

}
