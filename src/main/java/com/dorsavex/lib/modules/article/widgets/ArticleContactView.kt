/*
 * A centred, padded TextView built in code and styled once in init; bind sets its fixed label.
 */
package com.dorsavex.lib.modules.article.widgets

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCONTENTSERVICE_UserBrief
import com.milania.utils.DisplayUtils

/**
 * The entry for contacting an article's author, shown for authors who take messages.
 */
class ArticleContactView(context: Context) : TextView(context) {

    init {
        gravity = Gravity.CENTER
        // The 12 dp padding on every side is converted to pixels once, at construction.
        val padding = DisplayUtils.dpToPx(12f)
        setPadding(padding, padding, padding, padding)
        setTextColor(Color.parseColor("#333333"))
    }

    fun bind(userBrief: Api_YITSHOPCONTENTSERVICE_UserBrief) {
        text = "联系作者"
    }
}
