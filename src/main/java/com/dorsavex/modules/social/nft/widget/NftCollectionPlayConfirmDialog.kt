/*
 * Builds a confirmation dialog over a view-bound layout and configures it in one of two modes
 * before the caller shows it. The constructor inflates the binding, sets it as content and makes a
 * tap on the root dismiss the dialog. showWithButtons fills a title, a description and two
 * buttons. showWithRule turns the same layout into a single-button rule notice with HTML text and
 * extra margins. Both only configure views and return the dialog, so the caller still calls
 * show(), and each button handler receives the dialog so it decides whether to close it.
 */
package com.dorsavex.modules.social.nft.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorsavex.module.social.R
import com.dorsavex.module.social.databinding.YitSocialLayoutNftCollectionPlayConfirmDialogBinding
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ClickThrottleListener

class NftCollectionPlayConfirmDialog(context: Context) :
    Dialog(context, R.style.NftCollectionPlayConfirmDialog) {

    /**
     * Inflated once at construction, and both configuration methods write into these same views,
     * so styling applied by one call stays on the instance.
     */
    private val binding: YitSocialLayoutNftCollectionPlayConfirmDialogBinding =
        YitSocialLayoutNftCollectionPlayConfirmDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(true)
        // Taps on the root that no child view consumes close the dialog.
        binding.root.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * Neither button closes the dialog by itself, which is why each handler is passed the dialog
     * to dismiss when it needs to.
     */
    fun showWithButtons(
        title: String, desc: String,
        leftBtnText: String, leftBtnOnClick: (dialog: Dialog) -> Unit,
        rightBtnText: String, rightBtnOnClick: (dialog: Dialog) -> Unit
    ): Dialog {
        binding.run {
            tvTitle.text = title
            tvDesc.text = desc
            rtvLeftBtn.text = leftBtnText
            rtvLeftBtn.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    leftBtnOnClick(this@NftCollectionPlayConfirmDialog)
                }
            })
            tvRightBtn.text = rightBtnText
            tvRightBtn.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    rightBtnOnClick(this@NftCollectionPlayConfirmDialog)
                }
            })
        }
        return this
    }

    fun showWithRule(
        title: String, rule: String,
        rightBtnText: String, rightBtnOnClick: (dialog: Dialog) -> Unit
    ): Dialog {
        binding.run {
            tvTitle.text = title
            // Resets the title to normal weight and then draws it with fake bold, so it looks bold
            // without needing a bold typeface.
            tvTitle.setTypeface(null, Typeface.NORMAL)
            tvTitle.paint.isFakeBoldText = true
            (tvTitle.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = CommonDimens.contentMargin
            // The rule string is parsed as HTML, so tags in it render as styling rather than
            // showing as text, and the block is left-aligned with side padding.
            tvDesc.text = Html.fromHtml(rule)
            tvDesc.gravity = Gravity.START
            tvDesc.setPadding(CommonDimens.contentMargin, 0, CommonDimens.contentMargin, 0)
            // Hiding the left button leaves a single action, and the right button then gets equal
            // margins on all four sides.
            rtvLeftBtn.visibility = View.GONE
            tvRightBtn.text = rightBtnText
            (tvRightBtn.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                marginEnd = CommonDimens.contentMargin
                topMargin = CommonDimens.contentMargin
                bottomMargin = CommonDimens.contentMargin
                marginStart = CommonDimens.contentMargin
            }
            tvRightBtn.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    rightBtnOnClick(this@NftCollectionPlayConfirmDialog)
                }
            })
        }
        return this
    }

}
