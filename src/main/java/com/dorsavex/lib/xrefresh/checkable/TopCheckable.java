/*
 * Contract for a view that can report whether it is scrolled to its top.
 */
package com.dorsavex.lib.xrefresh.checkable;

public interface TopCheckable {
    boolean isAtTop();
}
