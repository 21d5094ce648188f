/*
 * Asks the backend for the newest version name and compares it with AppConfig.VERSION_NAME. A
 * newer name is held in a static field that getNewVersion reads, and a toast tells the user the
 * outcome either way, including a failed request.
 */
package com.ch.update;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.net.params.BaseParam;
import com.ch.base.net.result.BaseResult;
import com.ch.base.utils.ToastUtils;
import com.lee.AppConfig;

/**
 * Version check: the backend names the newest version, and one newer than the installed version is
 * kept until the next check.
 */
public class UpdateManager {

    /**
     * Null until a check finds a newer version, and set back to null by any check that finds none.
     */
    private static String newVersion;

    public static void checkUpdate() {
        NetRequest.postParam("https://api.example/app/version", new BaseParam(), VersionResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                // data is cast to String, the data type VersionResult declares. A null name is
                // never newer, so it also clears the field.
                newVersion = isNewer((String) data, AppConfig.VERSION_NAME) ? (String) data : null;
                ToastUtils.show(newVersion != null ? "发现新版本" + newVersion : "已是最新版本");
            }

            @Override
            public void onFailure(ApiStatus status) {
                ToastUtils.show("检查更新失败:" + status.getMsg());
            }
        });
    }

    /**
     * The newer version's name, or null when none is known.
     */
    public static String getNewVersion() {
        return newVersion;
    }

    /**
     * Compares the names' numbers in turn, so v1.10.0 is newer than v1.8.1.
     */
    private static boolean isNewer(String version, String current) {
        if (version == null) {
            return false;
        }
        // Everything except digits and dots is removed, so "v1.10.0" becomes "1.10.0". A name with
        // no digits becomes a single empty part, which reads as 0.
        String[] parts = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] currentParts = current.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(parts.length, currentParts.length); i++) {
            // Missing or empty parts count as 0, so 1.2 equals 1.2.0. The first differing part
            // decides: 1.10.0 against 1.8.1 compares 10 with 8 and is newer.
            int number = i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
            int currentNumber = i < currentParts.length && !currentParts[i].isEmpty() ? Integer.parseInt(currentParts[i]) : 0;
            if (number != currentNumber) {
                return number > currentNumber;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    static class VersionResult extends BaseResult<String> {
    }
}
