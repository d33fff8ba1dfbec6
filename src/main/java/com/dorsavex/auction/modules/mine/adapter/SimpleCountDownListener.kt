/*
 * Both callbacks are empty, so a subclass overrides only onTick or onFinish and leaves the other
 * alone.
 */
package com.dorsavex.auction.modules.mine.adapter

import com.milania.common.widgets.countdown.CountDownLayout

/**
 * A countdown listener that reacts to nothing; a row overrides what it needs.
 */
open class SimpleCountDownListener : CountDownLayout.CountDownListener {
    override fun onTick(remainingTimeMillis: Long) {}

    override fun onFinish() {}
}
