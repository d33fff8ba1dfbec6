/*
 * Serves as the vertical LinearLayout base for the product detail sections. It stores the module
 * style handed to it and gives subclasses one lazily made line of text whose content also sets the
 * section's visibility. A subclass that calls setOnClickListener in its bind replaces any listener
 * given through setUserOnClickListener, since both write the same click slot.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ListModulrObj_Module
import com.milania.utils.DisplayUtils

/**
 * Base of the product detail sections: a vertical row that keeps the module it shows (its id, its
 * dividers, its image and its tracking events) and hears a tap on the whole section.
 */
open class YitProductStyleLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Written only through setModuleStyle; an override of it should call super to keep this set.
     */
    var moduleStyle: Api_NodePRODUCT_ListModulrObj_Module? = null
        private set

    init {
        orientation = VERTICAL
    }

    open fun setModuleStyle(style: Api_NodePRODUCT_ListModulrObj_Module) {
        moduleStyle = style
    }

    open fun setUserOnClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    private var textView: TextView? = null

    /**
     * Shows the section's line of text; a section without one is hidden.
     */
    protected fun showText(text: CharSequence?) {
        // The text view is made and added on the first call and reused by every later one.
        val view = textView ?: TextView(context).also {
            it.setPadding(DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(15f), DisplayUtils.dpToPx(8f))
            it.setTextColor(0xFF333333.toInt())
            addView(it)
            textView = it
        }
        view.text = text
        // Null and empty text both hide the section: showText("") makes it GONE, and a later
        // non-empty call makes it VISIBLE again.
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }
}
