/*
 * Strokes a rounded-rectangle outline with a semicircular notch bent inward at the middle of each
 * side edge. Each draw call rebuilds one reused Path from the current bounds and strokes it with a
 * single anti-aliased paint. setAlpha and setColorFilter change that paint and then request a
 * redraw.
 */
package com.milania.common.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedBorderDrawable(
    private val color: Int,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val notchRadius: Float
) : Drawable() {

    /** Sizes in whole pixels, as DisplayUtils.dpToPx gives them. */
    constructor(color: Int, strokeWidth: Int, cornerRadius: Int, notchRadius: Int) :
        this(color, strokeWidth.toFloat(), cornerRadius.toFloat(), notchRadius.toFloat())

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@RoundedBorderDrawable.color
        strokeWidth = this@RoundedBorderDrawable.strokeWidth
        style = Paint.Style.STROKE
    }

    private val path = Path()
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // Edges sit a full stroke width inside the bounds. For example, bounds 0,0,200,100 with
        // stroke 2 give an outline spanning x 2..198 and y 2..98.
        val left = bounds.left + strokeWidth
        val top = bounds.top + strokeWidth
        val right = bounds.right - strokeWidth
        val bottom = bounds.bottom - strokeWidth

        // This is half of bounds.bottom, so it is the middle only when bounds.top is 0. With
        // bottom 100 and notchRadius 6, the notches span y 44..56.
        val verticalCenter = bounds.bottom / 2f // 垂直居中位置

        // 重置路径
        path.reset()

        // 顶部直线
        path.moveTo(left + cornerRadius, top)
        path.lineTo(right - cornerRadius, top)

        // 右上角圆角
        rect.set(right - cornerRadius * 2, top, right, top + cornerRadius * 2)
        // forceMoveTo true makes every arc its own contour, so the stroke is a set of open pieces
        // that meet end to end rather than one joined outline.
        path.arcTo(rect, -90f, 90f, true)

        // 右侧直边到垂直中点
        path.moveTo(right, top + cornerRadius)
        path.lineTo(right, verticalCenter - notchRadius)

        // 👉 向内弧（缺口半圆）
        rect.set(right - notchRadius, verticalCenter - notchRadius, right + notchRadius, verticalCenter + notchRadius)
        // Sweeping 180 degrees from the circle's bottom, through its left, to its top bends this
        // notch into the shape, away from the right edge.
        path.arcTo(rect, 90f, 180f, true)

        // 继续右侧向下
        path.moveTo(right, verticalCenter + notchRadius)
        path.lineTo(right, bottom - cornerRadius)

        // 右下角圆角
        rect.set(right - cornerRadius * 2, bottom - cornerRadius * 2, right, bottom)
        path.arcTo(rect, 0f, 90f, true)

        // 底部边
        path.moveTo(right - cornerRadius, bottom)
        path.lineTo(left + cornerRadius, bottom)

        // 左下角圆角
        rect.set(left, bottom - cornerRadius * 2, left + cornerRadius * 2, bottom)
        path.arcTo(rect, 90f, 90f, true)

        // 左侧直边到缺口
        path.moveTo(left, bottom - cornerRadius)
        path.lineTo(left, verticalCenter + notchRadius)

        // 👉 另一边的缺口
        rect.set(left - notchRadius, verticalCenter - notchRadius, left + notchRadius, verticalCenter + notchRadius)
        // This mirrors the right notch: it runs from the top through the right to the bottom, so
        // it also bends inward.
        path.arcTo(rect, -90f, 180f, true)

        // 继续左侧向上
        path.moveTo(left, verticalCenter - notchRadius)
        path.lineTo(left, top + cornerRadius)

        // 左上角圆角
        rect.set(left, top, left + cornerRadius * 2, top + cornerRadius * 2)
        path.arcTo(rect, 180f, 90f, true)

        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
