package com.dorsavex.auction.deposit.model

/**
 * description : 订金支付结果.
 */
data class PayDepositVM(val isActivityFinished: Boolean, val link: String?)
