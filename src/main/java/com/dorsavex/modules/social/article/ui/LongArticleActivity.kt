/*
 * Loads one post by postId through the presenter, then fills the cover, the author, a body rebuilt
 * from its blocks and the comment view. A load failure shows the message and closes the page. The
 * cover's video follows the activity's lifecycle and is offered key presses first. A purchase
 * passes the login gate and then loads the post again.
 */
package com.dorsavex.modules.social.article.ui

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.gate.AccessGate
import app.social.model.PostContent
import app.social.presenter.SocialPostPresenter
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_ImageInfo
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.dorsavex.modules.social.article.widget.LongArticleAuthorView
import com.dorsavex.modules.social.article.widget.LongArticleCommentView
import com.dorsavex.modules.social.article.widget.LongArticleCoverView
import com.milania.common.base.BaseActivity
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ToastUtils
import com.milania.utils.DisplayUtils

/**
 * A long article: its cover (image, video or pay bar), author with the follow button, title, body of text blocks and images,
 * and the comment entry, as [SocialPostPresenter] loads them.
 */
class LongArticleActivity : BaseActivity() {

    /**
     * Written by the autowired injector from the launch extras before the post is loaded.
     */
    @JvmField
    var postId: Int = 0

    private lateinit var coverView: LongArticleCoverView
    private lateinit var authorView: LongArticleAuthorView
    private lateinit var bodyLayout: LinearLayout
    private lateinit var commentView: LongArticleCommentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_long_article)
        coverView = findViewById(R.id.wgt_social_long_article_cover)
        authorView = findViewById(R.id.wgt_social_long_article_author)
        bodyLayout = findViewById(R.id.ll_long_article_body)
        commentView = findViewById(R.id.wgt_social_long_article_comment)
        loadPost()
    }

    private fun loadPost() {
        SocialPostPresenter.loadPost(postId, object : EmptyCallback<PostContent>() {
            override fun onSuccess(content: PostContent) {
                bind(content)
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsgApp(simpleMsg)
                // A reload fails the same way, so a failed reload after sign-in also closes the
                // page.
                finish()
            }
        })
    }

    private fun bind(content: PostContent) {
        // Without post detail nothing is bound, and the page keeps whatever it showed before.
        val detail = content.mPostDetail ?: return
        coverView.bindPostDetail(detail)
        authorView.bind(detail)
        // Cleared first, so a reload such as the one after sign-in does not stack a second body
        // under the first.
        bodyLayout.removeAllViews()
        for (block in content.mPostBody.orEmpty()) {
            // A block is either a string read as HTML or an image info; a block of any other type
            // is skipped.
            when (block) {
                is String -> bodyLayout.addView(TextView(this).apply { text = Html.fromHtml(block) })
                is Api_NodeSOCIALPOST_ImageInfo -> bodyLayout.addView(ImageView(this).apply {
                    // The width is the full display width and the height is wrap-content, so
                    // adjustViewBounds lets the height follow the image's aspect ratio.
                    adjustViewBounds = true
                    ImageLoader.loadImageSafe(this, block.url)
                }, LinearLayout.LayoutParams(DisplayUtils.getDisplayWidth(), LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
        commentView.bind(detail, null)
    }

    /**
     * Buying needs an account: a signed-out reader signs in first, and the article is loaded
     * again for the reader's purchase state.
     */
    fun startPurchase() {
        AccessGate.requireLogin(this) { loadPost() }
    }

    override fun onResume() {
        super.onResume()
        coverView.resumeVideo()
    }

    override fun onPause() {
        // The video is paused before the activity itself pauses.
        coverView.pauseVideo()
        super.onPause()
    }

    override fun onDestroy() {
        // The video is stopped before the activity is destroyed, so playback ends with the page.
        coverView.stopVideo()
        super.onDestroy()
    }

    /**
     * When the cover handles a key, the activity's default handling of that key is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        coverView.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
}
