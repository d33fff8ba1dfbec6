/*
 * An immutable event holding a control type and an expand flag. The private constructor means
 * instances come only from create, and TYPE is the one type string defined here.
 */
package com.milania.common.utils.backtotop;

/**
 * Posted on the event bus when a page's scroll should expand (true) or collapse (false) the
 * back-to-top control of the given type.
 */
public class ExpandCollapseEvent {
    public static final String TYPE = "TYPE_BACK_TO_TOP";

    public final String type;
    public final boolean expand;

    private ExpandCollapseEvent(String type, boolean expand) {
        this.type = type;
        this.expand = expand;
    }

    public static ExpandCollapseEvent create(String type, boolean expand) {
        return new ExpandCollapseEvent(type, expand);
    }
}
