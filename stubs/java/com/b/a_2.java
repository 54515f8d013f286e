/*
 * Stand-in for the obfuscated HTTP library's request/response record (com.b.a_2; no registry serves
 * it): one object carries what to send (url, JSON body, download tasks) and, once done, what came
 * back: s = response text (for a download, the saved file's path), t = HTTP status code,
 * w = the exception when no response arrived; a() = the exchange completed. Sending is done by
 * com.b.c_2 on okhttp.
 */
package com.b;

import com.b.a.b_2;

import java.util.List;

public class a_2 {

    /** request url */
    public String url;
    /** JSON request body (sent as POST application/json) */
    public String json;
    /** file downloads */
    public List<b_2> downloads;

    /** response text */
    public String s;
    /** HTTP status code */
    public int t;
    /** exception, when the exchange did not complete */
    public Throwable w;

    /** the exchange completed (a response arrived, or the download finished) */
    public boolean a() {
        return w == null;
    }

    /** builder */
    public static class a_3 {
        /** url */
        public String e;
        /** JSON body */
        public String h;
        /** download tasks */
        public List<b_2> m;

        public a_2 a() {
            a_2 info = new a_2();
            info.url = e;
            info.json = h;
            info.downloads = m;
            return info;
        }
    }
}
