/*
 * Shows a popup of airdropped items that cannot be cancelled by the back key or an outside tap. It
 * has a title, a horizontal list that snaps one item at a time, and a close button. The caller
 * sets popupInfo and then calls show. show displays the dialog first and then binds the content,
 * dismissing it at once if the item list is reported empty.
 */
package com.dorsavex.modules.social.nft.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_AirdropPopupInfo
import com.dorsavex.module.social.R
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils

/**
 * nft空投藏品弹窗
 */
class NftAirDropDialog(context: Context) :
        Dialog(context, R.style.NftBlindBoxOpenDialog) {

    /**
     * Must be set before show(). It is read only in bindPopupContent, where the emptiness check
     * comes before the non-null assertions.
     */
    var popupInfo: Api_NodeNFT_AirdropPopupInfo? = null

    init {
        // Back presses and outside taps are both disabled, so only the close view or an empty item
        // list dismisses the dialog.
        window?.setWindowAnimations(R.style.NftBlindBoxOpenAnimation)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The content view is set in init, so every findViewById in bindPopupContent finds its
        // view once show() runs.
        setContentView(R.layout.wgt_ntf_collection_air_drop)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPopupContent() {
        // An empty or absent list closes the dialog right after it appeared.
        if (StringUtils.isEmpty(popupInfo?.briefInfoList)) {
            dismiss()
            return
        }
        findViewById<TextView>(R.id.tv_ntf_collection_air_drop_title).text =
                popupInfo!!.topic
        // Moving the list to the front of its parent's drawing order keeps it drawn above the
        // shadow image.
        findViewById<RecyclerView>(R.id.rv_ntf_collection_air_drop_content).bringToFront()

        findViewById<RecyclerView>(R.id.rv_ntf_collection_air_drop_content).layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = NftAirDropAdapter(context)
        adapter.setItemData(popupInfo!!.briefInfoList)
        findViewById<RecyclerView>(R.id.rv_ntf_collection_air_drop_content).adapter = adapter

        // After a fling, the snap helper settles on a single item, which makes the list behave
        // like pages.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(findViewById(R.id.rv_ntf_collection_air_drop_content))

        // The shadow is pulled up under the list by a negative top margin: 140dp for one item and
        // 150dp for more. Assigning the params back to the view makes it request a new layout so
        // the changed margin is applied.
        if (popupInfo!!.briefInfoList.size == 1) {
            (findViewById<ImageView>(R.id.iv_ntf_collection_air_drop_shadow).layoutParams
                    as ViewGroup.MarginLayoutParams).topMargin = -DisplayUtils.dpToPx(140f)
            findViewById<ImageView>(R.id.iv_ntf_collection_air_drop_shadow).layoutParams =
                    findViewById<ImageView>(R.id.iv_ntf_collection_air_drop_shadow).layoutParams
        } else {
            (findViewById<ImageView>(R.id.iv_ntf_collection_air_drop_shadow).layoutParams
                    as ViewGroup.MarginLayoutParams).topMargin = -DisplayUtils.dpToPx(150f)
            findViewById<ImageView>(R.id.iv_ntf_collection_air_drop_shadow).layoutParams =
                    findViewById<ImageView>(R.id.iv_ntf_collection_air_drop_shadow).layoutParams
        }
        findViewById<TextView>(R.id.tv_ntf_collection_air_drop_close).setOnClickListener { dismiss() }
    }

    /**
     * Binding runs after super.show(), so dismiss() inside bindPopupContent closes a dialog that
     * is already showing.
     */
    override fun show() {
        super.show()
        bindPopupContent()
    }
}
