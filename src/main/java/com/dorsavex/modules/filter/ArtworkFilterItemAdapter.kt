/*
 * Shows filter groups in a RecyclerView, building each row in code as a vertical layout that holds
 * a title and a wrapping flexbox of value tags. Binding empties the flexbox and creates one tag
 * per value, styled from that value's own selected flag. A tap flips the flag on the item object,
 * rebinds the row so its styles follow, and then hands the item to the listener. The group list
 * and the listener are public vars, and a replaced list shows only after the caller notifies the
 * adapter.
 */
package com.dorsavex.modules.filter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.milania.common.widgets.RectangleTextView
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils

/**
 * One row a filter group: its title, then its values as tags that a tap selects or deselects.
 * Values of a colour group show their colour before the text.
 */
class ArtworkFilterItemAdapter<T : ArtworkFilterPureTextItem>(
    var artworkFilterVMList: List<ArtworkFilterVM<out T>>
) : RecyclerView.Adapter<ArtworkFilterItemAdapter.GroupHolder>() {

    /**
     * Optional. When it is null, a tap still toggles and restyles the tag, but nothing else is
     * told.
     */
    var artworkFilterViewOnClickListener: ArtworkFilterItemOnClickListener? = null

    class GroupHolder(val group: LinearLayout, val title: TextView, val values: FlexboxLayout) : RecyclerView.ViewHolder(group)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val context = parent.context
        /**
         * There is no bottom padding because the tags' own bottom margins close each group.
         */
        val padding = DisplayUtils.dpToPx(12f)
        val group = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#333333"))
        }
        val values = FlexboxLayout(context).apply { flexWrap = FlexWrap.WRAP }
        group.addView(title)
        group.addView(values)
        return GroupHolder(group, title, values)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val vm = artworkFilterVMList[position]
        holder.title.text = vm.artworkFilterType.title
        // Holders are reused across groups, so the tags from the previous binding must go before
        // new ones are added.
        holder.values.removeAllViews()
        // One 4dp unit sizes everything below: tag padding of 12dp by 8dp, a 12dp colour dot, an
        // 8dp right gap, and 4dp top and bottom gaps.
        val margin = DisplayUtils.dpToPx(4f)
        vm.artworkFilterPureTextItems.forEach { item ->
            val tag = RectangleTextView(holder.group.context).apply {
                text = item.text
                textSize = 12f
                gravity = Gravity.CENTER
                setPadding(margin * 3, margin * 2, margin * 3, margin * 2)
                isSelected = item.isSelected()
                setTextColor(if (item.isSelected()) Color.parseColor("#C13B38") else Color.parseColor("#333333"))
                setRectColor(if (item.isSelected()) Color.parseColor("#FFF3F3") else Color.parseColor("#F7F7F7"))
                // Only colour values with a non-blank hex code get the leading dot. Other values
                // show their text alone.
                if (item is ArtworkFilterColorItem && !StringUtils.isBlank(item.hexadecimal)) {
                    val dot = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(StringUtils.parseColor(item.hexadecimal))
                        setSize(margin * 3, margin * 3)
                    }
                    setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null)
                    compoundDrawablePadding = margin
                }
                setOnClickListener {
                    // The toggle is stored on the item before the rebind reads it back, so the
                    // order of these three calls matters.
                    item.setSelected(!item.isSelected())
                    notifyItemChanged(holder.bindingAdapterPosition)
                    artworkFilterViewOnClickListener?.onItemClick(item)
                }
            }
            holder.values.addView(tag, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, margin, margin * 2, margin)
            })
        }
    }

    override fun getItemCount(): Int = artworkFilterVMList.size
}
