/*
 * Reads files and streams into strings, writes strings to files, copies streams and computes MD5
 * checksums. readFileToString opens the file and hands the stream to readStreamToString, which
 * closes it through closeAll. checkMd5 compares a caller's checksum with the result of computeMd5.
 */
package com.milania.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * I/O 工具类
 */
public class IoUtil {

    public static String readStreamToString(InputStream in) {
        if (in == null) {
            return null;
        }
        StringBuilder builder = null;
        try {
            // readLine strips line endings and the loop adds none back, so multi-line text comes
            // back joined into one line. The reader decodes with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
        } finally {
            closeAll(in);
        }
        // The builder is created before the read loop, so a failure part-way through still returns
        // the text gathered so far.
        return builder == null ? null : builder.toString();
    }

    public static void writeString(String string, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // getBytes uses the platform default charset. On any failure the catch deletes the
            // partly written file.
            out.write(string.getBytes());
            out.flush();
        } catch (Exception e) {
            file.delete();
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1 KB chunks until the end of the stream. Neither stream is flushed or closed here,
     * so the caller owns both.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static String readFileToString(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (Exception e) {
            // A missing or unreadable file becomes an unchecked RuntimeException instead of a null
            // result.
            throw new RuntimeException(IoUtil.class.getName() + "readFile---->" + file + " not found");
        }
        return readStreamToString(in);
    }

    public static String computeMd5(final File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        final byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // BigInteger with signum 1 reads the 16 digest bytes as unsigned, and %032x pads with
        // leading zeros, so the hex text is always 32 characters.
        return String.format("%032x", bigInt);
    }

    public static boolean checkMd5(final String checkSum, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (TextUtils.isEmpty(checkSum)) {
            return false;
        }
        // The comparison ignores case. A null from computeMd5, for a directory or a read error,
        // makes the result false.
        return checkSum.equalsIgnoreCase(computeMd5(file));
    }

    public static void closeAll(Closeable... closeables) {
        if (closeables == null || closeables.length <= 0) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    // A close failure is rethrown unchecked, and any arguments after it are not
                    // closed.
                    throw new RuntimeException(IoUtil.class.getClass().getName(), e);
                }
            }
        }
    }
}
