/*
 * Shows related topics as a vertical list inside a vlayout page, with rows built in code instead
 * of a layout file. createItem returns an item object that builds one row in createView and then
 * refills it in bindData for each topic. createLayoutHelper places those rows one under another.
 */
package com.dorsavex.lib.modules.post.adapter.item

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.lib.modules.post.model.PostTopic
import com.milania.common.adapter.AdapterItem
import com.milania.common.adapter.CommonVLayoutRcvAdapter
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.common.image.ImageLoader
import com.milania.utils.DisplayUtils

/**
 * Topics related to a post ([pageId]): each with its image, title and tags.
 */
class ItemPostRelatedTopicAdapter(private val pageId: String?) : CommonVLayoutRcvAdapter<PostTopic>() {

    /**
     * The type argument is ignored, so every topic gets the same row kind. The views are lateinit,
     * so createView must run before bindData.
     */
    override fun createItem(type: Any?): AdapterItem<PostTopic> = object : BaseAdapterItem<PostTopic>() {
        private lateinit var image: ImageView
        private lateinit var title: TextView
        private lateinit var tags: TextView

        // A horizontal row with a 60dp square image, then the title over the tags. Vertical
        // padding is half of the side padding by integer division, so if 15dp is 45px the rows get
        // 22px at top and bottom.
        override fun createView(context: Context, parent: ViewGroup?): View = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            val padding = DisplayUtils.dpToPx(15f)
            setPadding(padding, padding / 2, padding, padding / 2)
            image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            addView(image, LinearLayout.LayoutParams(DisplayUtils.dpToPx(60f), DisplayUtils.dpToPx(60f)))
            val texts = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Half the padding again, as the gap between the image and the texts.
                setPadding(padding / 2, 0, 0, 0)
            }
            title = TextView(context).apply { setTextColor(Color.parseColor("#333333")) }
            tags = TextView(context).apply { setTextColor(Color.parseColor("#999999")) }
            texts.addView(title)
            texts.addView(tags)
            addView(texts)
        }

        override fun bindData(entry: PostTopic, position: Int) {
            ImageLoader.loadImageDefault(image, entry.imgUrl)
            title.text = entry.title
            // Null tags give an empty line; otherwise tags are joined by single spaces, so ["a",
            // "b"] shows "a b".
            tags.text = entry.tags.orEmpty().joinToString(" ")
        }
    }

    /**
     * Stacks the rows vertically within the vlayout page.
     */
    override fun createLayoutHelper(): LayoutHelper = LinearLayoutHelper()
}
