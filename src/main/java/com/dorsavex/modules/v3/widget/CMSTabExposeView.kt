/*
 * Draws a 40dp-high tab bar strip with an expand arrow and an "all tabs" label, and opens a
 * TabMorePopup grid below it. Tapping the click area flips the expanded state, updates the arrow
 * and label, and shows the popup filled with the current list and selectPosition. Choosing a tab
 * in the popup dismisses it and passes the index to tabSelectAction. Any dismissal, including that
 * one, resets the strip to collapsed through the popup's dismiss listener, so the flag and the
 * popup stay in step.
 */
package com.dorsavex.modules.v3.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.dorsavex.m.app.client.api.resp.Api_CMS_CmsNavigation
import com.dorsavex.modules.cms.R
import com.dorsavex.modules.v3.adapter.CMSTabExposeAdapter
import com.milania.common.widgets.YitIconTextView
import com.milania.utils.DisplayUtils

class CMSTabExposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the index of a tab chosen in the popup. Nothing happens while it is null.
     */
    var tabSelectAction: ((Int) -> Unit)? = null
    /**
     * Highlighted index handed to the popup on each expand. -1 means no tab is marked.
     */
    var selectPosition = -1
    /**
     * Navigation entries copied into the popup each time it expands, so callers must set this
     * first.
     */
    var list: List<Api_CMS_CmsNavigation> = emptyList()
    private var expanded = false
    /**
     * Created when init registers its listeners, so one popup instance serves the view for its
     * whole life.
     */
    private val popupLazy by lazy { TabMorePopup(context) }

    private val allTabText: TextView
    private val moreTabIcon: YitIconTextView
    private val moreTabShape: View
    private val moreTabClick: View

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.dpToPx(40f))

        LayoutInflater.from(context).inflate(R.layout.yit_cms_v3_wgt_tab_more, this, true)
        allTabText = findViewById(R.id.tv_all_tab)
        allTabText.paint.isFakeBoldText = true

        moreTabIcon = findViewById(R.id.tv_more_tab)
        moreTabShape = findViewById(R.id.v_more_tab_shape)
        moreTabClick = findViewById(R.id.v_more_tab_click)

        moreTabClick.setOnClickListener {
            getLocationInWindow(intArrayOf(0, 0))
            // The flag is toggled here, and setExpanded writes the same value again while updating
            // the arrow and label.
            expanded = !expanded
            setExpanded(expanded)
            if (expanded) {
                // Data is refreshed on every expand, so later changes to list or selectPosition
                // appear the next time the popup opens.
                popupLazy.setTabData(selectPosition, list)
                popupLazy.showBelow(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        allTabText.setOnClickListener(TrackClickListener)
        popupLazy.setOnTabClickListener(object : CMSTabExposeAdapter.OnTabClickListener {
            override fun onTabClick(navigation: Api_CMS_CmsNavigation, i: Int) {
                popupLazy.dismiss()
                tabSelectAction?.invoke(i)
            }
        })
        // Resets the arrow and hides the label however the popup closes, whether by a tab pick, an
        // outside touch or the popup's own dismiss.
        popupLazy.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                expanded = false
                setExpanded(expanded)
            }
        })
    }

    fun setTabBackgroundColor(backgroundColor: Int) {
        // The gradient runs from fully transparent (0) on the left to the given color on the
        // right, so the shape blends the strip's edge into the background.
        val colors = intArrayOf(0, backgroundColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        allTabText.setBackgroundColor(backgroundColor)
        moreTabIcon.setBackgroundColor(backgroundColor)
        moreTabShape.background = gradientDrawable
    }

    /**
     * Only updates the label visibility and arrow glyph. It never shows or dismisses the popup.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        if (expanded) {
            allTabText.visibility = View.VISIBLE
            moreTabIcon.setText(R.string.icon_up)
        } else {
            allTabText.visibility = View.GONE
            moreTabIcon.setText(R.string.icon_down)
        }
    }
}
