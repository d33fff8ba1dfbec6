/*
 * A tab entry for a CustomTabEntity tab bar that holds a display title, a separate value string
 * that can change, and no icons.
 */
package com.dorsavex.lib.modules.mine.collection.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class CollectionTabEntry implements CustomTabEntity {

    private String title;
    private String value;

    public CollectionTabEntry(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    public String getTabValue() {
        return value;
    }

    /**
     * Only the value can change after construction; the title stays as given.
     */
    public void setTabValue(String value) {
        this.value = value;
    }

    @Override
    public int getTabSelectedIcon() {
        // Both icon methods return 0, which means the entry supplies no icon resource.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
