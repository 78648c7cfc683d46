/*
 * Callback that receives a ResponseInfo together with a JSONObject response once a request
 * finishes.
 */
package com.qiniu.http;

import org.json.JSONObject;

public interface CompletionHandler {
    void complete(ResponseInfo info, JSONObject response);
}
