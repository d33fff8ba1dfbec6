package com.milania.common.login;

/**
 * Empty marker posted to the default EventBus after getUserVipInfo stores new VIP info.
 */
public class VipInfoChangedEvent {
}
