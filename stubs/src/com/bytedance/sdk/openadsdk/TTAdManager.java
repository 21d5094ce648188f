// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTAdManager: only the members the app's ad holder needs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
