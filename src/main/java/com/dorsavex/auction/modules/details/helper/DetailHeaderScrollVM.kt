/*
 * Immutable value pairing a target view position and offset, with data-class equality.
 */
package com.dorsavex.auction.modules.details.helper

data class DetailHeaderScrollVM constructor(
    val changeStateTargetViewPosition: Int,
    val changeStateTargetViewOffset: Int
)
