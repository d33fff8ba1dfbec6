/*
 * Shows a list of related-topic cards, and hides itself when there is nothing to show. The init
 * block inflates the layout into this view and caches its child views. setData then rebuilds
 * llContent from scratch: it creates one TopicItemView per item, sizes each card through
 * buildItemLayoutParams according to its position, and reports bind and click events for each card
 * by index to topicItemClickListener. The listener must be set before setData is called, because
 * the bind callbacks fire during the building loop.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_RelatedTopicsList
import com.dorsavex.modules.productinfo.R
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ListUtil
import com.milania.utils.DisplayUtils

class TopicView @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks keyed by the card's index in the list passed to setData: onItemBind fires once for
     * each card as it is built, and onItemClick fires on each tap.
     */
    interface TopicItemClickListener {
        fun onItemClick(position: Int, item: Api_NodePRODUCT_RelatedTopicsList)
        fun onItemBind(position: Int, item: Api_NodePRODUCT_RelatedTopicsList)
    }

    var topicItemClickListener: TopicItemClickListener? = null

    private val tvCount: TextView
    private val llCount: View
    private val llContent: LinearLayout
    private val tvModuleTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.yit_product_layout_topic, this, true)
        orientation = VERTICAL
        // Starts hidden, and only a setData call with a non-empty list makes it visible.
        visibility = GONE
        tvCount = findViewById(R.id.tv_count)
        llCount = findViewById(R.id.ll_count)
        llContent = findViewById(R.id.ll_content)
        tvModuleTitle = findViewById(R.id.tv_module_title)
        tvModuleTitle.paint.isFakeBoldText = true
    }

    fun setData(data: List<Api_NodePRODUCT_RelatedTopicsList>?) {
        if (ListUtil.isEmpty(data)) {
            visibility = GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        llContent.removeAllViews()
        var index = 0
        val count = data!!.size
        for (item in data) {
            val single = TopicItemView(context).apply {
                bind(data.size == 1, item)
                layoutParams = buildItemLayoutParams(count == 1, index == count - 1, index == 0)
                // Copies index into a val so that each click handler keeps its own position
                // instead of the loop counter's later value.
                val position = index
                setUserOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        topicItemClickListener?.onItemClick(position, item)
                    }
                })
                topicItemClickListener?.onItemBind(index, item)
            }
            llContent.addView(single)
            index++
        }
    }

    /**
     * A single card is the screen width minus an offset, with an edge margin on both sides.
     * Otherwise each card is 65% of the screen width: with three cards, card 0 gets an edge margin
     * on the left and the gap on the right, card 1 gets the gap on the right, and card 2 gets an
     * edge margin on the right.
     */
    private fun buildItemLayoutParams(single: Boolean, isLastOne: Boolean, isFirstOne: Boolean): LayoutParams {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            if (single) {
                width = DisplayUtils.getDisplayWidth() - CommonDimens.singleItemWidthOffset
                leftMargin = CommonDimens.edgeMargin
                rightMargin = CommonDimens.edgeMargin
            } else {
                width = (0.65f * DisplayUtils.getDisplayWidth()).toInt()
                if (!isLastOne) {
                    rightMargin = CommonDimens.itemGap
                } else {
                    rightMargin = CommonDimens.edgeMargin
                }
                if (isFirstOne) {
                    leftMargin = CommonDimens.edgeMargin
                }
            }


        }
        return lp
    }
}
