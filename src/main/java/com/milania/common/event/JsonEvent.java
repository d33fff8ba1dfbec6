/*
 * Event that carries a string of JSON arguments for its receivers.
 */
package com.milania.common.event;

public class JsonEvent {

    private String jsonArgs;

    public JsonEvent(String jsonArgs) {
        this.jsonArgs = jsonArgs;
    }

    public void setConsumed(boolean consumed) {

    }

    public String getJsonArgs() {
        return jsonArgs;
    }
}
