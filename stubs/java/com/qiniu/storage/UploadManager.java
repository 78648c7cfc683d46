// Part of the stand-in for the Qiniu upload SDK: instead of the cloud, put stores the file under
// its key in the folder of the system property elnoren.upload.dir (default target/uploads), which
// the back-end replacement serves under /files/<key>, and reports the outcome on the main thread.
package com.qiniu.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.http.ResponseInfo;
import com.qiniu.utils.UrlSafeBase64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UploadManager {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void put(String filePath, final String key, String token,
            final UpCompletionHandler handler, UploadOptions options) {
        ResponseInfo info;
        JSONObject response = null;
        if (UpToken.parse(token) == null) {
            info = new ResponseInfo(ResponseInfo.INVALID_TOKEN, "invalid token");
        } else {
            try {
                String hash = store(filePath, key);
                response = new JSONObject().put("key", key).put("hash", hash);
                info = new ResponseInfo(200, null);
            } catch (IOException | JSONException e) {
                info = new ResponseInfo(ResponseInfo.FILE_ERROR, e.toString());
            }
        }
        final ResponseInfo doneInfo = info;
        final JSONObject doneResponse = response;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, doneInfo, doneResponse);
            }
        });
    }

    /** Copies the file to the upload folder under key; returns the URL-safe Base64 SHA-1 of it. */
    private static String store(String filePath, String key) throws IOException {
        File dir = new File(System.getProperty("elnoren.upload.dir", "target/uploads"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (InputStream in = new FileInputStream(filePath);
             OutputStream out = new FileOutputStream(new File(dir, key))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                sha1.update(buf, 0, n);
                out.write(buf, 0, n);
            }
        }
        return UrlSafeBase64.encodeToString(sha1.digest());
    }
}
