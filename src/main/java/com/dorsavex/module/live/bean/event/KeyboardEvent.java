/*
 * Holds a keyboard visibility flag and a keyboard height, both set only by the constructor and
 * read back through getters.
 */
package com.dorsavex.module.live.bean.event;

public class KeyboardEvent {

    private boolean shown;
    private int keyboardHeight;

    public KeyboardEvent(boolean shown, int keyboardHeight) {
        this.shown = shown;
        this.keyboardHeight = keyboardHeight;
    }

    public boolean isShown() {
        return shown;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }
}
