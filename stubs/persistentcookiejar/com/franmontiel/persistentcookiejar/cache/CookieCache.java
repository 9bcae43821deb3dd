// Stand-in for PersistentCookieJar CookieCache: the in-memory cookie store of a PersistentCookieJar.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies; one that matches a stored cookie (name, domain, path, secure, host-only) replaces it. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
