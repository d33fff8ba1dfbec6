/*
 * Builds the auction venue bottom bar on top of AuctionBottomBar and decides which of its controls
 * are shown. The init block adds a channel-entrance icon, a share icon, a carded predicting
 * button, a remind icon and a carded deposit-pay button. It routes their clicks through
 * ClickThrottleListener to entranceVenueBottomBarListener, which may be null. bindState first
 * switches visibility for the new state, then either fills in the predicting button or restyles
 * the remind icon by activity state. bindDepositInfo hands the deposit response to the
 * DepositPayButton.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.dorsavex.auction.R
import com.dorsavex.auction.widget.AuctionBottomBar
import com.dorsavex.auction.widget.AuctionOperationIconView
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayInfoResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayingInfoV2
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DateUtils
import com.milania.common.widgets.OperationButtonView
import com.milania.common.widgets.RectangleLayout
import java.util.Date

class EntranceVenueBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AuctionBottomBar(context, attrs, defStyleAttr) {

    interface Listener {
        fun onChannelEntranceClick()
        fun onShareClick(view: View?)
        fun onRemindClick()
        fun onOperationClick()
    }

    /**
     * Adds the activity state string to the base data; applyRemindStyle switches on it, while
     * bindState's layout choice uses its separate newState argument.
     */
    class ActivityStateInfo(
        var activityState: String,
        count: Int,
        hasReminders: Boolean,
        expectedDate: Date?
    ): AuctionBottomBar.BottomBarData(count, hasReminders, expectedDate)

    /**
     * Empty until a state has been applied; updateStateVisibility compares against it to decide
     * whether to change visibility.
     */
    var currentActivityState: String = ""

    val remindOperationIcon: AuctionOperationIconView
    val shareOperationIcon: AuctionOperationIconView

    var entranceVenueBottomBarListener: Listener? = null

    private val operationButton: OperationButtonView
    private val predictingCard: CardView

    /**
     * Wraps bottomOperationBinding's rightButtons; its operateBtn is what goes into operateCard.
     */
    private val operateGroup: DepositPayButton
    private val operateLayout: RectangleLayout
    private val operateCard: CardView

    init {
        remindOperationIcon = AuctionOperationIconView(context).apply {
            setupWithIconRes(context.getString(R.string.icon_remind), R.color.color_666666, "提醒", 0)
        }
        // 操作区域
        operationButton =
            OperationButtonView(context).apply { setupStyle(R.color.color_58B38E, "", R.color.white, "") }
        // The cards, not the inner buttons, are what updateStateVisibility shows and hides.
        predictingCard = buildCard(operationButton)

        shareOperationIcon = AuctionOperationIconView(context).apply {
            setupWithIconRes(context.getString(R.string.icon_share), R.color.color_666666, context.getString(R.string.share), 0)
        }

        operateGroup = DepositPayButton(bottomOperationBinding.rightButtons)
        operateLayout = operateGroup.operateBtn
        operateCard = buildCard(operateLayout)

        // Views are added in this order: entrance icon, share icon, predicting card, remind icon,
        // operate card.
        auctionChannelEntranceOperationIcon.apply {
            addOperationView(this)
            setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    entranceVenueBottomBarListener?.onChannelEntranceClick()
                }
            })
        }
        shareOperationIcon.apply {
            addOperationView(this)
            setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    entranceVenueBottomBarListener?.onShareClick(v)
                }
            })
        }

        addOperationView(predictingCard)

        operationButton.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                entranceVenueBottomBarListener?.onOperationClick()
            }
        })

        remindOperationIcon.apply {
            addOperationView(this)
            setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    entranceVenueBottomBarListener?.onRemindClick()
                }
            })
        }

        addOperationView(operateCard)
    }

    /**
     * A null newState becomes an empty state for visibility and takes the remind-icon path.
     * Example: newState PREDICTING, remindNum "12" and no reminders give a green predicting button
     * reading 12, 提醒我.
     */
    fun bindState(data: ActivityStateInfo, remindNum: String?, newState: String?) {
        val state = newState ?: ""
        updateStateVisibility(state)

        if ("PREDICTING" == newState) {
            updateRemindButton(data, remindNum)
        } else {
            refreshRemindOperation(data)
        }
    }

    /**
     * Applies only when nothing is set yet or when leaving PREDICTING. Example: a current "" with
     * any new state applies; PREDICTING to BIDDING applies; BIDDING to PREDICTING returns early,
     * so the bar never switches back into the predicting layout. An empty new state leaves
     * currentActivityState empty, so the next call applies again.
     */
    private fun updateStateVisibility(newState: String) {
        // 状态切换：视图改变
        if (currentActivityState != ""
            && (currentActivityState != "PREDICTING" || newState == "PREDICTING")
        ) {
            // 仅在首次设置状态或从预告状态切出时更新视图
            return
        }

        // PREDICTING shows only the predicting card of these three; every other state hides it and
        // shows the remind icon and the operate card.
        if ("PREDICTING" == newState) {
            predictingCard.visibility = View.VISIBLE
            remindOperationIcon.visibility = View.GONE
            operateCard.visibility = View.GONE
        } else {
            predictingCard.visibility = View.GONE
            remindOperationIcon.visibility = View.VISIBLE
            operateCard.visibility = View.VISIBLE
        }
        currentActivityState = newState
    }

    /**
     * The text joins the optional count with the reminder state: no count with a reminder set
     * gives 已设提醒, and count "8" with none gives "8, 提醒我". The button takes color_cccccc once a
     * reminder is set and color_58B38E otherwise.
     */
    private fun updateRemindButton(info: AuctionBottomBar.BottomBarData, remindNum: String?) {
        val snippet = when {
            remindNum.isNullOrEmpty() ->
                if (info.hasReminders) "已设提醒" else "提醒我"
            info.hasReminders ->
                "$remindNum, 已设提醒"
            else ->
                "$remindNum, 提醒我"
        }

        operationButton.setButtonText(snippet, "")
        if (info.hasReminders) {
            operationButton.setButtonColor(R.color.color_cccccc)
        } else {
            operationButton.setButtonColor(R.color.color_58B38E)
        }
    }

    /**
     * Styles the remind icon, sets its title, and reports the same title to
     * remindBtnAnalysisCallback when that callback is set.
     */
    private fun refreshRemindOperation(info: ActivityStateInfo) {
        val title = applyRemindStyle(info)
        remindOperationIcon.setTitle(title)
        // 埋点
        remindBtnAnalysisCallback?.onRemindBtnTextChanged(title)
    }

    /**
     * Restyles the remind icon as a side effect and returns its title. INIT and BIDDING use
     * color_C13B38 with a reminder set and color_666666 without one, FINISHED always uses
     * color_cccccc, and other states change nothing and return an empty title.
     */
    private fun applyRemindStyle(info: ActivityStateInfo): String = when (info.activityState) {
        "INIT" -> {
            remindOperationIcon.setVisibility(View.VISIBLE)
            if (info.hasReminders) {
                remindOperationIcon.setIconText(context.getString(R.string.icon_remind))
                remindOperationIcon.setIconColorRes(R.color.color_C13B38)
                remindOperationIcon.setTitleColorRes(R.color.color_C13B38)
                "已设提醒"
            } else {
                remindOperationIcon.setIconText(context.getString(R.string.icon_remind))
                remindOperationIcon.setIconColorRes(R.color.color_666666)
                remindOperationIcon.setTitleColorRes(R.color.color_666666)
                "提醒"
            }

        }
        "BIDDING" -> {
            remindOperationIcon.setVisibility(View.VISIBLE)
            // A known end time within half an hour, as DateUtils.isWithinHalfHour judges it, takes
            // priority over reminder state and shows 即将结束 in color_666666.
            if (info.expectedDate != null && DateUtils.isWithinHalfHour(info.expectedDate)) {
                remindOperationIcon.setIconColorRes(R.color.color_666666)
                remindOperationIcon.setIconText(context.getString(R.string.icon_remind))
                remindOperationIcon.setTitleColorRes(R.color.color_666666)
                "即将结束"
            } else if(info.hasReminders) {
                remindOperationIcon.setIconText(context.getString(R.string.icon_remind))
                remindOperationIcon.setIconColorRes(R.color.color_C13B38)
                remindOperationIcon.setTitleColorRes(R.color.color_C13B38)
                "已设提醒"
            } else {
                remindOperationIcon.setIconText(context.getString(R.string.icon_remind))
                remindOperationIcon.setIconColorRes(R.color.color_666666)
                remindOperationIcon.setTitleColorRes(R.color.color_666666)
                "提醒"
            }
        }
        "FINISHED" -> {
            remindOperationIcon.setVisibility(View.VISIBLE)
            if (info.hasReminders) {
                remindOperationIcon.setIconText(context.getString(R.string.icon_remind))
                remindOperationIcon.setIconColorRes(R.color.color_cccccc)
                remindOperationIcon.setTitleColorRes(R.color.color_cccccc)
                "已设提醒"
            } else {
                remindOperationIcon.setIconText(context.getString(R.string.icon_remind))
                remindOperationIcon.setIconColorRes(R.color.color_cccccc)
                remindOperationIcon.setTitleColorRes(R.color.color_cccccc)
                "提醒"
            }
        }
        else ->
            ""
    }

    /**
     * The response's buttonInfo goes in twice, as the button data and for its clickVid;
     * depositPayingInfo may be null.
     */
    fun bindDepositInfo(entrance: String?, depositPayInfoResp: Api_NodeAUCTIONCLIENT_DepositPayInfoResp, depositPayingInfo: Api_NodeAUCTIONCLIENT_DepositPayingInfoV2?) {
        operateGroup.bind(entrance, depositPayInfoResp.buttonInfo, depositPayingInfo, depositPayInfoResp.buttonInfo.clickVid)
    }

}
