package com.dorsavex.module.picker.app.picker;

// Lets a fragment indicate whether it handles the back press
public interface BackPressHandler {
    /**
     * 处理返回键事件
     * 
     * @return true表示已处理，false表示未处理
     */
    boolean onBackPressed();
}
