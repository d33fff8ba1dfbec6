// Stands in for the Tencent IM SDK's TIMSdkConfig (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public class TIMSdkConfig {
    final int appId;
    TIMLogListener logListener;
    int logLevel;
    boolean logPrint;

    public TIMSdkConfig(int appId) {
        this.appId = appId;
    }

    public TIMSdkConfig setLogListener(TIMLogListener listener) {
        logListener = listener;
        return this;
    }

    public TIMSdkConfig setLogLevel(int level) {
        logLevel = level;
        return this;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        logPrint = enable;
        return this;
    }
}
