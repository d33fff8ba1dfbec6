/*
 * Runs the reveal of one opened blind box at a time. show() checks for card data, plays an opening
 * gif and preloads the card image. The card scales and fades in only after the load succeeds or
 * fails, and never before two seconds have passed. The dialog keeps cardInfo, nextNftId,
 * customized and the revealing flag as its state, so callers set cardInfo, nextNftId and
 * customized before show(). The next button requests the following box, stores the response into
 * the same fields and restarts the cycle on the same views. The share button fetches a page config
 * for the current card and opens the share sheet.
 */
package com.dorsavex.modules.social.nft.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorsavex.m.app.client.api.resp.Api_NFT_BlindBoxInfo
import com.dorsavex.m.app.client.api.resp.Api_NFT_BlindBoxResp
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.milania.common.base.BaseActivity
import com.milania.common.http.ShareHelper
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.SAStat
import com.milania.common.utils.ToastUtils
import com.milania.common.widgets.YitIconTextView
import com.milania.utils.DisplayUtils
import com.milania.utils.Logger
import com.milania.utils.ThreadUtils
import app.nft.request.NftCollectionRequests

class NftBlindBoxOpenDialog(private val mActivity: BaseActivity) :
    Dialog(mActivity, R.style.NftBlindBoxOpenDialog) {
    /**
     * Id of the box the next button will open. When it is null or empty, the next button is hidden
     * and onNextClick sends no request. Each successful open replaces it with the id from the
     * response.
     */
    var nextNftId: String? = null
    // True while the opening animation runs; blocks requesting the next box.
    private var revealing: Boolean = false
    /**
     * Read only inside updateCardViews, so a change takes effect at the next reveal and not on the
     * card already shown.
     */
    private var customized: Boolean = false
    /**
     * One Animation instance is started on three views at once. Its 1200 ms matches the reveal set
     * and the delayed cleanup in showOpenedContent.
     */
    private val fadeAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.common_fade_in).apply {
            duration = 1200
        }
    /**
     * Card being revealed. If it is still null when show() is called, playOpenGif shows a toast
     * and dismisses the dialog.
     */
    var cardInfo: Api_NFT_BlindBoxInfo? = null

    init {
        // Because the dialog cannot be cancelled, the back key and outside taps are ignored, and
        // only the close icon dismisses it.
        window?.setWindowAnimations(R.style.NftBlindBoxOpenAnimation)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.wgt_ntf_collection_blind_open)
        // The listeners are bound once, but they read cardInfo when clicked, so they follow each
        // card that later replaces it.
        bindListeners()
    }

    fun setCustomized(customized: Boolean) {
        this.customized = customized
    }

    override fun show() {
        // super.show() comes first so the content views are attached before playOpenGif changes
        // their visibility.
        super.show()
        playOpenGif()
    }

    private fun playOpenGif() {
        if (cardInfo == null) {
            ToastUtils.showToastApp("盲盒开启失败")
            dismiss()
            return
        }
        // Only the runnable posted in showOpenedContent clears this flag, 1200 ms after the reveal
        // starts.
        revealing = true
        // Hides every result view left over from an earlier reveal so that the gif plays alone.
        // This also resets the dialog when the next box opens.
        findViewById<YitIconTextView>(R.id.ytv_ntf_collection_box_open_close).setVisibility(View.INVISIBLE)
        findViewById<TextView>(R.id.tv_ntf_collection_box_open_title).setVisibility(View.INVISIBLE)
        findViewById<LinearLayout>(R.id.ll_ntf_collection_box_open_button).setVisibility(View.INVISIBLE)
        findViewById<FrameLayout>(R.id.fl_ntf_collection_box_open_max).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif).setVisibility(View.VISIBLE)
        val drawable = findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif).drawable
        // On a repeat open the ImageView already holds the GifDrawable from the first load, so it
        // is restarted from frame 0 instead of being fetched again.
        if (drawable is GifDrawable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
            drawable.startFromFirstFrame()
        } else {
            // First open: Glide loads the gif and GifLoadListener restarts it when ready. An
            // exception here is only logged, and loadImage below still drives the reveal.
            try {
                Glide.with(context).asGif().load(R.drawable.yit_social_ntf_collection_blind_open_loading)
                    .listener(GifLoadListener())
                    .into(findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif))
            } catch (e: Exception) {
                Logger.reportException("NftBlindBoxOpenDialog.showGif", e)
            }
        }
        // The boolean passed to the callback is not read, so showOpenedContent runs whether the
        // image loaded or failed.
        loadImage {
            showOpenedContent()
        }
    }

    private fun bindListeners() {
        findViewById<YitIconTextView>(R.id.ytv_ntf_collection_box_open_close)
            .setOnClickListener {
                // Tracks the click with the current card's ids. A null spuId becomes the string
                // "null" through Kotlin's nullable toString.
                SAStat.trackClick(
                    mActivity, "e_68202203071407",
                    SAStat.EventMore.build()
                        .putKv("community_nft_id", cardInfo?.nftId)
                        .putKv("community_nft_name", cardInfo?.blindBoxName)
                        .putKv("community_spu_id", cardInfo?.spuId.toString())
                )
                dismiss()
            }
        findViewById<TextView>(R.id.tv_ntf_collection_box_next).setOnClickListener(object :
            ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                onNextClick()
            }
        })

        findViewById<TextView>(R.id.tv_ntf_collection_box_open_show).setOnClickListener(object :
            ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                share()
            }
        })
    }

    private fun onNextClick() {
        // While an opening animation runs, a second box cannot be requested. The click is dropped,
        // and it is not tracked either.
        if (revealing) return
        SAStat.trackClick(
            mActivity, "e_68202203071408",
            SAStat.EventMore.build()
                .putKv("community_nft_id", cardInfo?.nftId)
                .putKv("community_nft_name", cardInfo?.blindBoxName)
                .putKv("community_spu_id", cardInfo?.spuId.toString())
        )
        // Copied into a local so the null check below smart-casts; the property is a mutable var.
        val nftId = nextNftId
        // With no next id the click is tracked but no request is sent.
        if (nftId.isNullOrEmpty()) return
        NftCollectionRequests.openBlindBox(nftId, object : FacadeCallback<Api_NFT_BlindBoxResp>() {
            override fun onSuccess(resp: Api_NFT_BlindBoxResp) {
                val blindBoxInfo = resp.blindBoxInfo
                // A response without box info shows a toast and leaves cardInfo, nextNftId and the
                // shown card unchanged.
                if (blindBoxInfo == null) {
                    ToastUtils.showToast(mActivity, "开启失败")
                    return
                }
                // Both fields are replaced before playOpenGif, which reads cardInfo at once and
                // reads nextNftId later in updateCardViews.
                cardInfo = blindBoxInfo
                nextNftId = resp.nextNftId
                playOpenGif()
            }

            // On failure only a toast is shown; the current card stays on screen.
            override fun onFailed(msg: SimpleMsg?) {
                ToastUtils.showToastMsgApp(msg)
            }
        })
    }

    private fun share() {
        SAStat.trackClick(
            mActivity, "e_68202203071406",
            SAStat.EventMore.build()
                .putKv("community_nft_id", cardInfo?.nftId)
                .putKv("community_nft_name", cardInfo?.blindBoxName)
                .putKv("community_spu_id", cardInfo?.spuId.toString())
        )

        // The detail link is built from the current card's nftId. StringBuilder.append writes
        // "null" when that id is null.
        val url = StringBuilder("https://h5app.mall.example/digitArt/collection/detail?nftId=")
            .append(cardInfo?.nftId).toString()
        ShareHelper.fetchPageConfig(url, object : ShareHelper.ConfigCallback {
            override fun onConfigLoaded(pageConfig: Api_SHARE_PageConfig?) {
                // The config can arrive after the dialog has been dismissed, so the share sheet
                // opens only while the dialog is still showing.
                if (isShowing) {
                    ShareHelper.showShare(mActivity, pageConfig, null)
                }
            }
        }, null)
    }

    private fun loadImage(onLoaded: (Boolean) -> Unit) {
        // Passed to ImageLoadListener, which measures the load against a two-second minimum from
        // this moment.
        val startTime = System.currentTimeMillis()
        try {
            // preload() fetches the image without a view target. The listener reports the outcome,
            // and updateCardViews later loads the same URL into the card.
            Glide.with(context).load(cardInfo?.mediaInfo?.detailDisplayUrl)
                .listener(ImageLoadListener(startTime, onLoaded)).preload()
        } catch (e: Exception) {
            // A synchronous failure is reported after the same two seconds the listener enforces,
            // so the gif still plays for its minimum time.
            val delay = 2000L
            ThreadUtils.getMain()
                .postDelayed(DelayedFailCallback(onLoaded), delay.toLong())
        }
    }

    private fun playRevealAnimation() {
        // Content, sizes and the customized label are set before the container becomes visible and
        // starts scaling from zero.
        updateCardViews()
        findViewById<FrameLayout>(R.id.fl_ntf_collection_box_open_max)?.visibility = View.VISIBLE
        // Scaling from 0 to 1.1 and back to 1.0 on both axes makes the card overshoot slightly
        // before it settles.
        val scaleX = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_ntf_collection_box_open_max),
            "scaleX",
            0.0f,
            1.1f,
            1.0f
        )
        val scaleY = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_ntf_collection_box_open_max),
            "scaleY",
            0.0f,
            1.1f,
            1.0f
        )
        val alpha = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_ntf_collection_box_open_max),
            "alpha",
            0.0f,
            1.0f
        )
        // The card rises by OPEN_TRANSLATION and returns to its place during the same 1200 ms as
        // the scale.
        val transY = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_ntf_collection_box_open_max),
            "translationY",
            0.0f,
            -CommonDimens.OPEN_TRANSLATION.toFloat(),
            0.0f
        )

        // All four animators share the duration and one interpolator, so they start and end
        // together.
        val animatorSet =
            AnimatorSet().setDuration(1200)
        animatorSet.play(scaleX).with(scaleY).with(alpha).with(transY)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    private fun updateCardViews() {
        SAStat.trackView(
            mActivity, "e_68202203071405",
            SAStat.EventMore.build()
                .putKv("community_nft_id", cardInfo?.nftId)
                .putKv("community_nft_name", cardInfo?.blindBoxName)
                .putKv("community_spu_id", cardInfo?.spuId.toString())
        )
        if (customized) {
            findViewById<TextView>(R.id.tv_ntf_collection_box_open_customized).visibility =
                View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_ntf_collection_box_open_customized).visibility =
                View.GONE
        }
        val media = cardInfo?.mediaInfo
        // Missing media or missing dimensions default to 0, which selects the square FIT_CENTER
        // branch below.
        val width = media?.width ?: 0
        val height = media?.height ?: 0
        val layoutParams =
            findViewById<CardView>(R.id.cv_ntf_collection_box_open).layoutParams
        val maxWidth = DisplayUtils.dpToPx(278f)
        // Fit the card into a square of maxWidth, keeping the media's aspect ratio when known.
        if (height <= 0 || width <= 0) {
            findViewById<ImageView>(R.id.iv_ntf_collection_box_open)
                .scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams.apply {
                this@apply.width = maxWidth
                this@apply.height = maxWidth
            }
        } else {
            findViewById<ImageView>(R.id.iv_ntf_collection_box_open)
                .scaleType = ImageView.ScaleType.FIT_XY
            // Example with maxWidth 834 px: a 1000×500 image gives ratio 0.5 and a card of
            // 834×417. A 500×1000 image gives ratio 2 and a card of 417×834. The longer side
            // always equals maxWidth.
            val ratio = height * 1f / width

            if (width >= height) {
                layoutParams.apply {
                    this.width = maxWidth
                    this.height = (maxWidth * ratio).toInt()
                }
            } else {
                layoutParams.apply {
                    this.width = (maxWidth / ratio).toInt()
                    this.height = maxWidth
                }
            }
        }
        // The hold drawable shows until the image arrives; the preload in loadImage has already
        // fetched this URL.
        ImageLoader.loadImageWithFade(
            findViewById(R.id.iv_ntf_collection_box_open),
            cardInfo?.mediaInfo?.detailDisplayUrl, R.drawable.yit_social_ntf_blind_box_hold
        )
        // The params object was changed in place above. Setting it back on the view requests a
        // layout with the new size.
        findViewById<CardView>(R.id.cv_ntf_collection_box_open).setLayoutParams(layoutParams)
        ImageLoader.loadImageSafe(
            findViewById(R.id.iv_ntf_collection_box_open_level),
            cardInfo?.rarityLevelInfo?.url
        )
        findViewById<TextView>(R.id.tv_ntf_collection_box_open_title).text =
            cardInfo?.blindBoxName
        val layoutParams1 =
            findViewById<TextView>(R.id.tv_ntf_collection_box_open_show).layoutParams
        // Without a next box, the next button is hidden and the share button widens to 210 dp.
        // Otherwise both buttons sit side by side, with share at 145 dp.
        if (nextNftId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_ntf_collection_box_next).visibility = View.GONE
            layoutParams1.width = DisplayUtils.dpToPx(210f)
        } else {
            findViewById<TextView>(R.id.tv_ntf_collection_box_next).visibility = View.VISIBLE
            layoutParams1.width = DisplayUtils.dpToPx(145f)
        }
        findViewById<TextView>(R.id.tv_ntf_collection_box_open_show).layoutParams = layoutParams1
    }

    private fun showOpenedContent() {

        // The close icon, title and button row become visible and fade in using the single shared
        // fadeAnimation.
        findViewById<YitIconTextView>(R.id.ytv_ntf_collection_box_open_close).visibility =
            View.VISIBLE
        findViewById<YitIconTextView>(R.id.ytv_ntf_collection_box_open_close).startAnimation(
            fadeAnimation
        )
        findViewById<TextView>(R.id.tv_ntf_collection_box_open_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_ntf_collection_box_open_title).startAnimation(fadeAnimation)
        findViewById<LinearLayout>(R.id.ll_ntf_collection_box_open_button).visibility =
            View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_ntf_collection_box_open_button).startAnimation(
            fadeAnimation
        )
        // The gif fades out over 400 ms while playRevealAnimation, called below, pops the card in
        // at the same time.
        val animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif), "alpha", 1f, 0f
        ).apply {
            duration = 400
            interpolator = LinearInterpolator()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Alpha is reset to 1 after hiding so that the next playOpenGif shows the gif opaque.
            // The gif is stopped so it does not keep running while invisible.
            override fun onAnimationEnd(animation: Animator) {
                findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif).visibility =
                    View.INVISIBLE
                findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif).alpha = 1f
                val drawable = findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif).drawable
                if (drawable is GifDrawable) {
                    drawable.stop()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
        playRevealAnimation()
        // The delay of 1200 ms matches the reveal and fade durations. The runnable clears the
        // finished view animations and then re-enables the next button.
        ThreadUtils.getMain().postDelayed({
            findViewById<YitIconTextView>(R.id.ytv_ntf_collection_box_open_close).clearAnimation()
            findViewById<TextView>(R.id.tv_ntf_collection_box_open_title).clearAnimation()
            findViewById<LinearLayout>(R.id.ll_ntf_collection_box_open_button).clearAnimation()
            findViewById<ImageView>(R.id.iv_ntf_collection_box_open_gif).clearAnimation()
            findViewById<FrameLayout>(R.id.fl_ntf_collection_box_open_max).clearAnimation()
            revealing = false
        }, 1200L)
    }

    /**
     * Returning false from both callbacks lets Glide go on to set the drawable into the ImageView
     * as usual.
     */
    private class GifLoadListener : RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource != null) {
                // Restarts from the first frame so the opening always plays from its beginning.
                resource.startFromFirstFrame()
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    // Keeps the opening gif on screen for at least MIN_LOADING_TIME before reporting the result.
    private class ImageLoadListener(private val startTime: Long, private val onLoaded: (Boolean) -> Unit) : RequestListener<Drawable> {
        /**
         * Example: a failure after 500 ms is reported 1500 ms later; a failure after 2500 ms is
         * reported at once. Returning true tells Glide the result was handled here.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            val elapsedTime = System.currentTimeMillis() - startTime
            // This minimum matches the fixed delay used in the catch branch of loadImage.
            val MIN_LOADING_TIME = 2000L
            if (elapsedTime > MIN_LOADING_TIME) {
                onLoaded(false)
            } else {
                ThreadUtils.getMain().postDelayed(object : Runnable {
                    override fun run() {
                        onLoaded(false)
                    }
                }, MIN_LOADING_TIME - elapsedTime)
            }
            return true
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Same timing as onLoadFailed, but reports true. An image ready after 300 ms waits
            // 1700 ms before the reveal starts.
            val elapsedTime = System.currentTimeMillis() - startTime
            val MIN_LOADING_TIME = 2000L
            if (elapsedTime > MIN_LOADING_TIME) {
                onLoaded(true)
            } else {
                ThreadUtils.getMain().postDelayed(
                    { onLoaded(true) },
                    MIN_LOADING_TIME - elapsedTime
                )
            }
            return true
        }
    }

    /**
     * Used only when starting the Glide preload throws. It reports failure, which still leads to
     * the reveal.
     */
    private class DelayedFailCallback(private val onLoaded: (Boolean) -> Unit) : Runnable {
        override fun run() {
            onLoaded(false)
        }
    }
}
