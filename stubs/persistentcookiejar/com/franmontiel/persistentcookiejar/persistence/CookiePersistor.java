// Stand-in for PersistentCookieJar CookiePersistor: where a PersistentCookieJar keeps its persistent
// cookies (the app gives its own, SharedPreferences-based).
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
