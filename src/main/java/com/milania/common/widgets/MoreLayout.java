/*
 * Holds only a public listener field that callers set directly; nothing here calls it.
 */
package com.milania.common.widgets;

/**
 * The "more" panel; tells its listener when a share from it succeeds.
 */
public class MoreLayout {
    public ShareListener shareListener;

    public interface ShareListener {
        void onShareSuccess();
    }
}
