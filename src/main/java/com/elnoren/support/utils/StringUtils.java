/*
 * Null-tolerant string helpers: contrast treats two nulls as equal, and isStringNULL counts null,
 * empty and the literal text "null" as blank.
 */
package com.elnoren.support.utils;

public class StringUtils
{
    public static boolean contrast(String str1, String str2)
    {
        return str1 == null && str2 != null ? false : (str1 != null && str2 == null ? false : (str1 == null && str2 == null ? true : str1.equals(str2)));
    }
    public static boolean isStringNULL(String str)
    {
        return str == null || str.equals("") || str.equals("null");
    }

}
