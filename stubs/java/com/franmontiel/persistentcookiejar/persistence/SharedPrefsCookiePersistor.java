// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor
// (com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor), which no registry
// here serves. Keeps persistent cookies in the app's SharedPreferences ("CookiePersistence"), one
// entry per cookie, stored as its Set-Cookie form and read back with okhttp3.Cookie.parse().
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this.prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(entry.getKey(), String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(SetCookieCache.keyOf(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.keyOf(cookie));
        }
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    /** The key holds scheme://domain/path|name; the value the cookie's Set-Cookie form. */
    private static Cookie decode(String key, String setCookie) {
        int bar = key.indexOf('|');
        if (bar < 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(key.substring(0, bar));
        return url == null ? null : Cookie.parse(url, setCookie);
    }
}
