/*
 * Builds a styled TextView for one order button. The background is a rounded GradientDrawable
 * whose fill, stroke and text colors depend on the button type and a highlight flag. The text
 * color starts from the server's color and falls back to a gray default, and highlighted types
 * override it. Only usable buttons get a click listener, which receives the optional callback.
 */
package com.dorsavex.lib.modules.mine.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderButtonInfo
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.utils.DisplayUtils

object OrderButtonFactory {

    /**
     * Computed once when the object is first used; it is applied to WAIT_PAY buttons.
     */
    private val minWidth = DisplayUtils.dpToPx(67f)

    fun createButton(
        context: Context,
        buttonInfo: Api_ORDERS_OrderButtonInfo,
        callback: ((Api_ORDERS_OrderButtonInfo) -> Unit)? = null,
        highlight: Boolean = false,
        defaultStrokeColor: Int = AppColors.CD2D2D2
    ): TextView {
        val btn = TextView(context)
        val background = GradientDrawable()
        val backgroundColor: Int
        var strokeColor = defaultStrokeColor
        var textColor: Int
        // parseColor throws on input it cannot parse, and the gray fallback keeps the button
        // rendering.
        try {
            textColor = Color.parseColor(buttonInfo.buttonColor)
        } catch (e: RuntimeException) {
            textColor = AppColors.CD2D2D2
        }
        // Highlighted buttons swap to the highlight fill with light text and stroke
        when (buttonInfo.type) {
            "WAIT_TAIL_AMOUNT_CONFIRM" -> {
                backgroundColor = AppColors.highlight
                strokeColor = AppColors.background
                textColor = strokeColor
            }
            "MAKE_EVALUATION" -> {
                backgroundColor = AppColors.background
                strokeColor = AppColors.highlight
                textColor = strokeColor
            }
            "INVITE_FRIENDS_TO_GROUP" -> {
                backgroundColor = AppColors.highlight
                strokeColor = AppColors.background
                textColor = strokeColor
            }
            "RMA_BUTTON_GOING" -> {
                backgroundColor = AppColors.highlight
                strokeColor = AppColors.background
                textColor = strokeColor
            }
            "WAIT_PAY" -> {
                // Only WAIT_PAY gets a minimum width and horizontal centering, in addition to the
                // highlight colors.
                btn.minWidth = minWidth
                btn.gravity = Gravity.CENTER_HORIZONTAL
                backgroundColor = AppColors.highlight
                strokeColor = AppColors.background
                textColor = strokeColor
            }
            "RMA_BUTTON" -> {
                // RMA_BUTTON is highlighted only when the caller asks for it; otherwise it keeps
                // the default stroke and the parsed text color.
                if (highlight) {
                    backgroundColor = AppColors.highlight
                    strokeColor = AppColors.background
                    textColor = strokeColor
                } else {
                    backgroundColor = AppColors.background
                }
            }
            else -> {
                // Unlisted types get the plain background fill, the default stroke and the parsed
                // text color.
                backgroundColor = AppColors.background
            }
        }
        background.setColor(backgroundColor)
        background.setStroke(CommonDimens.strokeWidth, strokeColor)
        val radiiSize = CommonDimens.cornerRadius
        // The eight values are the x and y radii of the four corners, all equal here.
        background.cornerRadii = floatArrayOf(
            radiiSize, radiiSize, radiiSize, radiiSize,
            radiiSize, radiiSize, radiiSize, radiiSize
        )
        btn.background = background
        btn.setTextColor(textColor)
        btn.textSize = 13f
        btn.text = buttonInfo.buttonText
        btn.setPadding(
            CommonDimens.paddingHorizontal, CommonDimens.paddingVertical,
            CommonDimens.paddingHorizontal, CommonDimens.paddingVertical
        )
        // Unusable buttons look the same but have no click listener, so tapping them does nothing.
        if (buttonInfo.usable) {
            btn.setOnClickListener(OrderButtonClickListener(callback, buttonInfo, context))
        }
        return btn
    }

}
