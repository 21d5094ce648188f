/*
 * Defers building a ThreadPoolManager until the first task arrives: execute creates the pool once
 * under lock through the subclass's createPool, and remove does nothing before that.
 */
package com.ch.base.utils.concurrent;

/**
 * 一个可以延迟初始化线程池的封装类。
 */

public abstract class LazyExecutor {

    private ThreadPoolManager pool = null;
    private Object lock = new Object();


    /**
     * 子类实现此方法。在execute时会调用此方法生成一个pool
     */
    public abstract ThreadPoolManager createPool();

    /**
     * 执行一个任务
     */
    public void execute(Runnable task) {
        synchronized (lock) {
            if (pool == null) {
                pool = createPool();
            }

        }
        pool.execute(task);
    }

    /**
     * 移除一个任务
     */
    public void remove(Runnable task) {
        if (pool != null) {
            pool.remove(task);
        }
    }
}
