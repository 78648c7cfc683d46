package com.qiniu.http;

/**
 * Single-method hook that maps one URL string to another.
 */
public interface UrlConverter {
    String convert(String url);
}
