/*
 * Shows one CMS navigation tab as either a text title or an image, with an indicator bar
 * underneath. bindView picks the mode from whether normalImgUrl is empty and stores the colors and
 * position. setSelected later reads the text view's visibility to decide whether to restyle text
 * or swap images, so bindView must run before any selection change. The indicator appears only
 * while the tab is selected.
 */
package com.dorsavex.modules.v3.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorsavex.m.app.client.api.resp.Api_CMS_CmsNavigation
import com.dorsavex.modules.cms.R
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.UrlUtil
import com.milania.utils.DisplayUtils
import com.milania.utils.Logger

class CMSTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imageView: ImageView
    private var textView: TextView
    private var indicatorView: View
    private var position: Int = 0
    /**
     * Used for all eight radius values, x and y for each corner, of the indicator shape.
     */
    private var cornerRadius: Float = 0f

    private var navigation: Api_CMS_CmsNavigation? = null
    private var normalColor: Int = AppColors.tabNormal
    private var selectedColor: Int = AppColors.tabSelected

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.dpToPx(40f))
        LayoutInflater.from(context).inflate(R.layout.yit_cms_v3_wgt_tab, this, true)
        imageView = findViewById(R.id.iv_cms_tab_image)
        textView = findViewById(R.id.tv_cms_tab_text)
        indicatorView = findViewById(R.id.v_cms_tab_indicator)
    }

    /**
     * An empty or null normalImgUrl shows the title in normalColor. Otherwise it shows the image,
     * sized from the URL's thumb scale when that scale is positive.
     */
    fun bindView(navigation: Api_CMS_CmsNavigation, position: Int, tabHPadding: Int, normalColor: Int, selectedColor: Int, indicatorColor: Int) {
        this.navigation = navigation
        this.position = position
        this.normalColor = normalColor
        this.selectedColor = selectedColor
        if (TextUtils.isEmpty(navigation.normalImgUrl)) {
            // 没有图片 展示文字
            textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            textView.text = navigation.title
            textView.setTextColor(this.normalColor)
        } else {
            // 有图片 展示图片
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            try {
                var scale = UrlUtil.getThumbScale(navigation.normalImgUrl);
                if (scale > 0) {
                    var height = CommonDimens.iconHeight;
                    // Width is height divided by scale. For example, iconHeight 60 with scale 0.5
                    // gives width 120.
                    var width = (height * 1f / scale).toInt();
                    imageView.layoutParams = FrameLayout.LayoutParams(width, height);
                }
                // Fetches the selected image ahead of time so that setSelected(true) can show it
                // without a visible delay.
                Glide.with(this).load(navigation.selectedImgUrl).preload();
                ImageLoader.loadImageAuto(imageView, navigation.normalImgUrl);
            } catch (e: Exception) {
                // On failure the tab stays in image mode with whatever size and image it already
                // had. The exception is reported but not rethrown.
                Logger.reportException("CMSTabView.bindView", e);
            }
        }
        // tabHPadding is split evenly between the two sides. For example, 30 gives 15 left and 15
        // right. If it is zero or less, edgePadding is used on each side.
        if (tabHPadding > 0) {
            var p1 = tabHPadding / 2
            setPadding(p1, 0, p1, 0)
        } else {
            var p1 = CommonDimens.edgePadding
            setPadding(p1, 0, p1, 0)
        }
        if (position < 5) {
            minimumWidth = DisplayUtils.getDisplayWidth() / position - CommonDimens.tabWidthOffset;
        }
        indicatorView.background = createIndicatorBackground(indicatorColor);
    }

    /**
     * Does not call super, so the view's own selected flag and drawable state stay unchanged.
     * Selected text is 18sp bold. Unselected text is 16sp for positions above 4 and 17sp
     * otherwise.
     */
    override fun setSelected(selected: Boolean) {
        if (selected) {
            if (textView.visibility == View.VISIBLE) {
                textView.setTextColor(selectedColor)
                textView.textSize = 18f
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                // Uses the URL preloaded in bindView. The image keeps the size set at bind time.
                ImageLoader.loadImageAuto(imageView, navigation?.selectedImgUrl)
            }
            indicatorView.visibility = View.VISIBLE
        } else {
            if (textView.visibility == View.VISIBLE) {
                textView.setTextColor(normalColor)
                if(position > 4){
                    textView.textSize = 16f
                }else{
                    textView.textSize = 17f
                }
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            } else {
                ImageLoader.loadImageAuto(imageView, navigation?.normalImgUrl)
            }
            indicatorView.visibility = View.INVISIBLE
        }
    }

    private fun createIndicatorBackground(color: Int): ShapeDrawable {
        val r = cornerRadius
        val roundRect = RoundRectShape(
            floatArrayOf(
                r, r, r, r,
                r, r, r, r
            ), null, null)
        val d = ShapeDrawable(roundRect)
        val paint = d.paint
        paint.style = Paint.Style.FILL
        paint.color = color
        return d
    }
}
