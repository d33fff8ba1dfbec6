/*
 * Pairs an optional payment view model with an optional message.
 */
package com.dorsavex.auction.deposit.model

import com.dorsavex.m.app.client.facade.SimpleMsg

data class PayDepositResult(val payDepositVM: PayDepositVM?, val simpleMsg: SimpleMsg?)
