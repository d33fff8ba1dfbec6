/*
 * Tests whether a deposit amount is exactly zero, so negative amounts return false.
 */
package com.dorsavex.auction.deposit

/**
 * description : 订金数据处理过得合集.
 */
class DepositAmountChecker {
    companion object {

        @JvmStatic
        fun isZero(amount: Int): Boolean = amount == 0
    }

}
