/*
 * An immutable carrier of one tab index; nothing here checks its range.
 */
package com.milania.common.event;

/**
 * Asks the home screen to show the tab at index.
 */
public class TabSwitchEvent {
    public final int index;

    public TabSwitchEvent(int index) {
        this.index = index;
    }
}
