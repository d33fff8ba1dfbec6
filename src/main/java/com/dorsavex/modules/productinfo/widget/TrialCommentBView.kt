/*
 * Shows up to maxPreviewCount trial reviews as cards, plus an optional "more" card, a "view all"
 * entry and a VIP promotion area. Nothing appears until bindData is called: it stores productId,
 * hides the view for an empty list, and otherwise rebuilds llContainer with TrialSingleItemB cards
 * that each carry their review as the view tag. A click on a card, the more card or the view-all
 * entry builds the same trial list address from productId and the tag's review id, and opens it
 * through Navigator. The VIP area opens vipUrl instead.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ReviewList
import com.dorsavex.modules.productinfo.R
import com.milania.common.utils.ListUtil
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils

class TrialCommentBView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : YitProductStyleLinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val tvTitle: TextView
    private val llCount: LinearLayout
    private val tvCount: TextView
    private val scrollView: HorizontalScrollView
    private val llContainer: LinearLayout
    private val clVip: View
    private val tvVipTip: TextView
    private val llVipDesc: View
    private val tvOpenVip: TextView
    /**
     * Set by bindData and read by onClick to build the target address; it stays 0 until the first
     * bind.
     */
    private var productId: Int = 0

    companion object {
        // at most this many review items are shown before the "more" item
        private var maxPreviewCount = 3
        // below this many reviews the "view all" entry is hidden
        private var foldThreshold = 3
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.yit_product_layout_comment_b, this, true)
        orientation = VERTICAL
        visibility = GONE
        tvTitle = findViewById(R.id.tv_title)
        llCount = findViewById(R.id.ll_count)
        tvCount = findViewById(R.id.tv_count)
        scrollView = findViewById(R.id.horizontalScrollView)
        llContainer = findViewById(R.id.ll_container)
        clVip = findViewById(R.id.cl_vip)
        tvVipTip = findViewById(R.id.tv_vip_tip)
        llVipDesc = findViewById(R.id.ll_vip_desc)
        tvOpenVip = findViewById(R.id.tv_open_vip)
    }

    fun bindData(data: List<Api_NodePRODUCT_ReviewList>?, productId: Int, vipUrl: String?, totalCount: Int, descText: String?, vipDescText: String?) {
        this.productId = productId
        if (ListUtil.isEmpty(data)) {
            visibility = GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // With foldThreshold at 3, two reviews hide the view-all entry and three or more show it,
        // whatever totalCount says.
        if (data!!.size < foldThreshold) {
            llCount.visibility = View.GONE
        } else {
            llCount.visibility = View.VISIBLE
            tvCount.text = "查看全部" + totalCount +"条"
            llCount.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // The reviewId falls back to 0 when the clicked view carries no review tag or
                    // the review has no trial review id.
                    val reviewId = if (v?.getTag() is Api_NodePRODUCT_ReviewList) {
                        val apiData: Api_NodePRODUCT_ReviewList = v?.getTag() as Api_NodePRODUCT_ReviewList
                        apiData?.trialReview?.reviewId ?: 0
                    } else {
                        0
                    }
                    val actionUrl = "https://h5app.store.example/r/trialExperienceList?product_id=$productId&trialReview_id=$reviewId"
                    Navigator.open(context, actionUrl)
                }

            })
        }

        llContainer.removeAllViews()
        var index = 0
        for (review in data) {
            // Stops after maxPreviewCount cards; for example, five reviews give three cards here
            // and a more card below.
            if (index == maxPreviewCount) {
                break
            }
            val item = TrialSingleItemB(context)
            // Sized by the full list size rather than the number of cards shown, so only a list
            // with one review gets the wide card.
            item.layoutParams = buildItemLayoutParams(data.size)
            item.setData(review)
            // The tag is what the click handler reads to find the review id.
            item.tag = review
            item.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    val reviewId = if (v?.getTag() is Api_NodePRODUCT_ReviewList) {
                        val apiData: Api_NodePRODUCT_ReviewList = v?.getTag() as Api_NodePRODUCT_ReviewList
                        apiData?.trialReview?.reviewId ?: 0
                    } else {
                        0
                    }
                    val actionUrl = "https://h5app.store.example/r/trialExperienceList?product_id=$productId&trialReview_id=$reviewId"
                    Navigator.open(context, actionUrl)
                }
    
            })
            llContainer.addView(item)
            index++
        }

        // Only added when some reviews were left out, so exactly three reviews show three cards
        // and no more card.
        if (data.size > maxPreviewCount) {
            val item = TrialMoreItemB(context)
            item.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            item.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    val reviewId = if (v?.getTag() is Api_NodePRODUCT_ReviewList) {
                        val apiData: Api_NodePRODUCT_ReviewList = v?.getTag() as Api_NodePRODUCT_ReviewList
                        apiData?.trialReview?.reviewId ?: 0
                    } else {
                        0
                    }
                    val actionUrl = "https://h5app.store.example/r/trialExperienceList?product_id=$productId&trialReview_id=$reviewId"
                    Navigator.open(context, actionUrl)
                }

            })
            llContainer.addView(item)
        }

        // llVipDesc ends up visible only when both descText and vipDescText are non-empty;
        // tvVipTip is filled whenever descText is non-empty.
        if (TextUtils.isEmpty(descText)) {
            llVipDesc.visibility = View.GONE
        } else {
            llVipDesc.visibility = View.VISIBLE
            tvVipTip.text = descText
            if (TextUtils.isEmpty(vipDescText)) {
                llVipDesc.visibility = View.GONE
            } else {
                llVipDesc.visibility = View.VISIBLE
                tvOpenVip.text = vipDescText
            }
        }
        // Registered on every bind, whatever the text checks above decided, and it replaces the
        // previous listener.
        clVip.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                Navigator.open(context, vipUrl)
            }

        })
    }


    /**
     * Does the same lookup as the per-card listeners: the review id from the tag, or 0, paired
     * with the stored productId.
     */
    override fun onClick(v: View?) {
        val reviewId = if (v?.getTag() is Api_NodePRODUCT_ReviewList) {
            val apiData: Api_NodePRODUCT_ReviewList = v?.getTag() as Api_NodePRODUCT_ReviewList
            apiData?.trialReview?.reviewId ?: 0
        } else {
            0
        }
        val actionUrl = "https://h5app.store.example/r/trialExperienceList?product_id=$productId&trialReview_id=$reviewId"
        Navigator.open(context, actionUrl)
    }

    /**
     * One review gives a card of screen width minus 31dp with no margin. More reviews give 70% of
     * the screen width plus a 10dp right gap; on a 1080px screen, for example, each card is 756px
     * wide.
     */
    private fun buildItemLayoutParams(size: Int): LinearLayout.LayoutParams {
        val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            if (size == 1) {
                width = DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(31f)
            } else {
                width = (0.7f * DisplayUtils.getDisplayWidth()).toInt()

                rightMargin = DisplayUtils.dpToPx(10f)
            }
        }
        return lp
    }
}
