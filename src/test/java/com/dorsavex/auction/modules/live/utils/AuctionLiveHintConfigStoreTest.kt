/*
 * Marks the hint closed for activity 5 and checks that the mark applies to that activity alone. It
 * then asks again through a strategy that runs DailyExpireStrategy with now moved one day ahead.
 */
package com.dorsavex.auction.modules.live.utils

import com.dorsavex.art.FromProgramStart
import com.milania.utils.MmkvStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The live room's hint stays closed for its activity for the rest of the day. */
@RunWith(RobolectricTestRunner::class)
class AuctionLiveHintConfigStoreTest : FromProgramStart() {

    @Test
    fun aClosedHintStaysClosedTodayOnlyForItsActivity() {
        assertFalse(AuctionLiveHintConfigStore.isHintClosed("5"))
        AuctionLiveHintConfigStore.markHintClosed("5")

        assertTrue(AuctionLiveHintConfigStore.isHintClosed("5"))
        assertFalse(AuctionLiveHintConfigStore.isHintClosed("6"))

        // On another day the entry has expired, and it is dropped from the store.
        val nextDay = object : ExpireStrategy {
            override fun isExpired(targetTimeCalendar: Calendar, nowCalendar: Calendar): Boolean {
                // Cloned so the caller's calendar is not moved.
                val later = nowCalendar.clone() as Calendar
                later.add(Calendar.DAY_OF_YEAR, 1)
                return DailyExpireStrategy().isExpired(targetTimeCalendar, later)
            }
        }
        assertFalse(AuctionLiveHintConfigStore.isHintClosed("5", nextDay))
        // Once the expired check has dropped the entry, the default check is false too and the
        // stored JSON is an empty object.
        assertFalse(AuctionLiveHintConfigStore.isHintClosed("5"))
        assertTrue(MmkvStore.getString("auc_live_hint_config", "") == "{}")
    }
}
