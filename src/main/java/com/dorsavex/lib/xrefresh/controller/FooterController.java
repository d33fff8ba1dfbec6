/*
 * Contract for a load-more footer: attachTo binds it to an XRefreshView, which then drives its
 * visibility, loading, no-more-data and completion states.
 */
package com.dorsavex.lib.xrefresh.controller;

import com.dorsavex.lib.xrefresh.XRefreshView;

public interface FooterController {

    boolean isShowing();

    int getFooterHeight();

    void setNoMoreData(boolean b);

    void startLoadMore();

    void finishLoadMore();

    void hideFooter();

    void attachTo(XRefreshView refreshView);

    void setLoadingState(boolean b);

    void onLoadComplete();

}
