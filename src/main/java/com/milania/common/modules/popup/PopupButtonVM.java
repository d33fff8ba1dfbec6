/*
 * Read-only model of one popup button. No code here sets its fields, so a type missing from the
 * input reads 0 and a missing text or url reads null.
 */
package com.milania.common.modules.popup;

/**
 * A popup button: its text, and what a tap does: type 1 opens url in the app, type 2 in the
 * external browser, any other type only closes the popup.
 */
public class PopupButtonVM {
    private String text;
    private int type;
    private String url;

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
