/*
 * Callback reporting progress as an int current count measured against an int total.
 */
package com.qiniu.http;

public interface ProgressHandler {
    void onProgress(int current, int total);
}
