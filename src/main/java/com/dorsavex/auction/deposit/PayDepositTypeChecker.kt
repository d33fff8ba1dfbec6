/*
 * Matches a nullable deposit-type string against three fixed type constants, and each check is an
 * exact, case-sensitive comparison.
 */
package com.dorsavex.auction.deposit

/**
 * description : 订金类型合集.
 */
class PayDepositTypeChecker {
    companion object {

        /**
         * A null type returns false from every check.
         */
        @JvmStatic
        fun isFixPayDeposit(depositType: String?): Boolean = depositType == "FIX_PAY_DEPOSIT"

        @JvmStatic
        fun isGlobalLadderPayDeposit(depositType: String?): Boolean = depositType == "GLOBAL_LADDER_PAY_DEPOSIT"

        @JvmStatic
        fun isLadderPayDeposit(depositType: String?): Boolean = depositType == "LADDER_PAY_DEPOSIT"
    }

}
