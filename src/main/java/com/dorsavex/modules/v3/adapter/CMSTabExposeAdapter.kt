/*
 * Binds a list of navigation tabs to text cells for a RecyclerView and highlights the one at
 * selectPosition. Callers fill dataList, set selectPosition and set a listener. Each bind reads
 * these values at that moment, so changes show only once the rows are bound again.
 */
package com.dorsavex.modules.v3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.m.app.client.api.resp.Api_CMS_CmsNavigation
import com.dorsavex.modules.cms.R
import com.milania.common.tuple.AppColors

/**
 * Every tab of a page as a grid cell with its title; the selected one is marked, and a tap reports
 * the tab and its index.
 */
class CMSTabExposeAdapter : RecyclerView.Adapter<CMSTabExposeAdapter.Holder>() {
    val dataList: MutableList<Api_CMS_CmsNavigation> = ArrayList()
    /**
     * The value -1 matches no row, so nothing is highlighted until a caller sets an index.
     */
    var selectPosition = -1
    var onTabClickListener: OnTabClickListener? = null

    interface OnTabClickListener {
        fun onTabClick(navigation: Api_CMS_CmsNavigation, i: Int)
    }

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * The item layout's root must be a TextView, since the inflated view is cast to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.yit_cms_v3_item_tab_expose, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val navigation = dataList[position]
        holder.title.text = navigation.title
        holder.title.isSelected = position == selectPosition
        /**
         * With selectPosition 2, row 2 is marked selected and red, while every other row uses the
         * normal tab color.
         */
        holder.title.setTextColor(if (position == selectPosition) AppColors.redColor else AppColors.tabNormal)
        /**
         * The listener captures the position at bind time. With no listener set, a tap does
         * nothing.
         */
        holder.title.setOnClickListener { _: View -> onTabClickListener?.onTabClick(navigation, position) }
    }

    override fun getItemCount(): Int = dataList.size
}
