/*
 * Stand-in for the obfuscated HTTP library's request callback (com.b.b.c; no registry serves it):
 * com.b.c_2 calls it on the Android main thread, onSuccess when an HTTP response arrived (of any
 * status) and onFailure when none did (connection error, timeout).
 */
package com.b.b;

import com.b.a_2;

public interface c {

    void onSuccess(a_2 response);

    void onFailure(a_2 response);
}
