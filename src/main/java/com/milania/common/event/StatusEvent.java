/*
 * Status event wrapping an int code. 100 reads as expanded, 102 as collapsed, and any other code,
 * such as 101, as neither.
 */
package com.milania.common.event;

public class StatusEvent {

    private static final int COLLAPSED = 102;
    private static final int EXPANDED = 100;

    public final int code;

    public StatusEvent(int code) {
        this.code = code;
    }

    public boolean isExpanded() {
        return EXPANDED == code;
    }

    public boolean isCollapsed() {
        return COLLAPSED == code;
    }
}
