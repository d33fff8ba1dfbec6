// Stands in for the LiteAV player SDK's TXLivePlayConfig (com.tencent.rtmp, not served): the live player's settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;
    boolean autoAdjustCacheTime;
    float maxAutoAdjustCacheTime;
    float minAutoAdjustCacheTime;

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }

    public void setAutoAdjustCacheTime(boolean auto) {
        autoAdjustCacheTime = auto;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }
}
