/*
 * Row model wrapping one SimpleMsg, which stays null until set. The protected constructor fixes
 * view type 0, so only subclasses or same-package code create instances.
 */
package com.dorsavex.lib.modules.mine.model;

import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.adapter.item.ItemViewType;

public class SimpleMsgItem extends ItemViewType {
    private SimpleMsg simpleMsg;

    public SimpleMsg getSimpleMsg() {
        return this.simpleMsg;
    }

    public void setSimpleMsg(SimpleMsg simpleMsg) {
        this.simpleMsg = simpleMsg;
    }

    protected SimpleMsgItem() {
        super(0);
    }
}
