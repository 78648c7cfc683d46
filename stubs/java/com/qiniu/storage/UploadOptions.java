// Part of the stand-in for the Qiniu upload SDK: extra options of an upload (the app passes none).
package com.qiniu.storage;

public final class UploadOptions {
}
