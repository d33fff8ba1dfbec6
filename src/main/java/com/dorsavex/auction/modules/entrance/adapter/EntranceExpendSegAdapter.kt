/*
 * Keeps the full block list in data and the rows on screen in shown. update() rebuilds shown from
 * data and the expanded flag, and every change to either one goes through it. When folded, entries
 * titled as footers are removed from data, and the first two blocks remain. footerItem is added
 * only when more blocks than that exist. When unfolded, data is shown as given. Row type comes
 * from the title: image and video entries get an ImageView, and everything else gets a TextView.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.auction.modules.entrance.viewmodel.EntranceViewModel
import com.milania.common.image.ImageLoader
import com.milania.common.utils.DensityUtils
import com.milania.navigator.Navigator

/**
 * The venue's article: images, video covers and text blocks. Folded, it shows its first blocks and
 * the end item ("SEG_FOOTER_ITEM") that unfolds it; unfolded, all blocks and the end item folds it.
 */
class EntranceExpendSegAdapter(
    showImmediately: Boolean,
    private val activityState: String?,
    private val clickListener: ExpendSegClickListener,
    private val expendCallback: ExpendCallback,
    items: List<EntranceViewModel>,
    private val footerItem: List<EntranceViewModel>
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    interface ExpendSegClickListener {
        fun onExpandClick(segTitle: String)
        fun onCollapseClick(segTitle: String)
    }

    interface ExpendCallback {
        fun onExpanded()
    }

    /**
     * true when showImmediately is set, so the article then opens unfolded.
     */
    private var expanded = showImmediately
    private var data: List<EntranceViewModel> = items
    private var shown: List<EntranceViewModel> = emptyList()

    /**
     * Runs after the fields are initialised, so update sees both data and expanded.
     */
    init {
        update()
    }

    fun setData(list: List<EntranceViewModel>) {
        data = list
        update()
    }

    private fun update() {
        // Blocks are data without footer entries; a footer row appears when folded only through
        // footerItem.
        val blocks = data.filter { it.title != FOOTER }
        // With 5 blocks folded this gives the first 2 plus footerItem; with 2 blocks it gives both
        // and no footer. Unfolded, it gives all of data, including any footer entries data
        // carries.
        shown = when {
            expanded -> data
            blocks.size <= FOLDED_COUNT -> blocks
            else -> blocks.take(FOLDED_COUNT) + footerItem
        }
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /**
     * Type 1 is an image row for image and video entries; type 2 is a text row for all other
     * entries, the footer included.
     */
    override fun getItemViewType(position: Int): Int = when (shown[position].title) {
        "ImageInfo", "VideoInfo" -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // adjustViewBounds lets the image's height follow its aspect ratio inside wrap_content.
        val view = if (viewType == 1) ImageView(parent.context).apply { adjustViewBounds = true }
            else TextView(parent.context)
        val padding = DensityUtils.dipToPx(15f)
        view.setPadding(padding, 0, padding, DensityUtils.dipToPx(8f))
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = shown[position]
        val view = holder.itemView
        // Cleared first, so a recycled view never keeps the previous row's tap.
        view.setOnClickListener(null)
        when (item.title) {
            "ImageInfo" -> {
                ImageLoader.loadImageDefault(view as ImageView, item.extraBlock?.url)
                val link = item.extraBlock?.linkUrl
                // An image becomes tappable only when its block has a non-empty linkUrl.
                if (!link.isNullOrEmpty()) view.setOnClickListener { Navigator.newRequest(link).navigate(it.context) }
            }
            "VideoInfo" -> ImageLoader.loadImageDefault(view as ImageView, item.infoBlock?.title)
            // footerItem entries must carry this title to be drawn as the toggle; otherwise they
            // are drawn as text blocks.
            FOOTER -> {
                // Read before the toggle, so the listener gets the label the user tapped: tapping
                // "展开全部" calls onExpandClick("展开全部").
                val label = if (expanded) "收起" else "展开全部"
                (view as TextView).text = label
                view.gravity = Gravity.CENTER
                view.setOnClickListener {
                    expanded = !expanded
                    if (expanded) clickListener.onExpandClick(label) else clickListener.onCollapseClick(label)
                    // Rebuilds shown and notifies before onExpanded runs, so the callback already
                    // sees every row.
                    update()
                    if (expanded) expendCallback.onExpanded()
                }
            }
            else -> {
                (view as TextView).gravity = Gravity.START
                // Uses the description's text first, then the spu template, and otherwise an empty
                // string.
                view.text = item.descriptionBlock?.html?.text() ?: item.spuBlock?.spuInfo?.spuTemplate.orEmpty()
            }
        }
    }

    override fun getItemCount(): Int = shown.size

    companion object {
        private const val FOOTER = "SEG_FOOTER_ITEM"
        /**
         * Blocks kept while folded.
         */
        private const val FOLDED_COUNT = 2
    }
}
