package com.ch.update;

import android.widget.Toast;

import com.ch.base.BaseApplication;

/**
 * Version check. No update service is named anywhere, so no newer version is ever known: a check
 * reports that the installed version is the newest.
 */
public class UpdateManager {

    public static void checkUpdate() {
        Toast.makeText(BaseApplication.getApplication(), "已是最新版本", Toast.LENGTH_SHORT).show();
    }

    /**
     * The newer version's name, or null when none is known.
     */
    public static String getNewVersion() {
        return null;
    }
}
