/*
 * Encrypts a string for the gateway: it reads the device secret, derives a 16-byte key from it,
 * encrypts the UTF-8 bytes and returns Base64 text.
 */
package com.milania.common.utils;

import android.util.Base64;

import com.milania.utils.StringUtils;
import com.milania.utils.app.DeviceIdentity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of data sent to the gateway, keyed by the device secret it issued.
 */
public class AesCipher {

    /**
     * AES/ECB/PKCS5Padding with the MD5 of the device secret as key; the result is Base64 without
     * line breaks. Throws when the device has no secret yet.
     */
    public static String encryptWithDeviceSecret(String plain) throws Exception {
        String secret = DeviceIdentity.getDeviceSecret();
        if (StringUtils.isBlank(secret)) {
            throw new IllegalStateException("no device secret");
        }
        // MD5 yields 16 bytes, which makes this an AES-128 key.
        byte[] key = MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line. For example, 20 input bytes pad to 32 bytes of
        // ciphertext and 44 Base64 characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
