/*
 * Stand-in for the QQ Connect SDK's HTTP helper, HttpUtils; only its two checked exceptions are
 * used.
 */
package com.tencent.open.utils;

public final class HttpUtils {

    private HttpUtils() {
    }

    /** No network. */
    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    /** An HTTP status other than 200. */
    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
