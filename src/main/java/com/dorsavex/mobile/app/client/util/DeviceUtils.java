/*
 * Turns text into its MD5 hex string. It hashes the UTF-8 bytes and passes the 16-byte digest to
 * HexEncoder at two digits per byte, giving 32 characters.
 */
package com.dorsavex.mobile.app.client.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helpers for keys and file names.
 */
public class DeviceUtils {

    /**
     * @return the MD5 of the UTF-8 text as 32 lowercase hex digits
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return new String(HexEncoder.encode(digest, 2), StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected. It is rethrown
            // unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
