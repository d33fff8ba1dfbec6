/*
 * Shows one HTML block as a single TextView row under a SingleLayoutHelper. The setters only store
 * values. measureWidth is read when the holder is created, while paddings, background and content
 * are applied on every bind, so later changes to them show once the row is bound again. The parent
 * padding and bottom margin setters write into the same array as setPadding, so the last call
 * wins.
 */
package com.milania.common.widgets.richtext

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * One block of rich text (HTML) on a vlayout list, with its own paddings and background.
 */
class RichAdapter() : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private var content: String? = null
    /**
     * Paddings in the order left, top, right, bottom.
     */
    private val padding = IntArray(4)
    private var bgColor = 0
    private var measureWidth = ViewGroup.LayoutParams.MATCH_PARENT

    /** A block of the given HTML. */
    constructor(content: String?) : this() {
        this.content = content
    }

    /** The width the block is laid out at, the side paddings included. */
    fun setMeasureWidth(width: Int) {
        measureWidth = width
    }

    fun setParentPaddingLeft(left: Int) {
        padding[0] = left
    }

    fun setParentPaddingRight(right: Int) {
        padding[2] = right
    }

    fun setCellMarginBottom(bottom: Int) {
        // Stored as the bottom padding, so it lies inside the background.
        padding[3] = bottom
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding[0] = left
        padding[1] = top
        padding[2] = right
        padding[3] = bottom
    }

    /** Sets the HTML to show; the list shows it on its next bind. */
    fun setContentWithoutNotify(content: String?) {
        this.content = content
    }

    fun setBgColor(color: Int) {
        bgColor = color
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        // Read only here, so a later setMeasureWidth affects new holders only.
        text.layoutParams = RecyclerView.LayoutParams(measureWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        text.setPadding(padding[0], padding[1], padding[2], padding[3])
        text.setBackgroundColor(bgColor)
        // A null content binds as empty text.
        text.text = HtmlCompat.fromHtml(content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Always exactly one row, even with no content.
     */
    override fun getItemCount(): Int = 1
}
