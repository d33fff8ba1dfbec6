/*
 * Shows a screen that fetches one activity-info result and draws it: a coin value in the header,
 * the prize total as one framed view per digit, energy, rank, a pager of series cards and an
 * animated rocket badge. onCreate inflates the layout, binds views and wires click listeners, then
 * requests data with isFirstRequest true, and onPostCreate shifts the header for a display cutout.
 * Each successful response is stored in activityResult, which the click handlers read at tap time
 * for their target URLs and the rocket's self-employed info. A ReloadEvent with code 1000 requests
 * again with isFirstRequest false, redrawing everything except the header value and prize digits.
 * rocketAnimator holds the one running rocket animation so each reload and onDestroy can cancel
 * it.
 */
package com.dorsavex.modules.social.nft.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.dorsavex.m.app.client.api.request.Node_nft_GetUserNftExhibitionActivityInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftExhibitionActivityInfoResult
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.dorsavex.modules.social.nft.widget.NftCollectionPlayAdditionView
import com.dorsavex.modules.social.nft.widget.NftCollectionPlaySelectView
import com.dorsavex.modules.social.nft.widget.NftCollectionPlaySelfEmployedRuleView
import com.dorsavex.modules.social.nft.widget.NftCollectionPlaySeriesDetailLayout
import com.milania.common.base.BaseActivity
import com.milania.common.http.ShareHelper
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.SAStat
import com.milania.common.utils.ToastUtils
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.navigator.Navigator
import com.milania.utils.app.CutoutHelper
import com.milania.utils.app.StatusBarUtils
import com.milania.utils.DisplayUtils
import app.event.reload.ReloadEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NftCollectionPlayActivity : BaseActivity() {
    private lateinit var ivBackground: ImageView
    private lateinit var rlHeader: RelativeLayout
    private lateinit var ivHeaderBack: ImageView
    private lateinit var ivHeaderShare: ImageView
    private lateinit var rlHeaderValue: RelativeLayout
    private lateinit var tvHeaderValue: TextView
    private lateinit var ivRule: ImageView
    private lateinit var ivRank: ImageView
    private lateinit var ivTitle: ImageView

    private lateinit var llValueItem: LinearLayout

    private lateinit var rlBottom: RelativeLayout
    private lateinit var tvBottomEnergy: TextView // 默认是25 文本过长时是18
    private lateinit var tvBottomEnergyTotal: TextView // 默认是18 文本过长时是12
    private lateinit var tvBottomValue: TextView

    private lateinit var ivBottomAdd: ImageView

    private lateinit var vpCard: ViewPager

    private lateinit var ivRocketShadow: ImageView
    private lateinit var ivRocketCartoon: ImageView
    private lateinit var llRocketAdd: LinearLayout
    private lateinit var tvRocketAdd: TextView
    private lateinit var ivRocketAddArrow: ImageView

    /**
     * Readable outside the activity but assigned only in bindViews, so it is set once
     * setContentView has run in onCreate.
     */
    lateinit var seriesDetailLayout: NftCollectionPlaySeriesDetailLayout
        private set
    lateinit var selectLayout: NftCollectionPlaySelectView
        private set
    private lateinit var additionLayout: NftCollectionPlayAdditionView
    private lateinit var selfEmployedRuleLayout: NftCollectionPlaySelfEmployedRuleView

    /**
     * Latest successful response; null until the first request succeeds and left unchanged when a
     * request fails, so click handlers read the last good data.
     */
    private var activityResult: Api_NodeNFT_GetUserNftExhibitionActivityInfoResult? = null

    /**
     * The single rocket animation now running; each successful load cancels it before building a
     * new one, and onDestroy cancels it because its animators repeat forever.
     */
    private var rocketAnimator: AnimatorSet? = null

    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout. The
     * click listeners read activityResult when tapped instead of capturing it here, so they follow
     * later reloads.
     */
    private fun bindViews() {
        ivBackground = findViewById(R.id.iv_nft_collection_play_background)
        rlHeader = findViewById(R.id.rl_nft_collection_play_header)

        ivHeaderBack = findViewById(R.id.iv_nft_collection_play_header_back)
        ivHeaderShare = findViewById(R.id.iv_nft_collection_play_header_share)
        rlHeaderValue = findViewById(R.id.rl_nft_collection_play_header_value)
        tvHeaderValue = findViewById(R.id.tv_nft_collection_play_header_value)
        ivRule = findViewById(R.id.iv_nft_collection_play_rule)
        ivRank = findViewById(R.id.iv_nft_collection_play_rank)
        ivTitle = findViewById(R.id.iv_nft_collection_play_title)
        llValueItem = findViewById(R.id.ll_nft_collection_play_value_item)
        rlBottom = findViewById(R.id.rl_nft_collection_play_bottom)
        tvBottomEnergy = findViewById(R.id.tv_nft_collection_play_bottom_energy)
        tvBottomEnergyTotal = findViewById(R.id.tv_nft_collection_play_bottom_energy_total)
        tvBottomValue = findViewById(R.id.tv_nft_collection_play_bottom_value)
        ivBottomAdd = findViewById(R.id.iv_nft_collection_play_bottom_add)
        vpCard = findViewById(R.id.vp_nft_collection_play_card)
        ivRocketShadow = findViewById(R.id.iv_nft_collection_play_rocket_shadow)
        ivRocketCartoon = findViewById(R.id.iv_nft_collection_play_rocket_cartoon)
        llRocketAdd = findViewById(R.id.ll_nft_collection_play_rocket_add)
        tvRocketAdd = findViewById(R.id.tv_nft_collection_play_rocket_add)
        ivRocketAddArrow = findViewById(R.id.iv_nft_collection_play_rocket_add_arrow)

        seriesDetailLayout = findViewById(R.id.series_detail_layout)
        selectLayout = findViewById(R.id.nft_collection_play_select_layout)
        additionLayout = findViewById(R.id.nft_collection_play_addition_layout)
        selfEmployedRuleLayout = findViewById(R.id.nft_collection_play_self_employed_rule_layout)


        ivHeaderBack.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                onBackPressed()
            }
        })
        ShareHelper.bindShareView(navigatorPath, ivHeaderShare)

        // Until a load succeeds activityResult is null, so the URL passed to Navigator.open is
        // null as well; the same holds for the rule and rank buttons.
        rlHeaderValue.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                SAStat.trackClick(activity, "e_2022072817325444", null)
                Navigator.open(v.context, activityResult?.collectorsCoinExchangeUrl)
            }
        })

        ivRule.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                SAStat.trackClick(activity, "e_2022072817370377", null)
                Navigator.open(v.context, activityResult?.introductionUrl)
            }
        })

        ivRank.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                SAStat.trackClick(activity, "e_2022072817362205", null)
                Navigator.open(v.context, activityResult?.rankingListUrl)
            }
        })

        ivBottomAdd.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                SAStat.trackClick(activity, "e_2022072817353906", SAStat.EventMore.build().putKv("event_text_describe", "激活藏品集能量"))

                // Opens the select panel; this handler does not depend on activityResult.
                selectLayout.show()
            }
        })

        ivRocketShadow.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                SAStat.trackClick(activity, "e_2022082618255255", null)
                // The click is tracked before this check, so a tap with no self-employed info is
                // still recorded and then ignored.
                val selfEmployedInfo = activityResult?.selfEmployedInfo ?: return
                // Only these two status strings open a panel and any other value does nothing,
                // although onSuccess shows the moving rocket for every status except
                // NOT_RIGHTS_AND_INTERESTS.
                when (selfEmployedInfo.btnStatus) {
                    "RIGHTS_AND_INTERESTS" -> {
                        additionLayout.setData(selfEmployedInfo)
                        additionLayout.show()
                    }
                    "NOT_RIGHTS_AND_INTERESTS" -> {
                        selfEmployedRuleLayout.setData(selfEmployedInfo)
                        selfEmployedRuleLayout.show()
                    }
                }
            }
        })

        // Side padding that centres a 205dp-wide page: a 1080px screen at density 3 gives (1080 -
        // 615) * 0.5 = 232px on each side. With clipToPadding off, the neighbouring cards show
        // inside that padding.
        val pageMargin = ((DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(205f)) * 0.5f).toInt()
        vpCard.setPadding(pageMargin, 0, pageMargin, 0)
        vpCard.clipToPadding = false
        // Keeps two pages on each side of the current one alive, so the partly visible neighbours
        // stay laid out.
        vpCard.offscreenPageLimit = 2
        vpCard.pageMargin = CommonDimens.sizeMedium

        // Screen height in dp; below 700dp the title and bottom panel are tightened, otherwise the
        // layout values stand.
        if (DisplayUtils.px2dp(DisplayUtils.getDisplayHeight().toFloat()) < 700) {
            // 小屏调整 title 上边距
            var marginLayoutParams = ivTitle.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = DisplayUtils.dpToPx(15f)
            // Assigning the params back makes the view request a new layout with the changed
            // margin.
            ivTitle.layoutParams = marginLayoutParams

            // 小屏调整 bottom 高度和下边距
            marginLayoutParams = rlBottom.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.height = DisplayUtils.dpToPx(145f)
            marginLayoutParams.bottomMargin = DisplayUtils.dpToPx(5f)
            rlBottom.layoutParams = marginLayoutParams
        }
    }

    /**
     * Called from onPostCreate, after bindViews, because it changes rlHeader's params. The block
     * runs when the device reports no cutout or a cutout shorter than 200dp in pixels; it clears
     * the cutout flag and override, then pushes the header down by CutoutHelper's cutout height
     * only if that is positive.
     */
    private fun adjustHeaderInset() {
        if (!StatusBarUtils.hasDisplayCutout(mActivity)
            || StatusBarUtils.displayCutoutHeight(mActivity) < DisplayUtils.dpToPx(200f)
        ) {
            CutoutHelper.setCutoutFlag(mActivity, false)
            CutoutHelper.setCutoutOverride(mActivity, null)
            val cutoutHeight: Int = CutoutHelper.cutoutHeight(mActivity)
            if (cutoutHeight > 0) {
                val marginLayoutParams = rlHeader.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = cutoutHeight
                rlHeader.layoutParams = marginLayoutParams
            }
        }
    }

    /**
     * Called on the main thread, so it can touch views directly. Only event code 1000 reloads, and
     * it passes false, so the header value and prize digits keep what the first load drew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionPlayEvent(event: ReloadEvent) {
        if (event.event == 1000) {
            loadPageData(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before bindViews and loadPageData, whose callback writes to
        // the bound views.
        setContentView(R.layout.activity_social_nft_collection_play)
        bindViews()
        loadPageData(true)
    }

    override fun onDestroy() {
        // Stops the infinitely repeating rocket animation before the activity goes away; the
        // clearAnimation calls cover any view animation left on the two rocket views.
        rocketAnimator?.cancel()
        ivRocketCartoon.clearAnimation()
        llRocketAdd.clearAnimation()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        adjustHeaderInset()
    }

    /**
     * Requests the activity info asynchronously, with the loading UI shown in onStart and hidden
     * in onFinish. Only when isFirstRequest is true are the header value and prize digits rebuilt;
     * energy, rank, cards and rocket are redrawn on every success.
     */
    private fun loadPageData(isFirstRequest: Boolean) {
        BaseFacade.requestAsync(Node_nft_GetUserNftExhibitionActivityInfo(), object : FacadeCallback<Api_NodeNFT_GetUserNftExhibitionActivityInfoResult>() {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: Api_NodeNFT_GetUserNftExhibitionActivityInfoResult) {
                activityResult = result

                // value
                if (isFirstRequest) {
                    tvHeaderValue.text = result.userCollectorsCoinCurrentAmount.toString()

                    // Cleared first so that running this block again never leaves old digit views
                    // behind.
                    llValueItem.removeAllViews()
                    var prizeTotalAmount = result.prizeTotalAmount
                    // A total of zero or below shows a single 0 digit.
                    if (prizeTotalAmount <= 0) {
                        llValueItem.setPadding(CommonDimens.sizeMedium, 0, CommonDimens.sizeMedium, 0)
                        llValueItem.addView(createValueView(0), LinearLayout.LayoutParams(-2, -2))
                    } else {
                        // Totals of six or more digits get the smaller side padding.
                        if (prizeTotalAmount > 99999) {
                            llValueItem.setPadding(CommonDimens.sizeSmall, 0, CommonDimens.sizeSmall, 0)
                        } else {
                            llValueItem.setPadding(CommonDimens.sizeMedium, 0, CommonDimens.sizeMedium, 0)
                        }

                        // Each pass adds the lowest remaining digit as the next child and then
                        // drops it, so 305 adds children 5, 0, 3 in that order. Only a digit with
                        // more digits above it gets marginEnd, so the last child has none. The >
                        // 99999 test uses the remaining value: for 123456 the first child gets
                        // sizeXSmall, the next four get sizeSmall and the final 1 gets no margin.
                        while (prizeTotalAmount > 0) {
                            val layoutParams = LinearLayout.LayoutParams(-2, -2)
                            if (prizeTotalAmount > 9) {
                                if (prizeTotalAmount > 99999) {
                                    layoutParams.marginEnd = CommonDimens.sizeXSmall
                                } else {
                                    layoutParams.marginEnd = CommonDimens.sizeSmall
                                }
                            }
                            llValueItem.addView(createValueView((prizeTotalAmount % 10).toInt()), layoutParams)
                            prizeTotalAmount /= 10
                        }
                    }
                }

                // energy
                if ("${result.userEnergy}/${result.totalEnergy}".length > 11) {
                    tvBottomEnergy.setTextSize(18f)
                    tvBottomEnergyTotal.setTextSize(12f)
                } else {
                    tvBottomEnergy.setTextSize(25f)
                    tvBottomEnergyTotal.setTextSize(18f)
                }
                tvBottomEnergy.text = "${result.userEnergy}"
                tvBottomEnergyTotal.text = "/${result.totalEnergy}"

                // rank
                if (result.currentRanking > 0) {
                    val textBuilder = SpanBuilder()
                    textBuilder.append(TextSpan("第 ", AppColors.highlightText, 12f))
                    if (result.currentRanking > 100) {
                        textBuilder.append(TextSpan("100+", AppColors.highlightText, 25f))
                    } else {
                        textBuilder.append(TextSpan("${result.currentRanking}", AppColors.highlightText, 25f))
                    }
                    textBuilder.append(TextSpan(" 名", AppColors.highlightText, 12f))

                    tvBottomValue.text = textBuilder.build()
                } else {
                    tvBottomValue.text = "--"
                }

                // series card
                if (result.exhibitedNftSeriesInfoList.isNullOrEmpty()) {
                    vpCard.adapter = BlankPageAdapter()
                    vpCard.setPageTransformer(false, null)
                } else {
                    vpCard.adapter = CardPagerAdapter(result)
                    vpCard.setPageTransformer(
                        false,
                        CardPageTransformer()
                    )
                }

                // rocket
                rocketAnimator?.cancel()
                if (result.selfEmployedInfo == null) {
                    // INVISIBLE rather than GONE keeps the rocket's space in the layout.
                    ivRocketShadow.visibility = View.INVISIBLE
                    ivRocketCartoon.visibility = View.INVISIBLE
                    llRocketAdd.visibility = View.INVISIBLE
                    ivRocketCartoon.clearAnimation()
                    llRocketAdd.clearAnimation()
                } else {
                    ivRocketShadow.visibility = View.VISIBLE
                    ivRocketCartoon.visibility = View.VISIBLE
                    llRocketAdd.visibility = View.VISIBLE

                    // NOT_RIGHTS_AND_INTERESTS gets a static rocket and a pulsing badge without
                    // text; every other status gets the moving rocket and a green badge showing
                    // the percentage.
                    if ("NOT_RIGHTS_AND_INTERESTS" == result.selfEmployedInfo.btnStatus) {
                        ivRocketCartoon.setImageResource(R.drawable.yit_social_nft_collection_play_rocket_static)
                        ivRocketCartoon.clearAnimation()
                        llRocketAdd.setBackgroundResource(R.drawable.yit_social_nft_collection_play_rocket_add)
                        llRocketAdd.clearAnimation()
                        // A repeatCount of -1 is ValueAnimator.INFINITE; both axes scale from 0.9
                        // to 1.1 and back, each cycle taking the set's 1500ms duration.
                        val animatorX = ObjectAnimator.ofFloat(llRocketAdd, "scaleX", 0.9f, 1.1f, 0.9f).apply {
                            repeatCount = -1
                        }
                        val animatorY = ObjectAnimator.ofFloat(llRocketAdd, "scaleY", 0.9f, 1.1f, 0.9f).apply {
                            repeatCount = -1
                        }
                        rocketAnimator = AnimatorSet().apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 1500
                            playTogether(animatorX, animatorY)
                            start()
                        }

                        tvRocketAdd.visibility = View.GONE
                        ivRocketAddArrow.visibility = View.GONE
                    } else {
                        ivRocketCartoon.setImageResource(R.drawable.yit_social_nft_collection_play_rocket_move)
                        ivRocketCartoon.clearAnimation()
                        // Moves the rocket vertically from sizeLarge to sizeTiny and back,
                        // endlessly, at 1500ms per cycle; the set is kept in rocketAnimator so the
                        // next reload or onDestroy can cancel it.
                        ObjectAnimator.ofFloat(ivRocketCartoon, "translationY", CommonDimens.sizeLarge.toFloat(), CommonDimens.sizeTiny.toFloat(), CommonDimens.sizeLarge.toFloat()).apply {
                            this.repeatCount = -1
                        }.also { ani ->
                            rocketAnimator = AnimatorSet().apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                duration = 1500
                                play(ani)
                                start()
                            }
                        }

                        llRocketAdd.setBackgroundResource(R.drawable.yit_social_nft_collection_play_rocket_add_green)
                        llRocketAdd.clearAnimation()

                        tvRocketAdd.visibility = View.VISIBLE
                        // Falls back to 0 when there is no addition info, giving +0%; a percents
                        // value of 15 shows +15%.
                        tvRocketAdd.text = "+${result.selfEmployedInfo.premiumPassNftAdditionInfo?.percents ?: 0}%"
                        ivRocketAddArrow.visibility = View.VISIBLE
                    }
                }
            }

            // Builds one digit tile in a FrameLayout: a centred background view 27dp tall and a
            // 24sp digit text, both sizeXLarge wide. The text height is -2, which is WRAP_CONTENT,
            // and it sits at the top of the frame with a small bottom margin.
            private fun createValueView(value: Int): FrameLayout {
                val parent = FrameLayout(mActivity)

                val ivValue = View(mActivity)
                ivValue.setBackgroundResource(R.drawable.yit_social_nft_collection_play_value)
                val layoutParams = FrameLayout.LayoutParams(CommonDimens.sizeXLarge, DisplayUtils.dpToPx(27f))
                layoutParams.gravity = Gravity.CENTER
                parent.addView(ivValue, layoutParams)

                val tvValue = TextView(mActivity)
                tvValue.text = "$value"
                tvValue.setTextSize(24f)
                tvValue.gravity = Gravity.CENTER
                tvValue.setTextColor(AppColors.highlightText)
                val layoutParams1 = FrameLayout.LayoutParams(CommonDimens.sizeXLarge, -2)
                layoutParams1.bottomMargin = CommonDimens.sizeXxSmall
                parent.addView(tvValue, layoutParams1)

                return parent
            }

            // The toast is the only feedback; activityResult and the views keep whatever an
            // earlier load left.
            override fun onFailed(errorMsg: SimpleMsg) {
                ToastUtils.showToastMsg(mActivity, errorMsg)
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }
}
