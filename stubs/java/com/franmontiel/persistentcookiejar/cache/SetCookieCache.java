// Stand-in for PersistentCookieJar's SetCookieCache
// (com.franmontiel.persistentcookiejar.cache.SetCookieCache), which no registry here serves.
// The in-memory side of PersistentCookieJar: one cookie per (name, domain, path, secure,
// host-only), a newer cookie replacing the older one.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public SetCookieCache() {
    }

    /** The identity of a cookie: a later cookie with the same key replaces it. */
    public static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path()
                + "|" + cookie.name() + (cookie.hostOnly() ? "|host" : "");
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(keyOf(cookie), cookie);
        }
    }

    public synchronized void clear() {
        cookies.clear();
    }

    /** Iterates over a snapshot; Iterator.remove() removes from the cache. */
    @Override
    public synchronized Iterator<Cookie> iterator() {
        final List<Cookie> snapshot = new ArrayList<>(cookies.values());
        final Iterator<Cookie> it = snapshot.iterator();
        return new Iterator<Cookie>() {
            private Cookie last;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                last = it.next();
                return last;
            }

            @Override
            public void remove() {
                synchronized (SetCookieCache.this) {
                    cookies.remove(keyOf(last));
                }
            }
        };
    }
}
