/*
 * Full-width popup that lays out navigation tabs in a four-column grid and reports taps through
 * CMSTabExposeAdapter's listener. setTabData replaces the adapter contents and marks the chosen
 * index. showBelow sizes the popup to fill the space from the anchor's bottom edge to the bottom
 * of the window's first child, then shows it there. Tapping the surrounding content area dismisses
 * the popup.
 */
package com.dorsavex.modules.v3.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.dorsavex.m.app.client.api.resp.Api_CMS_CmsNavigation
import com.dorsavex.modules.cms.R
import com.dorsavex.modules.v3.adapter.CMSTabExposeAdapter
import com.milania.common.tuple.AppColors
import com.milania.utils.DisplayUtils

class TabMorePopup(private val context: Context) : PopupWindow(context) {

    private val adapter: CMSTabExposeAdapter by lazy { CMSTabExposeAdapter() }

    init {
        width = DisplayUtils.getDisplayWidth()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(AppColors.popupBackground))
        contentView = View.inflate(context, R.layout.yit_cms_v3_wgt_tab_more_expose, null).apply {
            initViews(this)
        }
    }

    private fun initViews(view: View) {
        // Tapping the container outside the grid closes the popup and reports the click to
        // analytics.
        view.findViewById<View>(R.id.fl_content).setOnClickListener(object : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        view.findViewById<RecyclerView>(R.id.rv_expose_content).apply {
            setOnClickListener(TrackClickListener)
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@TabMorePopup.adapter
        }
    }

    /**
     * Clears and refills the adapter's list rather than swapping it, then redraws every cell.
     */
    fun setTabData(tabPos: Int, list: List<Api_CMS_CmsNavigation>) {
        adapter.dataList.clear()
        adapter.dataList.addAll(list)
        adapter.selectPosition = tabPos
        adapter.notifyDataSetChanged()
    }

    fun setOnTabClickListener(listener: CMSTabExposeAdapter.OnTabClickListener) {
        adapter.onTabClickListener = listener
    }

    /**
     * Height is the content height minus the anchor's y and height. For example, 2000 - 200 - 40 =
     * 1760, shown at y 240. If the root has no first child, the root's measured height is used
     * instead.
     */
    fun showBelow(v: View) {
        val location = IntArray(2)
        v.getLocationInWindow(location)
        val contentView = v.rootView as? ViewGroup
        val contentChild: View? = contentView?.getChildAt(0)
        val contentHeight: Int = contentChild?.height ?: v.rootView.measuredHeight
        height = contentHeight - location[1] - v.height
        showAtLocation(v, Gravity.TOP or Gravity.START, 0, location[1] + v.height)
    }

}
