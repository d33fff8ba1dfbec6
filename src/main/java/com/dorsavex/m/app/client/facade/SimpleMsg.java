/*
 * Immutable pair of an int code and a message, fixed at construction and read only through its
 * getters.
 */
package com.dorsavex.m.app.client.facade;

/**
 * A failure as callbacks receive it: the gateway's (or the client's) code and a message to show.
 */
public class SimpleMsg {

    private final int code;
    /**
     * May be null; nothing here checks it.
     */
    private final String message;

    public SimpleMsg(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
