/*
 * Checks the StringUtils phone rule with an 11-digit number against a 10-digit one, and its
 * password rule with six characters against five.
 */
package com.elnoren.common.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void phoneAndPasswordRules() {
        assertTrue(StringUtils.checkUserName("13812345678"));
        assertFalse(StringUtils.checkUserName("1381234567")); // ten digits
        assertTrue(StringUtils.checkPassword("abc123"));
        assertFalse(StringUtils.checkPassword("abc12")); // five characters
    }
}
