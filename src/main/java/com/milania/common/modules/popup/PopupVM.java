/*
 * Read-only popup model with nested left and right button models. Nothing here sets the fields, so
 * an absent title, subtitle or message reads null, an absent messageGravity reads 0 and an absent
 * button reads null. Callers must null-check each button before reading it.
 */
package com.milania.common.modules.popup;

/**
 * A server popup as its JSON gives it: {@code {"title": .., "subtitle": .., "message": ..,
 * "messageGravity": .., "leftButton": {..}, "rightButton": {..}}}. A button that is absent is not
 * shown; a messageGravity of 0 keeps the dialog's own.
 */
public class PopupVM {
    private String title;
    private String subtitle;
    private String message;
    private int messageGravity;
    private PopupButtonVM leftButton;
    private PopupButtonVM rightButton;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageGravity() {
        return messageGravity;
    }

    public PopupButtonVM getLeftButton() {
        return leftButton;
    }

    public PopupButtonVM getRightButton() {
        return rightButton;
    }
}
