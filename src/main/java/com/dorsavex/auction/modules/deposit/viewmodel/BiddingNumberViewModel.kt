/*
 * Holds the current activity id of the bidding number page; it stays 0 until something sets it.
 */
package com.dorsavex.auction.modules.deposit.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The bidding number page's activity, known once its number is shown (for tracking).
 */
class BiddingNumberViewModel : ViewModel() {
    var activityId = 0
}
