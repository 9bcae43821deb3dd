// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar) ClearableCookieJar: an OkHttp
// cookie jar that can drop its cookies.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /** Drops the session cookies, keeping the persisted ones. */
    void clearSession();

    /** Drops every cookie, persisted ones included. */
    void clear();
}
