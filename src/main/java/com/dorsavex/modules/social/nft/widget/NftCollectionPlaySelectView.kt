/*
 * A selection overlay. Each show, and each filter confirm, reloads the user's collections into a
 * fresh list. Row taps reach this view through the callback interface and add or remove ids in one
 * set. Confirm asks for consent in a dialog, then sends the set to the exhibition facade. Success
 * closes the overlay and posts a reload event on the default event bus.
 */
package com.dorsavex.modules.social.nft.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.reload.ReloadEvent
import app.nft.request.ExhibitionFacade
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftCollectListResultV2
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftCollectionResultV3
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Picks the user's collections to put on show (filtered through [NftFilterPopup]); confirming
 * puts them on show and asks the page to reload.
 */
class NftCollectionPlaySelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NftCollectionPlayOverlay(context, attrs, R.layout.wgt_social_nft_collection_play_select), NftCollectionCallback {

    /**
     * Confirming in the popup reloads the list with the filters chosen there.
     */
    private val filterPopup = NftFilterPopup(context)
    private val listView: RecyclerView = findViewById(R.id.rv_pledge_series)
    /**
     * Ids in pick order, without duplicates; confirm sends exactly these.
     */
    private val selected = LinkedHashSet<String>()

    init {
        listView.layoutManager = LinearLayoutManager(context)
        filterPopup.confirmClickListener = { load() }
        // The popup opens under the filter button that was tapped.
        findViewById<View>(R.id.tv_nft_collection_play_select_filter).setOnClickListener { filterPopup.showBelow(it) }
        findViewById<View>(R.id.tv_nft_collection_play_select_confirm).setOnClickListener { confirm() }
        // The title is fixed, and the null body leaves the rule text empty.
        setTexts("选择展出藏品", null)
    }

    override fun show() {
        // Every show reloads, which also drops any earlier picks.
        super.show()
        load()
    }

    private fun load() {
        // Cleared because the list that replaces the old one starts with nothing picked.
        selected.clear()
        // The filter list is read at call time, so each reload uses the popup's current choice.
        ExhibitionFacade.loadCollectList("DEFAULT", false, 0, filterPopup.selectFilterList,
            object : FacadeCallback<Api_NodeNFT_GetUserNftCollectListResultV2>() {
                override fun onSuccess(result: Api_NodeNFT_GetUserNftCollectListResultV2) {
                    // A null list gives an empty list view.
                    listView.adapter = CollectionAdapter(result.collectList.orEmpty(), this@NftCollectionPlaySelectView)
                }

                override fun onFailed(simpleMsg: SimpleMsg?) {
                    // On failure, only a message is shown.
                    ToastUtils.showToastMsgApp(simpleMsg)
                }
            })
    }

    override fun onSelected(item: Api_NodeNFT_GetUserNftCollectionResultV3) {
        // A collection without an id can be picked in the list but is never sent.
        item.digitalCollectionId?.let { selected.add(it) }
    }

    override fun onCancelled(item: Api_NodeNFT_GetUserNftCollectionResultV3) {
        // Removing a null or absent id changes nothing.
        selected.remove(item.digitalCollectionId)
    }

    private fun confirm() {
        // With nothing picked, a message is shown and no dialog opens.
        if (selected.isEmpty()) {
            ToastUtils.showToastApp("请选择要展出的藏品")
            return
        }
        // The count in the text is the set's size, so three picks read 3.
        NftCollectionPlayConfirmDialog(context).showWithButtons("确认展出", "展出 ${selected.size} 件藏品，为藏品集增加能量",
            "取消", { it.dismiss() }, "确定", { dialog ->
                dialog.dismiss()
                // A copy of the set in pick order, so the request is not affected by later picks.
                ExhibitionFacade.exhibitNfts(selected.toMutableList(), object : FacadeCallback<Api_BoolResp>() {
                    override fun onSuccess(resp: Api_BoolResp) {
                        // The overlay closes first, then the reload event goes out for the page to
                        // refresh.
                        hide()
                        EventBus.getDefault().post(ReloadEvent.getReloadEvent())
                    }

                    override fun onFailed(simpleMsg: SimpleMsg?) {
                        // On failure, the overlay and its picks stay, so the user can confirm
                        // again.
                        ToastUtils.showToastMsgApp(simpleMsg)
                    }
                })
            }).show()
    }

    /** One row a collection; a tap picks or unpicks it. */
    private class CollectionAdapter(
        private val items: List<Api_NodeNFT_GetUserNftCollectionResultV3>,
        private val callback: NftCollectionCallback
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Picked row positions; these stay valid because each adapter keeps one fixed list.
         */
        private val picked = HashSet<Int>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding is in raw pixels.
            row.setPadding(24, 24, 24, 24)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            row.text = items[position].name
            // The text colour shows whether the row is picked.
            row.setTextColor(if (position in picked) AppColors.textSelected else AppColors.textNormal)
            row.setOnClickListener {
                // The position is read at tap time, not captured at bind time.
                val at = holder.bindingAdapterPosition
                // remove returns false for an unpicked row, so one call both tests and unpicks.
                // Example: a first tap on row 2 adds 2 and reports onSelected; a second tap
                // removes it and reports onCancelled.
                if (!picked.remove(at)) {
                    picked.add(at)
                    callback.onSelected(items[at])
                } else {
                    callback.onCancelled(items[at])
                }
                // Rebinds the row so its colour follows the new state.
                notifyItemChanged(at)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
