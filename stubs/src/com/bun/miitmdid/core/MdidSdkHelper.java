// Stand-in for the MSA OAID SDK 1.0.x MdidSdkHelper: only the members this app uses.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /**
     * The real helper reaches MdidSdk by reflection; isLogOn only switches the SDK's own logging.
     */
    public static int InitSdk(Context cxt, boolean isLogOn, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(cxt, listener);
    }
}
