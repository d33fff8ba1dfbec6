/*
 * Header contract that adds an expandable region, with its height, Y position and a reset.
 */
package com.dorsavex.lib.xrefresh.controller;

public interface HeaderExpandController extends HeaderController {

    /**
     * 下拉刷新组件的高度
     */
    int getRefreshHeight();

    int getExpandHeight();

    int getExpandY();

    void resetExpand();

}
