/*
 * Pairs an optional validation view model with an optional message.
 */
package com.dorsavex.auction.deposit.model

import com.dorsavex.m.app.client.facade.SimpleMsg

data class ValidateDepositResult(val validateDepositResultVM: ValidateDepositResultVM?, val simpleMsg: SimpleMsg?)
