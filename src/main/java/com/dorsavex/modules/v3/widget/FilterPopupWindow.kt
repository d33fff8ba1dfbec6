/*
 * Popup that stacks an optional header view, a thin divider, the artwork filter panel and a 150dp
 * translucent mask in a vertical column. Tapping the header, the mask or anywhere outside the
 * popup dismisses it. Confirming the filter dismisses the popup first, then forwards the selection
 * to popupWindowOnClickListener. showAsDropDown stretches the popup from the anchor's top edge to
 * the bottom of the screen and places it over the anchor.
 */
package com.dorsavex.modules.v3.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dorsavex.modules.filter.ArtworkFilterPresenter
import com.dorsavex.modules.filter.MainPageArtFilterValueVM
import com.milania.common.R
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.SAStat
import com.milania.utils.DisplayUtils

/**
 * The optional view becomes the top row, and tapping it closes the popup.
 */
class FilterPopupWindow @JvmOverloads constructor(view: View?, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PopupWindow(context, attrs,defStyleAttr) {

    private val filterView = ArtworkFilterPresenter(context)

    init{
        // 蒙层
        val maskView = AppCompatImageView(context).apply {
            // Half-transparent black, which dims the content behind the area below the filter.
            setBackgroundColor(Color.parseColor("#80000000"))
            setOnClickListener(object: ClickThrottleListener(){
                override fun onSafeClick(v: View) {
                    dismiss()
                }
            })
        }
        view?.setOnClickListener(object: ClickThrottleListener(){
            override fun onSafeClick(v: View) {
                dismiss()
            }
        })
        // 内容视图：筛选器 + 蒙层
        val contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (view != null) {
                addView(view)
                // A 0.5dp divider is added only when a header exists, so it separates the header
                // from the filter.
                addView(View(context).apply { setBackgroundColor(AppColors.divider) }, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(0.5f))
            }
            addView(filterView.view)
            addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(150f))
        }
        setContentView(contentView)

        filterView.mainPageArtworkFilterViewOnClickListener = object : ArtworkFilterPresenter.FilterConfirmListener {
            override fun onFilterConfirmed(totalSelectedFilterValueVMs: List<MainPageArtFilterValueVM>, tag: Int, sa: SAStat.EventMore) {
                this@FilterPopupWindow.dismiss()
                // The listener is read when the confirm happens, not at construction, so it can be
                // set at any time after the popup is built.
                this@FilterPopupWindow.popupWindowOnClickListener?.onFilterConfirmed(totalSelectedFilterValueVMs, tag, sa)
            }

        }

        // 筛选器顶部多一点空白
        filterView.view.post(FilterLayoutFixer(filterView.view))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A non-null background is set together with outside-touchable, which lets touches outside
        // the popup reach it.
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // An outside touch dismisses the popup and consumes the event. All other touches
                // pass through.
                if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                    dismiss()
                    return true
                }
                return false
            }
        })
    }

    var popupWindowOnClickListener : OnFilterConfirmListener? = null

    interface OnFilterConfirmListener {
        fun onFilterConfirmed(list: List<MainPageArtFilterValueVM>?, tab: Int, eventMore: SAStat.EventMore)
    }

    fun setSelectedFilters(list: MutableList<String>){
        // Reloads the filter panel so the given values show as selected.
        filterView.reload(list)
    }

    /**
     * Height is the display height plus the status bar minus the anchor's top y. For example, 2000
     * + 60 - 300 = 1760. The -anchor.height y-offset moves the popup up so its top lines up with
     * the anchor's top.
     */
    override fun showAsDropDown(anchor: View?) {
        if(anchor != null) {
            val location = IntArray(2).apply {
                anchor.getLocationOnScreen(this)
            }
            height = DisplayUtils.getDisplayHeight() + DisplayUtils.getStatusBarHeight(anchor.context) - location[1]
            super.showAsDropDown(anchor, 0, -anchor.height)
        } else {
            super.showAsDropDown(anchor)
        }
    }
}
