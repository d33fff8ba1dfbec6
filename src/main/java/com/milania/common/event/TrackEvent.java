/*
 * Tracking event holding its name under the eventName key, further arguments added by chained
 * putArg calls, and a consumed flag.
 */
package com.milania.common.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TrackEvent {

    private volatile boolean consumed;

    private Map<String, Object> mapArgs = new HashMap<>();

    public TrackEvent(String eventName){
        mapArgs.put("eventName",eventName);
    }

    public TrackEvent(){
    }

    /**
     * Empty or null keys are dropped. A repeated key, eventName included, overwrites the earlier
     * value.
     */
    public TrackEvent putArg(String key, Object val){
        if(!TextUtils.isEmpty(key))
            mapArgs.put(key, val);
        return this;
    }

    public Map<String, Object> getMapArgs() {
        return mapArgs;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

}
