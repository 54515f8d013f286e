/*
 * Stand-in for the QQ Connect SDK's HTTP helper under its obfuscated name (com.tencent.open.d.a_2,
 * the plain SDK's HttpUtils); only its two checked exceptions are used.
 */
package com.tencent.open.d;

public final class a_2 {

    private a_2() {
    }

    /** No network (the plain SDK's HttpUtils.NetworkUnavailableException). */
    public static class a_3 extends Exception {
        public a_3(String message) {
            super(message);
        }
    }

    /** An HTTP status other than 200 (the plain SDK's HttpUtils.HttpStatusException). */
    public static class b_2 extends Exception {
        public b_2(String message) {
            super(message);
        }
    }
}
