/*
 * View that fills a four-sided shape in one paint colour across its full size. The top-left corner
 * can be pulled right, and the bottom-right corner pulled left, by slantWidth. applyStyle stores
 * the shape, clears any background drawable and redraws. onDraw rebuilds the path from the current
 * width and height on every pass, so size changes need no extra call.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Background of the countdown price row: a trapezoid in one colour, its slanted side left or
 * right, or a background drawable set instead.
 */
class ProductTrapezoidBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var slantLeft = false
    private var slantRight = false
    private var slantWidth = 0
    private var topRadius = 0f
    private var bottomRadius = 0f

    /**
     * Draws the trapezoid in color; slantWidth is the run of the slanted side in px. A drawable set
     * later through setBackgroundResource shows under it.
     */
    fun applyStyle(slantLeft: Boolean, slantRight: Boolean, color: Int, slantWidth: Int, topRadius: Float, bottomRadius: Float) {
        this.slantLeft = slantLeft
        this.slantRight = slantRight
        this.slantWidth = slantWidth
        this.topRadius = topRadius
        this.bottomRadius = bottomRadius
        paint.color = color
        // Clearing the background drops any drawable set earlier; a drawable set after this call
        // shows under the drawn shape.
        background = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Colour 0 is fully transparent, so nothing is drawn until applyStyle sets a colour.
        if (paint.color == 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        path.reset()
        // For example, width 200, height 40, slantWidth 20 and both flags set give the corners
        // (20,0), (200,0), (180,40) and (0,40).
        path.moveTo(if (slantLeft) slantWidth.toFloat() else 0f, 0f)
        path.lineTo(w, 0f)
        path.lineTo(if (slantRight) w - slantWidth else w, h)
        path.lineTo(0f, h)
        path.close()
        canvas.drawPath(path, paint)
    }
}
