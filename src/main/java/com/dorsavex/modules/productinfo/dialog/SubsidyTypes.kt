package com.dorsavex.modules.productinfo.dialog

class SubsidyTypes {
    companion object {
        /**
         * True only for the exact string "SUPER_SUBSIDIES"; null or any other value gives false.
         */
        fun isSuperSubsidy(type: String?): Boolean {
            return type == "SUPER_SUBSIDIES"
        }

        /**
         * A subsidy promotion of either kind: "SUBSIDIES" or "SUPER_SUBSIDIES".
         */
        fun isSubsidy(type: String?): Boolean {
            return type == "SUBSIDIES" || isSuperSubsidy(type)
        }
    }
}
