/*
 * Static shortcut for Activity.findViewById.
 */
package com.ch.admodel.locker.util;

import android.app.Activity;
import android.view.View;

public class ViewFinder {

    /**
     * Returns null when the id is not in the activity's current layout.
     */
    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
