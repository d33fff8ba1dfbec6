package com.milania.utils.report;

/**
 * 出错上报
 * <p>
 * Implemented by the app shell and looked up through BridgeHelper.getService.
 */
public interface ErrorReporter {

    /**
     * @param tag             report category, such as "android_errornet"
     * @param defaultMessage  what went wrong
     * @param ex              the error, may be null
     * @param immediateReport whether the report is sent at once
     */
    void report(String tag, String defaultMessage, Throwable ex, boolean immediateReport);
}
