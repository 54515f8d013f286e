/*
 * Stand-in for the obfuscated HTTP library's download progress callback (com.b.b.d; no registry
 * serves it): com.b.c_2 calls both methods on the Android main thread.
 */
package com.b.b;

import com.b.a_2;

public abstract class d {

    /**
     * @param percent  0..100
     * @param done     bytes written so far
     * @param total    content length (-1 when unknown)
     * @param finished the whole file is written
     */
    public void onProgressMain(int percent, long done, long total, boolean finished) {
    }

    /**
     * @param filePath the saved file (null on failure)
     * @param response a() true when the download finished
     */
    public void onResponseMain(String filePath, a_2 response) {
    }
}
