package com.dorsavex.auction.deposit.model

/**
 * description :
 *
 * KeyName | type | remark
 * pageSource | string | 页面来源
 * alreadyExistDeposit | number | 已支付的订金
 * payBaseDeposit | number | 支付基础订金
 * minPayDeposit | number | 最小支付订金
 * fillDefaultDeposit | number | 填充默认订金数字
 * maxDeposit | number | 最大缴纳订金
 * needPayToMaxDeposit | number | 需补齐至最大缴纳金额的订金
 */
data class PayGlobalDepositVM(val pageSource: String? = "", val alreadyExistDeposit: Int = 0, val payBaseDeposit: Int = 0,
                 val minPayDeposit: Int = 0, val fillDefaultDeposit: Int = 0, val maxDeposit: Int = 0,
                 val needPayToMaxDeposit: Int = 0)
