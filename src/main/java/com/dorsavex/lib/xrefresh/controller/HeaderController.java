/*
 * Contract for a pull-to-refresh header, driven with drag progress through onMove, then onRelease,
 * startRefresh and finishRefresh.
 */
package com.dorsavex.lib.xrefresh.controller;

public interface HeaderController {

    void setRefreshTime(long lastRefreshTime);

    int getHeaderHeight();

    void setRefreshEnabled(boolean enable);

    void startRefresh();

    void finishRefresh();

    void show();

    void hide();

    void onRelease();

    void onMove(double scale, int offset, int height);

}
