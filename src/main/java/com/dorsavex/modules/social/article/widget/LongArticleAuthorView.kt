/*
 * Shows the author header of a long article: avatar, membership badge, follow button, name,
 * verified title or signature, the title with an optional paid label, topic, and read and like
 * counts. initView inflates the layout and wires the author and topic clicks once; bind must run
 * before those clicks do anything, because it stores the response in postDetail, which both click
 * handlers and the follow callback read. updateLikeCount later changes only the like line and the
 * stored count.
 */
package com.dorsavex.modules.social.article.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2
import com.dorsavex.module.social.R
import com.milania.common.base.app.AppSession
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.RelationUtil
import com.milania.common.utils.SAStat
import com.milania.common.widgets.RoundImageView
import com.milania.navigator.Navigator
import app.format.LikeCountFormat.formatCount

class LongArticleAuthorView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var authorInfoLayout: RelativeLayout
    private lateinit var avatarView: RoundImageView
    private lateinit var vipBadge: ImageView
    private lateinit var followView: FollowView
    private lateinit var nameView: TextView
    private lateinit var verifyBadge: ImageView
    private lateinit var descView: TextView
    private lateinit var titleView: TextView
    private lateinit var topicLayout: LinearLayout
    private lateinit var topicView: TextView
    private lateinit var likeCountView: TextView
    private lateinit var readCountView: TextView
    // Null until bind; while it is null the click handlers skip tracking and navigation but still
    // report the raw click.
    private var postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2? = null

    private fun initView(context: Context) {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = CommonDimens.contentPadding
        setPadding(padding, padding, padding, CommonDimens.contentBottomPadding)
        orientation = VERTICAL
        // Inflates into this view with attachToRoot true, so the ids below are found among its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.wgt_social_long_article_author, this, true)
        authorInfoLayout = this.findViewById(R.id.rl_author_info)
        avatarView = this.findViewById(R.id.iv_author_header)
        vipBadge = this.findViewById(R.id.iv_author_v)
        followView = this.findViewById(R.id.wgt_author_follow)
        nameView = this.findViewById(R.id.tv_author_name)
        verifyBadge = this.findViewById(R.id.iv_author_verify)
        descView = this.findViewById(R.id.tv_author_desc)
        titleView = this.findViewById(R.id.tv_author_title)
        topicLayout = this.findViewById(R.id.ll_author_topic)
        topicView = this.findViewById(R.id.tv_author_topic)
        likeCountView = this.findViewById(R.id.tv_author_like_count)
        readCountView = this.findViewById(R.id.tv_author_read_count)

        // Both handlers read postDetail at click time, so they use whatever the latest bind
        // stored.
        authorInfoLayout.setOnClickListener { view ->
            if (postDetail != null) {
                SAStat.trackClick(view, "e_60006", SAStat.EventMore.build()
                        .putKv("user_id", postDetail?.userInfo?.id.toString())
                        .putKv("user_name", postDetail?.userInfo?.nickname.toString())
                        .putKv("content_id", postDetail?.id.toString())
                        .putKv("content_name", postDetail?.title.toString())
                        .putKv("content_type", if ("NEWS" == postDetail?.postSection) "资讯" else "长图文"))
                val intent = Navigator.newRequest("/social/mine")
                // An author without an id sends an empty userId rather than null.
                intent.withString("userId", postDetail?.userInfo?.id?.toString() ?: "")
                intent.navigate(getContext())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        topicLayout.setOnClickListener { view ->
            if (postDetail != null) {
                SAStat.trackClick(view, "e_60950", SAStat.EventMore.build()
                        .putKv("title", postDetail?.topicInfo?.name.toString())
                        .putKv("content_id", postDetail?.id.toString()))
                val intent = Navigator.newRequest("/social/topic/detail")
                // Same empty fallback for a missing topic id.
                intent.withString("topicId", postDetail?.topicInfo?.id?.toString() ?: "")
                intent.navigate(getContext())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2) {
        this.postDetail = postDetail
        ImageLoader.loadImageWithFade(avatarView, postDetail.userInfo?.avatar, R.mipmap.img_userdef)
        // Only RED_VIP and BLUE_VIP show the badge and pick the verify badge color; any other
        // value, including null, hides the badge and leaves the verify image unchanged.
        when (postDetail.userInfo?.userVipType) {
            "RED_VIP" -> {
                vipBadge.visibility = View.VISIBLE
                vipBadge.setImageResource(R.drawable.icon_social_red_v)
                verifyBadge.setImageResource(R.drawable.ic_social_verify_yellow)
            }
            "BLUE_VIP" -> {
                vipBadge.visibility = View.VISIBLE
                vipBadge.setImageResource(R.drawable.icon_social_blue_v)
                verifyBadge.setImageResource(R.drawable.ic_social_verify_blue)
            }
            else -> {
                vipBadge.visibility = View.GONE
            }
        }
        // no follow button on the signed-in user's own post
        val userId = AppSession.getInstance().userId
        // A userId of 0 or less means no signed-in account, so the button shows; it also shows
        // whenever the ids differ.
        if (userId <= 0 || userId != postDetail.userInfo?.id) {
            followView.visibility = View.VISIBLE
            // The author id passed here may be null when userInfo is missing.
            followView.bindFollowState(postDetail.followState, postDetail.userInfo?.id, object : FollowCallback {
                override fun onFollowStateChanged(followState: String) {
                    // Writes the new state back into the stored response so later tracking and any
                    // rebind see it; follow_status is then derived from that new state.
                    this@LongArticleAuthorView.postDetail?.followState = followState
                    SAStat.trackClick(followView, "e_60944", SAStat.EventMore.build()
                            .putKv("user_id", this@LongArticleAuthorView.postDetail?.userInfo?.id.toString())
                            .putKv("user_name", this@LongArticleAuthorView.postDetail?.userInfo?.nickname.toString())
                            .putKv("content_id", this@LongArticleAuthorView.postDetail?.id.toString())
                            .putKv("content_name", this@LongArticleAuthorView.postDetail?.title.toString())
                            .putKv("content_type", if ("NEWS" == this@LongArticleAuthorView.postDetail?.postSection) "资讯" else "长图文")
                            .putKv("follow_status", if (RelationUtil.isNotFollowed(followState)) "未关注" else "已关注")
                    )
                }
            })
        } else {
            followView.visibility = View.GONE
        }

        nameView.text = postDetail.userInfo?.nickname
        // A verified title takes the description line and shows the verify badge; without one the
        // signature is shown and the badge is hidden.
        if (TextUtils.isEmpty(postDetail.userInfo?.verifiedTitle)) {
            verifyBadge.visibility = View.GONE
            descView.text = postDetail.userInfo?.signature
        } else {
            verifyBadge.visibility = View.VISIBLE
            descView.text = postDetail.userInfo?.verifiedTitle
        }
        // Any purchaseStatus other than FREE, null included, gets the paid label in front of the
        // title.
        if ("FREE" == postDetail.purchaseStatus) {
            titleView.text = postDetail.title
        } else {
            val spannableString = SpannableString("付费版 " + postDetail.title)
            val span = RoundBackgroundSpan(context, "付费版",
                2f,
                Color.parseColor("#E3B26A"),
                Color.WHITE, 12f)
            // Indices 0 to 3 cover the three label characters and leave the following space
            // outside the rounded background.
            spannableString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            titleView.text = spannableString
        }
        if (TextUtils.isEmpty(postDetail.topicInfo?.name)) {
            topicLayout.visibility = View.GONE
        } else {
            topicLayout.visibility = View.VISIBLE
            topicView.text = postDetail.topicInfo?.name
        }

        // A count of zero or less clears the text but keeps the view visible, unlike the like
        // count below.
        if (postDetail.readCount > 0) {
            // The play wording needs both hasVideo and a non-empty video list; hasVideo with an
            // empty or null list still shows the read wording.
            if (postDetail.hasVideo && postDetail.coverVideo?.videoDataList?.isNotEmpty() == true) {
                readCountView.text = "${formatCount(postDetail.readCount)}次播放"
            } else {
                readCountView.text = "${formatCount(postDetail.readCount)}次阅读"
            }
        } else {
            readCountView.text = ""
        }

        // Zero or less hides the like line entirely.
        if (postDetail.likeCount > 0) {
            likeCountView.visibility = View.VISIBLE
            likeCountView.text = "${formatCount(postDetail.likeCount)}人点赞"
        } else {
            likeCountView.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateLikeCount(likeCount: Long) {
        // Updates the stored response too, when there is one, so it matches what is displayed.
        postDetail?.likeCount = likeCount
        if (likeCount > 0) {
            likeCountView.visibility = View.VISIBLE
            // Needs bind to have run first, because postDetail is dereferenced with !! here.
            likeCountView.text = "${formatCount(postDetail!!.likeCount)}人点赞"
        } else {
            likeCountView.visibility = View.GONE
        }
    }

    // Placed after every property declaration, so postDetail is already null and the views are
    // assigned before any bind call.
    init {
        initView(context)
    }

}
