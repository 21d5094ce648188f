// Stand-in for the MSA OAID SDK 1.0.x JLibrary: only the members this app uses.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static Context context;

    /**
     * Keeps the application context; the SDK's own entry is called from Application.attachBaseContext.
     */
    public static void InitEntry(Context cxt) {
        context = cxt.getApplicationContext() != null ? cxt.getApplicationContext() : cxt;
    }
}
