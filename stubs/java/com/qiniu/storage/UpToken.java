// Part of the stand-in for the Qiniu upload SDK: an upload token "accessKey:signature:policy",
// whose policy is URL-safe Base64 JSON.
package com.qiniu.storage;

import com.qiniu.utils.UrlSafeBase64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public final class UpToken {

    public final String token;
    public final String accessKey;
    public final JSONObject policy;

    private UpToken(String token, String accessKey, JSONObject policy) {
        this.token = token;
        this.accessKey = accessKey;
        this.policy = policy;
    }

    /** The parsed token, or null when it is not of the form accessKey:signature:policy. */
    public static UpToken parse(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split(":");
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return null;
        }
        try {
            String json = new String(UrlSafeBase64.decode(parts[2]), Charset.forName("UTF-8"));
            return new UpToken(token, parts[0], new JSONObject(json));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
