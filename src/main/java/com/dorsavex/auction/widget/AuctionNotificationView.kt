/*
 * Declares only the listener by which an auction card's reminder button reports its taps and its
 * showing.
 */
package com.dorsavex.auction.widget

/**
 * The reminder button on an auction card.
 */
class AuctionNotificationView {

    /** Told when the button, labelled btnText, is tapped or shown. */
    interface NotificationButtonListener {
        fun onButtonClick(btnText: String)
        fun onButtonShow(btnText: String, isShown: Boolean)
    }
}
