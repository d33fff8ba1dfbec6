/*
 * Builds search events, each tagged by an integer eventType. The values are 0 for closing the
 * product drawer, 1 for a drawer toggle and 2 for showing the product layer.
 */
package com.dorsavex.modules.search.model.event;

public class SearchEvent {
    public int eventType;
    /**
     * This flag matters only for eventType 1; the other two factories leave it false.
     */
    public boolean drawerOpen = false;

    public static SearchEvent getCloseSearchProductDrawerEvent() {
        SearchEvent event = new SearchEvent();
        event.eventType = 0;
        return event;
    }

    public static SearchEvent createDrawerToggleEvent(boolean drawerOpen) {
        SearchEvent event = new SearchEvent();
        event.eventType = 1;
        event.drawerOpen = drawerOpen;
        return event;
    }

    public static SearchEvent getShowProductLayerEvent() {
        SearchEvent event = new SearchEvent();
        event.eventType = 2;
        return event;
    }
}
