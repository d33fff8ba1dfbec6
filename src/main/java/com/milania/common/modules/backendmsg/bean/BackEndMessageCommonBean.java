/*
 * Base class whose public fields the message beans inherit; parse code fills them from the
 * response envelope, not from the message content.
 */
package com.milania.common.modules.backendmsg.bean;

/**
 * Envelope fields every stored backend message carries. arrivetime is the local time the message
 * arrived; a newer message of the same kind is kept only once quietPeriod has passed since it.
 */
public class BackEndMessageCommonBean {
    public long arrivetime;
    public int quietPeriod;
    public String key;
}
