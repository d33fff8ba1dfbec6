/*
 * A title bar that inflates its layout into itself and keeps the back, title and share views. init
 * wires back to the host activity's back press, setTitle sets the text, bindNavigatorPath hands
 * the share view to ShareHelper, and setProgress fades the background and the title together.
 */
package com.dorsavex.modules.social.art.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorsavex.module.social.R
import com.milania.common.http.ShareHelper

/**
 * Title bar of the art pages: back, title and share. Its white ground shows as far as the page
 * is scrolled ([setProgress], 0 to 1).
 */
class ArtHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val backView: View
    private val titleText: TextView
    private val shareView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.wgt_social_art_header, this, true)
        backView = findViewById(R.id.tv_art_header_back)
        titleText = findViewById(R.id.tv_art_header_title)
        shareView = findViewById(R.id.tv_art_header_share)
    }

    /** Back closes the page. */
    fun init() {
        // If the context is not an Activity, back does nothing.
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    fun setProgress(progress: Float) {
        // Progress is clamped first, so 0.5 gives alpha 127 (0.5 × 255 = 127.5, truncated), and
        // any value past 1 stays fully opaque.
        val alpha = (progress.coerceIn(0f, 1f) * 255).toInt()
        setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        titleText.alpha = progress.coerceIn(0f, 1f)
    }

    fun setTitle(title: String?) {
        titleText.text = title
    }

    /** Share shows once the page's share config is there. */
    fun bindNavigatorPath(navigatorPath: String?) {
        // GONE is passed as the state the share view has while the config is not there.
        ShareHelper.bindShareView(navigatorPath, shareView, View.GONE)
    }
}
