/*
 * Mutable bundle of POST inputs: string-map params, raw bytes or a file, plus a MIME type and a
 * file name.
 */
package com.qiniu.http;

import com.qiniu.utils.StringMap;

import java.io.File;

public final class PostArgs {
    public StringMap params;
    public byte[] data;
    public File file;
    public String mimeType;
    public String fileName;
}
