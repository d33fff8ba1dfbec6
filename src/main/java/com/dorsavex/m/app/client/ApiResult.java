/*
 * Plain holder of a batched answer's overall values. Every field starts at Java's default (0 or
 * null) and changes only through its setter; nothing here parses or checks the values.
 */
package com.dorsavex.m.app.client;

import com.dorsavex.m.app.client.api.Api_BackendMessageResp;
import com.dorsavex.m.app.client.api.Api_MessageNotification;

import java.util.List;

/**
 * What one batched request returned as a whole: the raw answer and the values of its "stat".
 * dataJson stays null when there was no JSON answer.
 */
public class ApiResult {

    private long systime;
    /**
     * The overall code of the batch, separate from each call's own code kept in ApiCall.
     */
    private int returnCode;
    private String cid;
    private String data;
    private String dataJson;
    /**
     * A renewed user token sent with the answer, or null when none came; newUserTokenExpire stays
     * 0 unless it is set.
     */
    private String newUserToken;
    private long newUserTokenExpire;
    /**
     * The lists are stored as given, not copied, so changes to a list after it is passed in show
     * through the getter.
     */
    private List<Api_MessageNotification> messageNotifications;
    private List<Api_BackendMessageResp> backendMessages;

    public long getSystime() {
        return systime;
    }

    public void setSystime(long systime) {
        this.systime = systime;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getNewUserToken() {
        return newUserToken;
    }

    public void setNewUserToken(String newUserToken) {
        this.newUserToken = newUserToken;
    }

    public long getNewUserTokenExpire() {
        return newUserTokenExpire;
    }

    public void setNewUserTokenExpire(long newUserTokenExpire) {
        this.newUserTokenExpire = newUserTokenExpire;
    }

    public List<Api_MessageNotification> getMessageNotifications() {
        return messageNotifications;
    }

    public void setMessageNotifications(List<Api_MessageNotification> messageNotifications) {
        this.messageNotifications = messageNotifications;
    }

    public void setBackendMessages(List<Api_BackendMessageResp> backendMessages) {
        this.backendMessages = backendMessages;
    }
}
