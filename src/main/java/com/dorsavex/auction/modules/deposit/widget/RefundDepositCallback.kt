/*
 * Receives the label text of whichever refund dialog button was tapped.
 */
package com.dorsavex.auction.modules.deposit.widget

interface RefundDepositCallback {
    /**
     * 点击按钮
     */
    fun onButtonClick(text: String)
}
