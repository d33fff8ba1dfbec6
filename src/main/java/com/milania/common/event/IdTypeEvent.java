/*
 * Event carrying a type, an id and a consumed flag, all fixed at construction.
 */
package com.milania.common.event;

public class IdTypeEvent {

    private String id;
    private String type;
    private boolean consumed;

    /**
     * Takes type before id, the reverse of the field order.
     */
    public IdTypeEvent(String type, String id, boolean consumed) {
        this.id = id;
        this.type = type;
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
