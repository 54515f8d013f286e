/*
 * Stand-in for the plain-named HTTP upload library's callback (com.http.callback.ResponseCallback;
 * no registry serves it): HttpClient calls onResponseMain on the Android main thread once the
 * upload is done. This stand-in reports no upload progress, so onProgressMain is never called.
 */
package com.http.callback;

import com.http.HttpRequest;

public abstract class ResponseCallback {

    /**
     * @param message  response text, or the error message when no response arrived
     * @param response the request with body/code/exception filled in
     */
    public void onResponseMain(String message, HttpRequest response) {
    }

    public void onProgressMain(int current, long fileCount, long curFileSize, boolean done) {
    }
}
