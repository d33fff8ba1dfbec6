/*
 * Holds mutable fields that describe a validated deposit entry. Each field defaults to false, zero
 * or null, so callers can fill the fields after construction.
 */
package com.dorsavex.auction.deposit.model

data class ValidateDepositResultVM(
    var isLegalDepositAmount: Boolean = false,
    var depositDesc: String? = null,
    var isEnterAllDeposit: Boolean = false,
    var userEnterDepositAmount: Int = 0,
    var depositFactor: Int = 0,
    var addBidPriceQuota: Int = 0,
    var remainBidPriceQuota: Int = 0,
    var afterPayRemainQuota: Int = 0,
    var afterPayQuotaPrefix: String? = null,
    var afterPayUnLimitQuota: Boolean = false,
    var showIntroductionBtn: Boolean = false
)
