// Part of the stand-in for the Qiniu upload SDK: the form-parameter map of an upload request,
// named as a type by com.qiniu.http.PostArgs.
package com.qiniu.utils;

/**
 * Has no members here, while Qiniu's StringMap wraps a map with put and get methods.
 */
public final class StringMap {
}
