/*
 * A FutureTask that can sit in a priority queue: compareTo returns 0 for any other object, so the
 * queue treats all such futures as equal and imposes no order among them.
 */
package com.ch.base.utils.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 可放入优先级队列的future，彼此视为同等优先级
 */
public class PriorityFuture<V> extends FutureTask<V> implements
        Comparable<Object> {

    public PriorityFuture(Callable<V> callable) {
        super(callable);
    }


    public PriorityFuture(Runnable runnable, V result) {
        super(runnable, result);
    }

    public int compareTo(Object another) {
        return 0;
    }

}
