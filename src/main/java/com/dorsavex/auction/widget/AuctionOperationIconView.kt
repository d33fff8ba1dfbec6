/*
 * Builds a compound view with an icon, a title and a count badge inside this ConstraintLayout. The
 * icon is either icon-font text or a drawable, and the drawable can be shown after a one-shot
 * animation. The setup* methods are all-in-one entry points: each sets the icon, title and count,
 * then rewrites alignment constraints at runtime. The public setters can later change a single
 * part without touching the rest. When the font icon is unused it is kept INVISIBLE rather than
 * GONE, so the layout keeps its space.
 */
package com.dorsavex.auction.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionViewOperationIconBinding
import com.milania.utils.StringUtils

class AuctionOperationIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Align { CENTER, LEFT }

    /**
     * Passing this as the parent attaches the inflated views directly under this layout.
     */
    private val binding = YitAuctionViewOperationIconBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A color string that StringUtils does not accept falls back to #666666. Unlike the other
     * setup methods, align must be given.
     */
    fun setup(iconFontText: String, iconColor: String?, title: String?, count: Int, align: Align) {
        setIconText(iconFontText)
        setIconColor(iconColor)
        setTitle(title)
        setCount(count)
        applyAlign(align)
    }

    /**
     * None of the setup methods set the title color, so call this separately when it matters.
     */
    fun setTitleColorRes(@ColorRes colorRes: Int) {
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setupWithIconRes(iconFontText: String, @ColorRes colorRes: Int, title: String?, count: Int,
                         align:Align = Align.CENTER) {
        setIconText(iconFontText)
        setIconColorRes(colorRes)
        setTitle(title)
        setCount(count)
        applyAlign(align)
    }

    /**
     * Calls setIconImage with its default animRes of 0, so no animation plays.
     */
    fun setupWithImage(@DrawableRes image: Int, title: String?, count: Int,
                       align:Align = Align.CENTER) {
        setIconImage(image)
        setTitle(title)
        setCount(count)
        applyAlign(align)
    }

    fun setIconColorRes(@ColorRes iconColorRes:Int){
        binding.itvIcon.setTextColor(ContextCompat.getColor(context, iconColorRes))
    }

    fun setIconText(iconFontText:String){
        // With blank input the old glyph text is left in place and only hidden.
        if (!StringUtils.isBlank(iconFontText)) {
            binding.itvIcon.visibility = View.VISIBLE
            binding.itvIcon.text = iconFontText
        } else {
            //必须显示出来，占位用
            binding.itvIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * The font icon is hidden on every call. The image is shown only for a positive resource id; 0
     * or a negative id hides it. With a non-zero animRes the raw animation plays first, and
     * imageRes is set once it ends.
     */
    fun setIconImage(@DrawableRes imageRes:Int, @RawRes animRes:Int = 0){
        //必须显示出来，占位用
        binding.itvIcon.visibility = View.INVISIBLE
        if (imageRes > 0) {
            binding.ivIcon.visibility = View.VISIBLE
            if(animRes != 0) {
                binding.ivIcon.setAnimation(animRes)
                binding.ivIcon.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The static image replaces the animation's last frame only when the
                        // animation finishes.
                        binding.ivIcon.setImageResource(imageRes)
                    }
                })
                binding.ivIcon.playAnimation()
            } else {
                binding.ivIcon.setImageResource(imageRes)
            }
        } else {
            binding.ivIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * The current constraints are cloned from this view, so only the END constraints touched below
     * change. CENTER ties the END of fl_iv and tv_title to the parent's END. LEFT clears those
     * ENDs, leaving the views held by their remaining constraints.
     */
    private fun applyAlign(align: Align) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        when (align) {
            Align.CENTER -> {
                constraintSet.connect(
                    R.id.fl_iv,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    R.id.tv_title,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
            }
            Align.LEFT -> {
                constraintSet.clear(
                    R.id.fl_iv,
                    ConstraintSet.END
                )
                constraintSet.clear(
                    R.id.tv_title,
                    ConstraintSet.END
                )
            }

        }
        // Nothing moves on screen until the set is applied back to this layout.
        constraintSet.applyTo(this)
    }



    private fun setIconColor(iconColor: String?) {
        binding.itvIcon.setTextColor(StringUtils.firstValidColor(iconColor, "#666666"))
    }

    /**
     * The text is always set, but a count of 0 or less hides the badge. For example, 3 shows "3",
     * while 0 or -1 leaves it GONE.
     */
    fun setCount(count: Int) {
        binding.tvCount.text = count.toString()
        binding.tvCount.visibility = if (count <= 0) View.GONE else View.VISIBLE
    }

    fun getTitleStr() = binding.tvTitle.text.toString()

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
