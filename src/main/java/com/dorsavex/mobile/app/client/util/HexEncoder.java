/*
 * Encodes each byte into a fixed-width slot of ASCII hex digits. The output is pre-filled with
 * '0', and the last two positions of each slot receive the byte's two nibbles.
 */
package com.dorsavex.mobile.app.client.util;

import java.util.Arrays;

/**
 * Writes bytes as lowercase hexadecimal text.
 */
public class HexEncoder {

    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    /**
     * @param digitsPerByte width of each byte's text, at least 2 (2 for plain hex; a wider width
     *                      pads with leading '0')
     * @return the ASCII bytes of the hex text, e.g. {0x0f, 0xa0} with 2 gives "0fa0"
     */
    public static byte[] encode(byte[] data, int digitsPerByte) {
        byte[] out = new byte[data.length * digitsPerByte];
        Arrays.fill(out, (byte) '0');
        for (int i = 0; i < data.length; i++) {
            // end is one past the slot. With width 4 and i = 1 it is 8, so the digits land at 6
            // and 7 while 4 and 5 stay '0'.
            int end = (i + 1) * digitsPerByte;
            // The & 0xf after the shift masks off sign bits. A negative byte such as 0xa0 (-96)
            // shifts to -6 and masks to 10, giving 'a' rather than a negative index.
            out[end - 2] = DIGITS[(data[i] >> 4) & 0xf];
            out[end - 1] = DIGITS[data[i] & 0xf];
        }
        return out;
    }
}
