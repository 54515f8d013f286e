/*
 * Stand-in for the obfuscated HTTP library's persistent cookie jar (com.b.c.b_2; no registry
 * serves it): an okhttp CookieJar over a memory cache (com.b.c.a.c) and a SharedPreferences
 * persistor (com.b.c.b.c), so session cookies last for the process and persistent ones across runs.
 */
package com.b.c;

import com.b.c.a.c;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class b_2 implements CookieJar {

    private final c cache;
    private final com.b.c.b.c persistor;

    public b_2(c cache, com.b.c.b.c persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cache.getAll()) {
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        for (Cookie cookie : expired) {
            cache.remove(cookie);
        }
        persistor.removeAll(expired);
        return valid;
    }
}
