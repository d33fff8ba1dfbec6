/*
 * Builds the like section entirely in code: a top divider, a content block holding the count line
 * and a row of avatars, and a bottom divider. The dividers and the content block are public so the
 * page can hide them separately. bind fills in the count and the avatars, and when there are no
 * likes it hides only the content.
 */
package com.dorsavex.lib.modules.article.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_PostLikeInfo_Node
import com.milania.common.image.ImageLoader
import com.milania.utils.DisplayUtils

/**
 * The likes of an article: how many readers liked it and the avatars of the first ones, between
 * two dividers that the page shows or hides.
 */
class ArticleLikeView(context: Context) : LinearLayout(context) {

    val topDividerView: View = View(context)
    val contentView: LinearLayout = LinearLayout(context)
    val bottomDividerView: View = View(context)
    private val countView = TextView(context)
    private val avatarsView = LinearLayout(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // One 10 dp gap sets the divider heights and the content padding; with a gap of 30 px the
        // sides get 45 px (gap + gap / 2) and the top and bottom get 30 px.
        val gap = DisplayUtils.dpToPx(10f)
        topDividerView.setBackgroundColor(Color.parseColor("#F5F5F5"))
        bottomDividerView.setBackgroundColor(Color.parseColor("#F5F5F5"))
        contentView.orientation = VERTICAL
        contentView.setPadding(gap + gap / 2, gap, gap + gap / 2, gap)
        countView.setTextColor(Color.parseColor("#333333"))
        contentView.addView(countView)
        contentView.addView(avatarsView)
        addView(topDividerView, LayoutParams(LayoutParams.MATCH_PARENT, gap))
        addView(contentView)
        addView(bottomDividerView, LayoutParams(LayoutParams.MATCH_PARENT, gap))
    }

    /** No likes hide the content. */
    fun bind(likeCount: Long, likeList: List<Api_TELTARO_PostLikeInfo_Node>?) {
        // Only contentView is hidden; the dividers keep whatever visibility the page gave them.
        contentView.visibility = if (likeCount > 0) View.VISIBLE else View.GONE
        countView.text = "${likeCount}人点赞"
        // Avatars are rebuilt on every bind, and a null list counts as empty, so old avatars are
        // removed either way.
        avatarsView.removeAllViews()
        val size = DisplayUtils.dpToPx(30f)
        for (like in likeList.orEmpty()) {
            val avatar = ImageView(context)
            avatar.contentDescription = like.userId
            // Inside a LinearLayout subclass, LayoutParams is LinearLayout's, which matches
            // avatarsView.
            avatarsView.addView(avatar, LayoutParams(size, size))
            ImageLoader.loadImageDefault(avatar, like.avatar)
        }
    }
}
