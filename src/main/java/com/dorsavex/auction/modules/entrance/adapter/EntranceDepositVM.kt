/*
 * Observable holder for the deposit entry row; it carries the venue base info model and the view,
 * and both start null.
 */
package com.dorsavex.auction.modules.entrance.adapter

import androidx.databinding.BaseObservable
import com.dorsavex.auction.deposit.view.EntranceView
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM

/**
 * 拍卖入口：保证金
 */
class EntranceDepositVM : BaseObservable() {
    var auctionVenueBaseInfoVM: AuctionVenueBaseInfoVM? = null
    var iView: EntranceView? = null
}
