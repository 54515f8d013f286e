/*
 * Receives download progress percentages and the completion and failure notices.
 */
package com.cyvotix.czpowerpile.upload;

public interface DownloadCallback {
    void onProgress(int progress);
    void onComplete();
    void onFailed();
}
