// Part of the stand-in for the Qiniu upload SDK: the outcome of an upload request.
package com.qiniu.http;

public final class ResponseInfo {

    public static final int INVALID_TOKEN = -5;
    public static final int FILE_ERROR = -3;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
