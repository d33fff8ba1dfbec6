/*
 * Abstract base that holds one BannerExtentData for subclasses, read and replaced through a plain
 * getter and setter.
 */
package com.dorsavex.modules.v3.widget.banner;

public abstract class BannerExtentHolder {

    private BannerExtentData extentData;

    public BannerExtentData getExtentData() {
        return extentData;
    }

    public void setExtentData(BannerExtentData extentData) {
        this.extentData = extentData;
    }
}
