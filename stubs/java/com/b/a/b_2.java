/*
 * Stand-in for the obfuscated HTTP library's file download task (com.b.a.b_2; no registry serves
 * it): what to fetch (url) and where to save it (dir + fileName), the progress callback, and the
 * state string e (INIT, DOWNLOADING, PAUSE, COMPLETED) that com.b.c_2 updates while it downloads.
 */
package com.b.a;

import com.b.b.d;

public class b_2 {

    public final String url;
    public final String dir;
    public final String fileName;
    public final d listener;

    /** state: INIT, DOWNLOADING, PAUSE, COMPLETED */
    public volatile String e = "INIT";

    public b_2(String url, String dir, String fileName, d listener) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.listener = listener;
    }
}
