/*
 * Turns bytes into their MD5 digest, written as hex.
 */
package com.selvivo.zhixue.helper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具
 */
class Digest {

    /**
     * MD5 of data as 32 lowercase hex digits.
     */
    static String digestHex(byte[] data) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // Masking with 0xff makes the byte non-negative and %02x keeps the leading zero,
                // so 0x0a gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java requires MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
