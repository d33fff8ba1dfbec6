/*
 * Event carrying a single int index, which receivers can change through setIndex.
 */
package com.milania.common.event;

public class IndexEvent {

    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
