/*
 * Stand-in for the QQ Connect SDK's QQAuth (the session behind Tencent's field "a"); the app asks
 * it isSessionValid().
 */
package com.tencent.connect.auth;

public class QQAuth {

    private String openId;
    private String accessToken;
    private long expiresAt;

    /** Whether a sign-in of this instance holds a token that has not expired. */
    public boolean isSessionValid() {
        return openId != null && accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public void setSession(String openId, String accessToken, long expiresAt) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }
}
