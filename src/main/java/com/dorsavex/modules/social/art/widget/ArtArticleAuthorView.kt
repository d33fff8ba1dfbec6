/*
 * Shows an art article's author block: a vertical LinearLayout that inflates its own child layout,
 * pads itself, and keeps references to the header, name, time and address views. Tapping the
 * header opens the author's link taken from detailsResponse, and does nothing while that response
 * or its user info is absent.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtShowroomDetailsResponse
import com.dorsavex.module.social.R
import com.milania.common.tuple.CommonDimens
import com.milania.common.widgets.RoundImageView
import com.milania.navigator.Navigator

class ArtArticleAuthorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by the header click handler; while it or its userInfo is null, clicks are ignored.
     */
    private var detailsResponse: Api_NodeSOCIAL_GetArtShowroomDetailsResponse? = null

    private lateinit var headerLayout: RelativeLayout
    private lateinit var headerImage: RoundImageView
    private lateinit var verifyIcon: ImageView
    private lateinit var nameText: TextView
    private lateinit var divider: View
    private lateinit var timeLayout: LinearLayout
    private lateinit var timeText: TextView
    private lateinit var addressLayout: LinearLayout
    private lateinit var addressText: TextView

    init {
        // Fills the parent's width and wraps its height; page padding is applied left, right and
        // bottom, with none on top.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        val padding = CommonDimens.PAGE_PADDING
        setPadding(padding, 0, padding, padding)

        // With attachToRoot true the inflated children are added directly to this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.wgt_social_art_article_author, this, true)
        headerLayout = findViewById(R.id.rl_art_article_author_header)
        headerImage = findViewById(R.id.iv_art_article_author_header)
        verifyIcon = findViewById(R.id.iv_art_article_author_v)
        nameText = findViewById(R.id.tv_art_article_author_name)
        divider = findViewById(R.id.v_art_article_author_divider)
        timeLayout = findViewById(R.id.ll_art_article_author_time)
        timeText = findViewById(R.id.tv_art_article_author_time)
        addressLayout = findViewById(R.id.ll_art_article_author_address)
        addressText = findViewById(R.id.tv_art_article_author_address)

        // detailsResponse is read when the click happens, not when the listener is set, so a value
        // assigned after construction is used; the link opens with the context of the clicked
        // header view.
        headerLayout.setOnClickListener {
            if (detailsResponse != null && detailsResponse!!.userInfo != null) {
                Navigator.open(it.context, detailsResponse!!.userInfo.linkUrl)
            }
        }
    }
}
