/*
 * Debug-only console logging plus error reporting: the log methods print only when BridgeHelper
 * reports a debug build, and the report methods pass a tag, message and throwable to an
 * ErrorReporter service that BridgeHelper supplies. Exceptions thrown while reporting are
 * swallowed rather than passed to the caller.
 */
package com.milania.utils;

import android.text.TextUtils;
import android.util.Log;

import com.milania.utils.report.ErrorReporter;
import com.milania.yitbridge.BridgeHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 控制台输出
 * 出错上报
 */
public class Logger {

    /**
     * Captures printStackTrace output in memory and decodes it with the default charset; returns
     * null if that fails.
     */
    public static String getStackTraceString(Throwable tr) {
        String result = null;
        PrintStream ps = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            ps = new PrintStream(bos);
            tr.printStackTrace(ps);

            byte[] buf = bos.toByteArray();
            result = new String(buf);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (ps != null)
                    ps.close();
                if (bos != null)
                    bos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    public static void logDebug(String tag, String msg) {
        if (BridgeHelper.isDebug()) {
            // A null or empty message is logged as the text "null".
            Log.d(tag, TextUtils.isEmpty(msg) ? "null" : msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (BridgeHelper.isDebug()) {
            Log.e(tag, TextUtils.isEmpty(msg) ? "null" : msg);
        }
    }

    public static void info(String tag, String msg) {
        if (BridgeHelper.isDebug()) {
            Log.i(tag, TextUtils.isEmpty(msg) ? "null" : msg);
        }
    }

    public static void report(String tag, String msg, Throwable t, boolean isOnlyAlert) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && t != null) {
            try {
                // Looked up lazily and cached in the static field; while the service is
                // unavailable the lookup is retried on every call.
                if (reporter == null) {
                    reporter = BridgeHelper.getService(ErrorReporter.class);
                }

                if (reporter != null) {
                    reporter.report(tag, msg, t, isOnlyAlert);
                }
            } catch (Exception e) {
            }
        }
    }

    private static ErrorReporter reporter;

    public static void reportMessage(String tag, String msg) {
        // A new Throwable carries the "tag::msg" text so a plain message still reaches the
        // reporter with a stack trace; outside debug builds isOnlyAlert is true.
        report("android_error", tag + "::" + msg, new Throwable(tag + "::" + msg), !BridgeHelper.isDebug());
    }

    public static void reportException(String tag, Throwable t) {
        // The tag becomes "android_errornet" or "android_errornav" and the caller's tag is sent as
        // the message, so a blank caller tag means nothing is reported.
        report("android_error" + (t != null ? TextUtils.concat(getErrorType(t)) : ""), tag, t, !BridgeHelper.isDebug());
    }

    private static String getErrorType(Throwable t) {
        if (t != null) {
            String s = t.toString();
            s = s.toLowerCase();
            // A java.net.SocketTimeoutException, for example, lowercases to text containing
            // "socket" and is classed as "net"; anything else is "nav".
            if (s.contains("http") || s.contains("timeout") || s.contains("socket")) {
                return "net";
            }
        }
        return "nav";
    }

    public static void debug(String message) {
        if (message != null) {
            logDebug("debug", message);
        }
    }

}
