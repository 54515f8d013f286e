/*
 * Stand-in for the obfuscated HTTP library's in-memory cookie cache (com.b.c.a.c; no registry
 * serves it): keeps the newest cookie per name, domain and path.
 */
package com.b.c.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class c {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
        }
    }

    public synchronized void remove(Cookie cookie) {
        cookies.remove(key(cookie));
    }

    public synchronized List<Cookie> getAll() {
        return new ArrayList<>(cookies.values());
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
