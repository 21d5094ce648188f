// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTAdDislike: only the members this app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
