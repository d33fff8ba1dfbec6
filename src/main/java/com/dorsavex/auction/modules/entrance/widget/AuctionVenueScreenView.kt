/*
 * Builds its own white layout: a vertical column of groups above a row of two equal-width 44dp
 * buttons. bind stores the view model and the three callbacks, then rebuilds the groups from the
 * model's groups whose showInPop is true. A tag's click flips its item's selected flag, repaints
 * the tag, tells the item listener and posts the model's screenNum to its count holder. Reset
 * clears every popup item, posts the count and calls bind again with the stored callbacks, so bind
 * has to run before reset does its model work.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.modules.entrance.adapter.ScreenItemActionListener
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.milania.common.utils.DensityUtils
import com.milania.common.widgets.AutoSwitchLineViewGroup

/**
 * The screen panel of the venue's popup: the screen groups offered in the popup, each with its
 * items to tick, and reset and confirm buttons. Ticks go straight to the items; confirm closes the
 * panel, and the venue then searches its lots with them.
 */
class AuctionVenueScreenView(context: Context) : LinearLayout(context) {

    /**
     * Holds only the group titles and tag rows; bind clears and refills it, and the buttons below
     * it are never touched.
     */
    private val groupsLayout = LinearLayout(context).apply { orientation = VERTICAL }

    /**
     * Set by bind and read by the buttons; before the first bind these are null, so reset only
     * reports itself and confirm does nothing.
     */
    private var model: AuctionEntranceViewModel? = null
    private var callback: VenueScreenViewCallback? = null
    private var saCallback: VenueScreenViewSACallback? = null
    private var itemListener: ScreenItemActionListener? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        val padding = DensityUtils.dipToPx(15f)
        groupsLayout.setPadding(padding, 0, padding, padding)
        addView(groupsLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val buttons = LinearLayout(context)
        buttons.addView(button("重置", R.color.color_333333) {
            saCallback?.onScreenReset()
            // Only the groups shown in the popup are cleared, the same ones bind draws; groups
            // with showInPop false keep their selections.
            model?.auctionVenueScreenGroupVMs?.filter { it.showInPop }?.forEach { group ->
                group.auctionVenueScreenVMs.forEach { it.selected = false }
            }
            model?.let {
                // Posts the model's recount after clearing, so observers of the count update
                // without any tag click.
                it.selectedScreenItemCountChangedLD.setData(it.screenNum)
                // Rebuilds the tags so they show the cleared state; the non-null assertions hold
                // because bind sets all three callbacks together with the model.
                bind(it, callback!!, saCallback!!, itemListener!!)
            }
        }, LayoutParams(0, DensityUtils.dipToPx(44f), 1f))
        // Confirm only reports and closes, because every tag click has already written its
        // selection to the item.
        buttons.addView(button("确定", R.color.color_C13B38) {
            saCallback?.onScreenConfirm()
            callback?.onClose()
        }, LayoutParams(0, DensityUtils.dipToPx(44f), 1f))
        addView(buttons, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Makes a centered text button; its size comes from the layout params that the caller passes
     * to addView.
     */
    private fun button(text: String, color: Int, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, color))
        setOnClickListener { onClick() }
    }

    /**
     * Can be called again: it replaces the stored model and callbacks and redraws every group from
     * scratch.
     */
    fun bind(model: AuctionEntranceViewModel, callback: VenueScreenViewCallback, saCallback: VenueScreenViewSACallback,
             itemListener: ScreenItemActionListener) {
        this.model = model
        this.callback = callback
        this.saCallback = saCallback
        this.itemListener = itemListener
        // Removing the old views first keeps a second bind, such as the one reset makes, from
        // stacking duplicate groups.
        groupsLayout.removeAllViews()
        for (group in model.auctionVenueScreenGroupVMs.filter { it.showInPop }) {
            val title = TextView(context)
            title.text = group.groupName
            title.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            title.setPadding(0, DensityUtils.dipToPx(15f), 0, DensityUtils.dipToPx(10f))
            groupsLayout.addView(title)
            val items = AutoSwitchLineViewGroup(context)
            items.setLineHPadding(DensityUtils.dipToPx(10f))
            items.setLineVPadding(DensityUtils.dipToPx(10f))
            for (item in group.auctionVenueScreenVMs) {
                val tag = TextView(context)
                tag.text = item.screenData.showName
                tag.setPadding(DensityUtils.dipToPx(12f), DensityUtils.dipToPx(6f), DensityUtils.dipToPx(12f), DensityUtils.dipToPx(6f))
                showSelection(tag, item)
                // Toggles the model's item directly, so the selection lives in the view model and
                // survives a rebind.
                tag.setOnClickListener {
                    item.selected = !item.selected
                    showSelection(tag, item)
                    // Exactly one listener call runs per click, chosen by the new state: a tag
                    // going from off to on reports selected, and from on to off reports
                    // deselected.
                    if (item.selected) itemListener.onScreenItemSelected(group, item) else itemListener.onScreenItemDeselected(group, item)
                    // Posted after every single click, so count observers follow each tick rather
                    // than waiting for confirm.
                    model.selectedScreenItemCountChangedLD.setData(model.screenNum)
                }
                items.addView(tag)
            }
            groupsLayout.addView(items, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Selected items get the red-bordered background with red text, others the gray rounded
     * background with dark text; this runs at bind and again after each toggle.
     */
    private fun showSelection(tag: TextView, item: AuctionVenueScreenVM) {
        tag.setBackgroundResource(if (item.selected) R.drawable.bg_gray_border_red else R.drawable.bg_gray_roundcorner)
        tag.setTextColor(ContextCompat.getColor(context, if (item.selected) R.color.color_C13B38 else R.color.color_333333))
    }

    /**
     * Asked to close the panel when confirm is tapped.
     */
    interface VenueScreenViewCallback {
        fun onClose()
    }

    /**
     * Told of reset and confirm taps before the panel acts on them.
     */
    interface VenueScreenViewSACallback {
        fun onScreenReset()

        fun onScreenConfirm()
    }
}
