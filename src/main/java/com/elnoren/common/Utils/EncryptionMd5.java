/*
 * Hashes a byte array with the runtime's MD5 digest and writes the 16-byte result as 32 lower-case
 * hex digits, high nibble first.
 */
package com.elnoren.common.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex text.
 */
public class EncryptionMd5 {
    /**
     * Returns the 32-character lower-case hex MD5 of the bytes.
     */
    public static String getMD5(byte[] source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF after the shift drops the sign extension, so byte 0xA3 gives
                // 'a' and then '3'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime ships MD5.
            throw new IllegalStateException(e);
        }
    }
}
