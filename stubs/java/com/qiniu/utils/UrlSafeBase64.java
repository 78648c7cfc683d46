// Part of the stand-in for the Qiniu upload SDK: URL-safe Base64 and the HMAC-SHA1 signature the
// app signs its upload policy with.
package com.qiniu.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class UrlSafeBase64 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    private UrlSafeBase64() {
    }

    public static String encodeToString(String data) {
        return encodeToString(data.getBytes(UTF_8));
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, FLAGS);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, FLAGS);
    }

    /** URL-safe Base64 of the HMAC-SHA1 of data keyed by key. */
    public static String getHmacSHA1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(UTF_8), "HmacSHA1"));
            return encodeToString(mac.doFinal(data.getBytes(UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
