// Part of the stand-in for the Qiniu upload SDK: called on the main thread when an upload ends.
package com.qiniu.storage;

import com.qiniu.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
