/*
 * Validates phone-number user names and passwords with two precompiled patterns. matches() must
 * cover the whole string, so the patterns need no anchors.
 */
package com.elnoren.common.Utils;

import java.util.regex.Pattern;

/**
 * Input rules for the sign-in and password screens.
 */
public class StringUtils {
    /**
     * A mainland mobile number: 11 digits, "1" followed by 3-9 and nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    /**
     * The one password rule used by every screen: 6 to 16 letters or digits.
     */
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,16}");

    public static boolean checkUserName(String userName) {
        // Empty or null input never passes.
        return userName != null && PHONE.matcher(userName).matches();
    }

    /**
     * Null fails, as does a 17-character password or one with a symbol, such as "abc123!".
     */
    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
