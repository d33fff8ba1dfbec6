/*
 * Builds a title CharSequence that has an optional label tag, then an optional video icon, each
 * followed by a space, and then the name. The name keeps the TextView's bold or italic style. If
 * there is no name, it returns an empty string. If there is a name but no label and no video, it
 * returns the name unchanged and does not touch the TextView. Otherwise it resets the TextView's
 * typeface to the default and sets its minimum height and vertical centring. The style is then
 * carried by the title span.
 */
package com.milania.common.modules.artwork

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.milania.common.R
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.ImageSpan
import com.milania.common.utils.span.item.TagSpan
import com.milania.common.utils.span.item.TextSpan
import com.milania.utils.ScreenUtils

object ArtProductTitleFormatter {
    @JvmStatic
    fun format(textView: TextView, artSpuInfo: Api_NodeSOCIAL_ArtProductInfo): CharSequence {
        return format(
            textView,
            artSpuInfo.productLabelStr,
            artSpuInfo.hasDetailVideo,
            artSpuInfo.artRenderName
        )
    }

    @JvmStatic
    fun format(
        textView: TextView,
        labelStr: String?,
        hasDetailVideo: Boolean,
        artRenderName: String?
    ): CharSequence {
        if (artRenderName.isNullOrEmpty()) return ""
        if (labelStr.isNullOrEmpty() && !hasDetailVideo) {
            return artRenderName
        }
        var containsBold = false
        var containsItalic = false
        // 重置寄宿textView属性
        if (textView.typeface != null) {
            containsBold = textView.typeface.isBold
            containsItalic = textView.typeface.isItalic
        }
        textView.typeface = Typeface.DEFAULT
        textView.minHeight = CommonDimens.TITLE_MIN_HEIGHT
        textView.gravity = Gravity.CENTER_VERTICAL
        val spanBuilder = SpanBuilder()

        // 设置 tag
        if (!labelStr.isNullOrEmpty() && labelStr.isNotEmpty()) {
            // The label becomes a rounded tag span with the shared tag colors, text size, corner
            // radius and padding.
            val tagSpn = TagSpan(
                labelStr,
                AppColors.TAG_BACKGROUND,
                CommonDimens.TAG_TEXT_SIZE,
                AppColors.TAG_TEXT
            )
            tagSpn.setTextSize(CommonDimens.TITLE_TEXT_SIZE.toFloat())
            tagSpn.setCornerRadius(CommonDimens.CORNER_RADIUS)
            tagSpn.setHorizontalPadding(CommonDimens.SPAN_PADDING)
            tagSpn.setVerticalPadding(CommonDimens.SPAN_PADDING)
            tagSpn.setAlignment(2)
            spanBuilder.append(tagSpn)
            spanBuilder.append(" ")
        }
        // 设置详情视频
        if (hasDetailVideo) {
            // The video icon is decoded from a drawable resource and scaled to the shared square
            // icon size.
            val videoSpn = ImageSpan(
                textView.context,
                BitmapFactory.decodeResource(textView.resources, R.drawable.icon_art_product_video),
                CommonDimens.VIDEO_ICON_SIZE,
                CommonDimens.VIDEO_ICON_SIZE
            )
            videoSpn.setAlignment(2)
            spanBuilder.append(videoSpn)
            spanBuilder.append(" ")
        }
        // 设置标题
        val spn =
            TextSpan(artRenderName, textView.currentTextColor, ScreenUtils.pxToDip(textView.textSize))
        spn.applyTo(textView, 2)
        if (containsBold) spn.makeBold()
        if (containsItalic) spn.makeItalic()
        spanBuilder.append(spn)
        return spanBuilder.build()
    }
}
