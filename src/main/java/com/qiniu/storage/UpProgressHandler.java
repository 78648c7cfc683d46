/*
 * Callback reporting upload progress for a key as a double percent value.
 */
package com.qiniu.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
