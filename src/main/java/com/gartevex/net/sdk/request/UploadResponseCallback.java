/*
 * Routes upload replies from HttpClient back to the owning BaseUploadRequest. A successful
 * response goes to handleResponse for body parsing, and any other response goes to reportException
 * with that response's exception.
 */
package com.gartevex.net.sdk.request;

import com.http.HttpRequest;
import com.http.callback.ResponseCallback;

final class UploadResponseCallback extends ResponseCallback {

    final BaseUploadRequest owner;

    UploadResponseCallback(BaseUploadRequest owner) { //BaseUploadRequest的实例
        this.owner = owner;
    }

    @Override
    public final void onResponseMain(String message, HttpRequest response) {
        if (response.isSuccessful()) {
            owner.handleResponse(response);
        } else {
            owner.reportException(response.exception);
        }
    }

    /**
     * Progress reports have no effect on the owner.
     */
    @Override
    public final void onProgressMain(int current, long fileCount, long curFileSize, boolean done) {

    }
}
