/*
 * Lets a LifeCycleListener intercept seven lifecycle callbacks. Each override first asks the
 * listener with handled = true; a true answer skips the framework super call entirely. Otherwise
 * super runs, and the listener is called a second time with handled = false, as a notice after the
 * fact. With no listener set, each callback behaves like plain AppCompatActivity.
 */
package com.pc.chui.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Description : Activity lifeCycle-handled support
 */

public abstract class LifeCycleHandledActivity extends AppCompatActivity {

    /**
     * Passed as handled on the call made before super; a true return from that call skips super.
     */
    private static final boolean defaultHandled = true;

    /**
     * Passed on the follow-up call made after super has run; that call's return value is ignored.
     */
    private static final boolean defaultUnhandled = false;

    protected LifeCycleListener lifeCycleListener;

    /**
     * The listener sees onCreate only if it is set before this class's onCreate runs, for example
     * before a subclass calls super.onCreate.
     */
    protected void setLifeCycleListener(LifeCycleListener lifeCycleListener) {
        this.lifeCycleListener = lifeCycleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException when a lifecycle callback does not reach the
        // framework implementation. So the listener returning true here, or in the other
        // callbacks, ends in that exception.
        if (lifeCycleListener == null || !lifeCycleListener.onCreate(defaultHandled)) {
            super.onCreate(savedInstanceState);
            if (lifeCycleListener != null) {
                lifeCycleListener.onCreate(defaultUnhandled);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (lifeCycleListener == null || !lifeCycleListener.onDestroy(defaultHandled)) {
            super.onDestroy();
            if (lifeCycleListener != null) {
                lifeCycleListener.onDestroy(defaultUnhandled);
            }
        }
    }

    @Override
    protected void onStart() {
        if (lifeCycleListener == null || !lifeCycleListener.onStart(defaultHandled)) {
            super.onStart();
            if (lifeCycleListener != null) {
                lifeCycleListener.onStart(defaultUnhandled);
            }
        }
    }

    @Override
    protected void onStop() {
        if (lifeCycleListener == null || !lifeCycleListener.onStop(defaultHandled)) {
            super.onStop();
            if (lifeCycleListener != null) {
                lifeCycleListener.onStop(defaultUnhandled);
            }
        }
    }

    @Override
    protected void onPause() {
        if (lifeCycleListener == null || !lifeCycleListener.onPause(defaultHandled)) {
            super.onPause();
            if (lifeCycleListener != null) {
                lifeCycleListener.onPause(defaultUnhandled);
            }
        }
    }

    @Override
    protected void onResume() {
        if (lifeCycleListener == null || !lifeCycleListener.onResume(defaultHandled)) {
            super.onResume();
            if (lifeCycleListener != null) {
                lifeCycleListener.onResume(defaultUnhandled);
            }
        }
    }

    @Override
    protected void onRestart() {
        if (lifeCycleListener == null || !lifeCycleListener.onRestart(defaultHandled)) {
            super.onRestart();
            if (lifeCycleListener != null) {
                lifeCycleListener.onRestart(defaultUnhandled);
            }
        }
    }

}
