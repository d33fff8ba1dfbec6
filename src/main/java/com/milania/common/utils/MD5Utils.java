/*
 * Computes the MD5 digest of a string or byte array and returns it as 32 lowercase hex characters,
 * or null if hashing fails.
 */
package com.milania.common.utils;

import java.security.MessageDigest;

public class MD5Utils {
	private static final char[] HEX_DIGITS = {
			'0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	/**
	 * 生成32位md5码
	 */
	public static String md5(String info) {
		String resultString = null;
		try {
			// getBytes uses the platform default charset; a null argument throws inside the try,
			// so the result is null.
			resultString = md5(info.getBytes());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultString;
	}

	public static String md5(byte[] source) {
		String resultString = null;
		try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(source);
            byte[] byteDigest = digest.digest();
            char[] chars = new char[32];
            int index = 0;
            for (int i = 0; i < 16; i++) {
                byte b = byteDigest[i];
                // Each byte becomes two digits, high nibble first; masking with 0xf after the
                // shift drops the sign extension, so (byte) 0xA5 becomes "a5".
                chars[index++] = HEX_DIGITS[b >>> 4 & 0xf];
                chars[index++] = HEX_DIGITS[b & 0xf];
            }
            resultString = new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return resultString;
	}
}
