/*
 * Computes an MD5 hex digest of a string with the JDK's MessageDigest.
 */
package com.telrozo.hanwei.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 of the text's UTF-8 bytes as 32 lowercase hex characters (the key OkHttp's cache,
     * under Picasso, names its files by).
     */
    public static String md5(String text) {
        try {
            // UTF-8 is named explicitly so the hash does not depend on the device's default
            // charset. A null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0..255, so -1 prints "ff", and %02x pads 10 to
                // "0a"; 16 bytes therefore always make 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this unchecked rethrow only covers
            // a broken runtime.
            throw new IllegalStateException(e);
        }
    }
}
