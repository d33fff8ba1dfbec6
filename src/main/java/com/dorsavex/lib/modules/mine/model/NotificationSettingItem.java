/*
 * Models one switch row in the notification settings list: a key, a title, a description and an on
 * or off value. bind copies all four from a response entry, mapping isEnabled to value and
 * description to desc. The view type passes unchanged to ItemViewType.
 */
package com.dorsavex.lib.modules.mine.model;

import com.dorsavex.m.app.client.api.resp.Api_MESSAGETEMPLATE_AppNotificationSettingItem;
import com.milania.common.adapter.item.ItemViewType;

public class NotificationSettingItem extends ItemViewType {
    private String desc;
    private String key;
    private String title;
    private boolean value;

    public NotificationSettingItem(int type) {
        super(type);
    }

    public boolean isValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getKey() {
        return this.key;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * A null argument leaves every field as it was. An item bound only to null therefore keeps its
     * defaults: null strings and false.
     */
    public void bind(Api_MESSAGETEMPLATE_AppNotificationSettingItem data) {
        if (data != null) {
            setKey(data.key);
            setValue(data.isEnabled);
            setTitle(data.title);
            setDesc(data.description);
        }
    }
}
