/*
 * Unchecked exception carrying a numeric error code and, optionally, the raw JSON response and the
 * joined method names (mt) of the failed batch, so callers can tell which calls failed and why.
 * The code is fixed at construction; the other fields are set afterwards.
 */
package com.dorsavex.m.app.client;

/**
 * 用于客户端抛出自定义的服务异常
 */
public class LocalException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public static final int NOT_INIT = Integer.MIN_VALUE;
    public static final int CERT_BROKEN = 1010;
    public static final int SERIALIZE_ERROR = 1020;
    public static final int TOKEN_MISSING = 1000;
    public static final int SOCKET_TIMEOUT = 1030;
    public static final int UPLOAD_ERROR = 10086;
    public static final int UNKNOWN = -1;

    private int code = 0;

    private String jsonData;

    private String mt;

    public LocalException(String msg, int code, Throwable t) {
        super(msg, t);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }
}
