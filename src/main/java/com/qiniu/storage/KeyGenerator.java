/*
 * Hook that produces a key string from a key prefix and a File.
 */
package com.qiniu.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String keyPrefix, File file);
}
