/*
 * Receives show, exposure and click events from MyAuctionFloatingActionBtn.
 */
package com.dorsavex.auction.modules.entrance.widget

interface MyAuctionFloatingActionBtnSACallback {
    fun onShow()

    fun onAccountClick()

    fun onMyAuctionClick()

    fun onExposure()
}
