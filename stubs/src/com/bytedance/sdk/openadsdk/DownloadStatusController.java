// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) DownloadStatusController: only the members this app uses.
package com.bytedance.sdk.openadsdk;

public interface DownloadStatusController {
    /** Pauses a running download or resumes a paused one. */
    void changeDownloadStatus();

    void cancelDownload();
}
