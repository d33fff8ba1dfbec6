/*
 * Mutable holder for a message body, a title and an integer icon id, set and read through plain
 * accessors.
 */
package com.milania.navigator.data;

public class MessageInfo {
    private String msg;
    private String title;
    /**
     * Stays 0 until setIconId is called.
     */
    private int iconId;

    public int getIconId() {
        return iconId;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
