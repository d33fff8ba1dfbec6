/*
 * Turns a venue snapshot into two display strings for data binding: a three-line count summary and
 * a stacked state label. snapshot is lateinit and must be assigned before isInit or either getter
 * runs.
 */
package com.dorsavex.auction.modules.entrance.viewmodel

import androidx.databinding.BaseObservable
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM
import com.milania.common.utils.DateUtils
import java.util.Calendar

class SnapshotVM : BaseObservable() {
    lateinit var snapshot: AuctionVenueBaseInfoVM

    fun isInit() = snapshot.activityState == "INIT"

    fun getAuctionInfo(): CharSequence {
        return "拍品件数  ${snapshot.lotQuantity}\n" +
                "围观人次  ${snapshot.pv}\n" +
                "参与竞拍  ${snapshot.bidderQuantity}"
    }

    fun getAuctionState(): CharSequence {
        val state = if (this.isInit()) {
            // A null startTime makes this let null, and the final elvis turns that into an empty
            // label.
            snapshot.startTime?.let {
                if (DateUtils.isToday(it)) {
                    "${DateUtils.format(it, "HH:mm")}\n开始"
                } else if (DateUtils.isTomorrow(it)) {
                    "明天\n${DateUtils.format(it, "HH:mm")}\n开始"
                } else {
                    // Later dates are built from Calendar, whose MONTH is zero-based: 5 March at
                    // 09:30 gives 3月5日, 09:30 and 开始 on three lines.
                    val calendar = Calendar.getInstance()
                    calendar.time = it

                    "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日\n${
                        DateUtils.format(
                            it,
                            "HH:mm"
                        )
                    }\n开始"
                }
            }

        } else {
            // Any other state gives an empty label.
            when (snapshot.activityState) {
                "BIDDING" -> "竞\n拍\n中"
                "FINISHED" -> "已\n结\n束"
                else -> ""
            }
        }
        return state ?: ""
    }

}
