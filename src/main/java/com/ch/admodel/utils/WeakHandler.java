/*
 * Handler bound to the main looper that passes its messages to a weakly held listener.
 */
package com.ch.admodel.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its listener weakly, so a pending message does not keep an
 * activity alive. Messages that arrive after the listener is gone are dropped.
 */
public class WeakHandler extends Handler {

    public interface MessageListener {
        void handleMsg(Message msg);
    }

    private final WeakReference<MessageListener> listenerRef;

    public WeakHandler(MessageListener listener) {
        // Always uses the main looper, so handleMsg runs on the UI thread whichever thread creates
        // or posts to the handler.
        super(Looper.getMainLooper());
        // The caller must keep its own strong reference to the listener, or the listener can be
        // collected and its messages dropped.
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null) {
            listener.handleMsg(msg);
        }
    }
}
