/*
 * Callbacks LifeCycleHandledActivity makes around each lifecycle step; returning true when handled
 * is true tells it to skip the framework call.
 */
package com.pc.chui.ui.activity;

public interface LifeCycleListener {
    boolean onStart(boolean handled);

    boolean onDestroy(boolean handled);

    boolean onStop(boolean handled);

    boolean onPause(boolean handled);

    boolean onCreate(boolean handled);

    boolean onResume(boolean handled);

    boolean onRestart(boolean handled);
}
