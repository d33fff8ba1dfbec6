/*
 * Reads its header texts from the wrapped base info on every get, so a null name or time becomes
 * an empty string and each count becomes its toString text.
 */
package com.dorsavex.auction.modules.entrance.viewmodel

import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM

/**
 * The venue's head: its name, time and the counts under it.
 */
class EntranceTopVM(val entrance: AuctionVenueBaseInfoVM) {
    val title: String get() = entrance.amActivityName.orEmpty()
    val timeDesc: String get() = entrance.timeDesc.orEmpty()
    val lotQuantity: String get() = entrance.lotQuantity.toString()
    val pv: String get() = entrance.pv.toString()
    val bidderQuantity: String get() = entrance.bidderQuantity.toString()
}
