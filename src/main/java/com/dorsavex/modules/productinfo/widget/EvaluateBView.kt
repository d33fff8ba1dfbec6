/*
 * Renders a product's review summary card: the sales count, an overall score, up to three review
 * tags and one featured review with the reviewer's avatar, nickname, VIP icon, text, image and
 * rating or trial label. The card stays hidden until bindData is called, which fills every child
 * view and toggles visibility according to how many comments and sales the data reports. bindData
 * also stores the comment page link and a hasComments flag, which the click handlers set up at
 * construction read later. Taps on the card and on the check-all label open the full comment list,
 * and each tag opens its own link.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_CommentInformationV2
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity
import com.milania.common.image.ImageLoader
import com.milania.common.utils.UrlUtil
import com.milania.common.utils.ViewUtils
import com.milania.common.widgets.RectangleTextView
import com.milania.common.widgets.RoundImageView
import com.milania.common.widgets.VipIconView
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils

class EvaluateBView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Upper bound on tag chips built per bind; later tags in the list are skipped.
     */
    private val maxTagCount = 3
    private val tagMargin = DisplayUtils.dpToPx(10f)
    private val tagPadding = DisplayUtils.dpToPx(4f)
    /**
     * Called only when the whole card is tapped, before navigation; taps on the check-all label do
     * not invoke it.
     */
    var checkAllOnClickListener: View.OnClickListener? = null
    private var commentPageLink = ""
    private val evaluateNameView: TextView
    private val nextView: View
    private val checkAllView: TextView
    /**
     * Keeps the label text from the layout so that a bind with comments can restore it after an
     * empty bind has replaced it.
     */
    private val checkAllText: CharSequence
    private val scoreView: TextView
    private val scoreDividerView: View
    private val saleCountView: TextView
    private val tagContainer: LinearLayout
    private val photoView: RoundImageView
    private val vipIconView: VipIconView
    private val ratingBarView: RatingBarView
    private val titleView: TextView
    private val commentView: TextView
    private val scoreContainer: View
    @Suppress("unused")
    private val contentDividerView: View
    private val commentContainer: View
    private val imageView: ImageView
    private val topicLabelView: RectangleTextView
    /**
     * Reset on every bind; while false, taps on the card and on check-all do nothing.
     */
    private var hasComments: Boolean = true


    init {
        LayoutInflater.from(context).inflate(R.layout.yit_product_layout_evaluate_b, this, true)
        orientation = LinearLayout.VERTICAL
        // Hidden until bindData supplies data, even if that data is null.
        visibility = View.GONE
        evaluateNameView = findViewById(R.id.tv_evaluateNm)
        nextView = findViewById(R.id.yitv_next)
        checkAllView = findViewById(R.id.tv_check_all)
        checkAllText = checkAllView.text
        scoreView = findViewById(R.id.tv_score)
        scoreDividerView = findViewById(R.id.v_score_divider)
        saleCountView = findViewById(R.id.tv_sale_count)
        tagContainer = findViewById(R.id.ll_label)
        photoView = findViewById(R.id.iv_photo)
        vipIconView = findViewById(R.id.iv_vipIcon)
        ratingBarView = findViewById(R.id.ratingBar)
        titleView = findViewById(R.id.title)
        commentView = findViewById(R.id.tv_comment)
        scoreContainer = findViewById(R.id.ll_score_container)
        contentDividerView = findViewById(R.id.ll_content_divider)
        commentContainer = findViewById(R.id.ll_comment_container)
        imageView = findViewById(R.id.iv_img)
        topicLabelView = findViewById(R.id.topic_label)

        setOnClickListener {
            if (!hasComments){return@setOnClickListener}
            checkAllOnClickListener?.onClick(it)
            navigateToLink(context, commentPageLink,"ALL")
        }

        checkAllView.setOnClickListener {
            if (!hasComments){return@setOnClickListener}
            navigateToLink(context, commentPageLink,"ALL")
        }

        evaluateNameView.paint.isFakeBoldText = true
    }
    /**
     * Inside a ProductDetailsActivity the link is made absolute and handed to openCommentList with
     * the filter type; any other host routes through Navigator instead.
     */
    private fun navigateToLink(context: Context, url: String, type: String) {
        if (this.context is ProductDetailsActivity) {
            (this.context as ProductDetailsActivity).openCommentList(UrlUtil.toAbsoluteUrl(url), type)
        } else Navigator.newRequest(commentPageLink).navigate(context)
    }

    fun bindData(v: Api_NodePRODUCT_CommentInformationV2?, position: Int) {
        commentPageLink = v?.commentPageLink ?: ""

        visibility = View.VISIBLE

        // A null model yields a count of 0; the span 0..4 greys only the fixed four-character
        // prefix, not the number.
        val builder = SpannableStringBuilder("近期销量 " + (v?.salesVolume ?: 0))
        builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_999999)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        saleCountView.setText(builder)

        hasComments = true
        // Empty state covers both a null model and a zero comment count. With zero sales the score
        // row, comment block and arrow all disappear; with, say, 120 sales the score row stays but
        // shows only the sale count.
        if (null == v || v.allCommentCount == 0) {
            hasComments = false
            checkAllView.text = "暂无评价"
            evaluateNameView.text = "商品评价"
            if ((v?.salesVolume ?: 0) == 0) {
                ViewUtils.setVisibility(View.GONE, nextView, commentContainer, scoreContainer)
            } else {
                scoreContainer.visibility = View.VISIBLE
                ViewUtils.setVisibility(View.GONE, scoreView, scoreDividerView, commentContainer, nextView)
            }
            return
        }

        // For example, 12 comments put 12 in the full-width brackets after the heading.
        evaluateNameView.text = "商品评价（" + v.allCommentCount + "）"
        checkAllView.text = checkAllText
        ViewUtils.setVisibility(View.VISIBLE, checkAllView, nextView, commentContainer, scoreContainer, scoreView, scoreDividerView)
        // Zero sales hide both the count and the divider that separates it from the score.
        if (v.salesVolume == 0) {
            ViewUtils.setVisibility(View.GONE, saleCountView, scoreDividerView)
        } else
            ViewUtils.setVisibility(View.VISIBLE, saleCountView, scoreDividerView)

        // This check runs after the sales check, so the divider survives only when sales are
        // non-zero and both score strings are present.
        if (TextUtils.isEmpty(v.scoreText) || TextUtils.isEmpty(v.score)) {
            ViewUtils.setVisibility(View.GONE, scoreView, scoreDividerView)
        } else {
            val builder1 = SpannableStringBuilder(v.scoreText + " " + v.score)
            // Only the label part is greyed. A scoreText of "Score" with score "4.9" builds "Score
            // 4.9" and greys characters 0..5.
            builder1.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_999999)), 0, v.scoreText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            scoreView.text = builder1
            ViewUtils.setVisibility(View.VISIBLE, scoreView)
        }

        // Tags appear only when there are at least two; a single tag hides the row. Old chips are
        // removed first so that rebinding does not stack duplicates.
        if ((v.commentTags?.size ?: 0) > 1) {
            tagContainer.visibility = View.VISIBLE
            tagContainer.removeAllViews()
            // Only the first maxTagCount tags are shown
            v.commentTags.forEachIndexed { i, b ->
                if (i >= maxTagCount) return@forEachIndexed
                (tagContainer.addView(
                        RectangleTextView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                rightMargin = tagMargin
                            }
                            // A count of 5 renders as name(5); a zero or negative count shows the
                            // bare name.
                            if (b.count > 0) {
                                text = b.name + "(" + b.count + ")"
                            } else text = b.name
                            setTextColor(StringUtils.parseColor("#FF6F4C20"))
                            setRectColor(StringUtils.parseColor("#FFFAF8F4"))
                            textSize = 12f
                            setPadding(tagMargin, tagPadding, tagMargin, tagPadding)
                            gravity = Gravity.CENTER
                            setOnClickListener {
                                // Tag taps use the tag's own link and type and are not gated by
                                // hasComments.
                                navigateToLink(this@EvaluateBView.context, b.pageLink, b.type)
                            }
                        }
                ))
            }
        } else tagContainer.visibility = View.GONE

        ImageLoader.loadImageWithFade(photoView, v.headImgUrl, R.mipmap.img_userdef)
        titleView.text = v.nickname
        // Nicknames of users with a non-blank VIP level get the second colour; all others use the
        // first.
        titleView.setTextColor(
                StringUtils.parseColor(
                        if (StringUtils.isBlank(v.vipLevel)) {
                            "#000000"
                        } else {
                            "#ac8849"
                        }
                )
        )
        vipIconView.setVipLevel(v.vipLevel)
        commentView.text = v.comment
        // An empty image URL hides the view, so a stale image from an earlier bind is not left
        // showing.
        if (TextUtils.isEmpty(v.imgUrl)) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ImageLoader.loadImageSafe(imageView, v.imgUrl)
        }

        // Trial reviews replace the star rating with the topic label; only non-trial reviews push
        // a rating into the bar.
        if (v.isTrial) {
            topicLabelView.visibility = View.VISIBLE
            ratingBarView.visibility = View.GONE
        } else {
            topicLabelView.visibility = View.GONE
            ratingBarView.visibility = View.VISIBLE
            ratingBarView.setRating(v.rating.toInt())
        }
    }
}
