/*
 * Contract for a view that can report whether it is scrolled to its bottom.
 */
package com.dorsavex.lib.xrefresh.checkable;

public interface BottomCheckable {
    boolean isAtBottom();
}
