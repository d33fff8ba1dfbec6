/*
 * Shows under a long article either a prompt to write the first comment or the text of one
 * comment, and turns taps into comment events on the EventBus default bus. The init block inflates
 * the layout and wires the click listeners once. The listeners read the post and comment that bind
 * stored at the moment of the tap, so the most recent bind decides what each event carries.
 * Writing and replying need a logged-in session; otherwise LoginNavigator.login runs first.
 */
package com.dorsavex.modules.social.article.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.event.comment.CommentEvent
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALCOMMENT_CommentDetail
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2
import com.dorsavex.module.social.R
import com.milania.common.base.BaseActivity
import com.milania.common.base.app.AppSession
import com.milania.common.utils.LoginNavigator
import com.milania.common.utils.SAStat
import com.milania.common.widgets.RoundImageView
import com.milania.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus

class LongArticleCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Converted from 15 dp once at construction and used as the padding on all four sides in init.
     */
    private val paddingPx = DisplayUtils.dpToPx(15f)
    private lateinit var emptyContainer: RelativeLayout
    private lateinit var emptyAvatar: RoundImageView
    private lateinit var emptyVerifiedIcon: ImageView
    private lateinit var emptyInputText: TextView

    private lateinit var contentLayout: LinearLayout
    private lateinit var recommendIcon: ImageView
    private lateinit var contentText: TextView
    private lateinit var allText: TextView

    /**
     * Set only by bind and read by the click listeners when tapped; before any bind both stay
     * null.
     */
    private var postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2? = null
    private var commentDetail: Api_NodeSOCIALCOMMENT_CommentDetail? = null

    init {
        val colorPrimary = Color.parseColor("#333333")
        val colorSecondary = Color.parseColor("#666666")
        val verifiedColor = Color.parseColor("#679ED3")

        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can find them at once.
        LayoutInflater.from(context).inflate(R.layout.wgt_social_long_article_comment, this, true)
        emptyContainer = findViewById(R.id.rl_article_comment_empty)
        emptyAvatar = findViewById(R.id.iv_article_comment_empty_header)
        emptyVerifiedIcon = findViewById(R.id.iv_article_comment_empty_v)
        emptyInputText = findViewById(R.id.tv_article_comment_empty_input)

        contentLayout = findViewById(R.id.ll_article_comment_content)
        recommendIcon = findViewById(R.id.iv_article_comment_recommend)
        contentText = findViewById(R.id.tv_article_comment_content)
        allText = findViewById(R.id.tv_article_comment_all)

        emptyInputText.setOnClickListener {
            if (AppSession.getInstance().isLoggedIn) {
                // If bind has not run, postDetail is null and Kotlin's nullable toString sends the
                // string "null" as the id.
                EventBus.getDefault().post(CommentEvent.createCommentEvent(postDetail?.id.toString()))
            } else {
                // The event is posted only when the callback reports true, so a failed or
                // cancelled login posts nothing.
                LoginNavigator.login(context, null) { state ->
                    if (state)
                        EventBus.getDefault().post(CommentEvent.createCommentEvent(postDetail?.id.toString()))
                }
            }
        }

        contentText.setOnClickListener {
            if (AppSession.getInstance().isLoggedIn) {
                // A missing comment or author falls back to empty strings and id 0L, so the reply
                // event is still built.
                EventBus.getDefault().post(CommentEvent.createReplyEvent(postDetail?.id.toString(), commentDetail?.userBrief?.nickname ?: "", commentDetail?.comment ?: "", commentDetail?.id ?: 0L))
            } else {
                LoginNavigator.login(context, null) { state ->
                    if (state)
                        EventBus.getDefault().post(CommentEvent.createReplyEvent(postDetail?.id.toString(), commentDetail?.userBrief?.nickname ?: "", commentDetail?.comment ?: "", commentDetail?.id ?: 0L))
                }
            }
        }

        contentLayout.setOnClickListener {
            // No login check here. The safe call before toString keeps the id null when postDetail
            // is null, unlike the comment listeners, which produce "null".
            SAStat.trackClick(it.context as? BaseActivity, "e_60923", SAStat.EventMore.build().putKv("content_id", postDetail?.id?.toString()))
            EventBus.getDefault().post(CommentEvent.createPostEvent(postDetail?.id?.toString()))
        }
    }

    /**
     * The post and its first comment; without a comment the input to write one shows instead.
     */
    fun bind(postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2, commentDetail: Api_NodeSOCIALCOMMENT_CommentDetail?) {
        this.postDetail = postDetail
        this.commentDetail = commentDetail
        // Switching visibility both ways lets the same view be bound again, from comment to no
        // comment or back.
        if (commentDetail == null) {
            emptyContainer.visibility = VISIBLE
            contentLayout.visibility = GONE
        } else {
            emptyContainer.visibility = GONE
            contentLayout.visibility = VISIBLE
            // Only the comment body is filled in; the listeners supply author and id from the
            // stored comment.
            contentText.text = commentDetail.comment
        }
    }

}
