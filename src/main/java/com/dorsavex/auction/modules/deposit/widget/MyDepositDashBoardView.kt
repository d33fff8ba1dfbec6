/*
 * Draws a deposit gauge. The outer ring opens at the bottom and is split into a paid segment and a
 * remaining segment, with 41 tick marks. When animated, it adds an inner gradient arc, a pointer
 * and a dot that sweep toward the current value. onMeasure derives the radius from the width and
 * sizes the height to fit the arc. onSizeChanged then fixes the centre and both arc rectangles,
 * which onDraw relies on. setData stores the values, turns paid and remaining into sweep angles,
 * and either starts a ValueAnimator that drives currentProgress or simply redraws.
 */
package com.dorsavex.auction.modules.deposit.widget

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.milania.common.utils.DensityUtils
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Angles follow the Canvas convention: degrees clockwise from the positive x axis, so 90° points
 * down. The outer arc starts at 160° (90 + 140/2), sweeps 220° and ends at 20°, which leaves the
 * 140° gap centred at the bottom.
 */
class MyDepositDashBoardView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * 距离顶部的距离
     */
    private val topPadding = DensityUtils.dipToPx(40f).toFloat()

    /**
     * 距离屏幕左右的距离
     */
    val marginHorizontal = DensityUtils.dipToPx(59f).toFloat()

    /**
     * 距离底部的距离
     */
    private val bottomPadding = DensityUtils.dipToPx(15f)

    /**
     * 画笔的宽度
     */
    private val strokeWidth = DensityUtils.dipToPx(3f).toFloat()

    /**
     * 圆心
     */
    private val center = PointF()

    /**
     * 两个绘制区域间隙
     */
    private val gap = strokeWidth

    /**
     * 整个表盘的路径
     */
    private val arcPath = Path()

    /**
     * 缺口的角度
     */
    private val gapAngle = 140

    /**
     * 表盘开始的角度
     */
    private val startAngle = 90 + gapAngle / 2f

    /**
     * 表盘扫过的角度
     */
    private val sweepAngle = 360 - gapAngle

    /**
     * 整个表盘绘制
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The stroke is twice strokeWidth and centred on radius, so the ring reaches strokeWidth
        // inside and outside the circle. The tick offset and the inner ring spacing are measured
        // from that inner edge.
        strokeWidth = this@MyDepositDashBoardView.strokeWidth * 2
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#1AFFFFFF")
    }

    /**
     * 圆弧的矩形
     */
    private val arcRect = RectF()

    /**
     * 已繳的画笔
     */
    private val paidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@MyDepositDashBoardView.strokeWidth * 2
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        /**
         * 已缴
         */
        color = Color.parseColor("#B69565")
    }

    /**
     * 剩余可缴的画笔
     */
    private val remainPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@MyDepositDashBoardView.strokeWidth * 2
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        /**
         * 还可缴
         */
        color = Color.parseColor("#5490EC")
    }

    /**
     * 刻度线
     */
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtils.dipToPx(2f).toFloat()
        style = Paint.Style.STROKE
        color = Color.parseColor("#1AFFFFFF")
    }

    /**
     * 刻度线离起始点的距离
     */
    private val tickTop = DensityUtils.dipToPx(2f).toFloat()

    /**
     * 刻度线的高度
     */
    private val tickHeight = DensityUtils.dipToPx(18f).toFloat()

    /**
     * 竖线个数
     */
    private val tickCount = 40

    /**
     * 刻盘缺口的角度
     */
    private val scaleAngle = 138

    /**
     * 刻度开始的角度
     */
    private val sweepStartAngle = 90 + scaleAngle / 2f

    /**
     * 刻盘扫过的角度
     */
    private val sweepRange = 360f - scaleAngle

    /**
     * 表盘最大值
     */
    private var maxValue = 2000

    /**
     * 表盘当前值
     */
    private var currentValue = 1000

    /**
     * 圆心箭头原点的半径
     */
    private val arrowRadius = DensityUtils.dipToPx(6f)

    /**
     * 圆心箭头画笔
     */
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
    }

    /**
     * 指针长度
     */
    private val arrowLength = DensityUtils.dipToPx(18f)

    /**
     * 指针角度
     */
    private val arrowWidth = 3

    /**
     * 图标距离原点的总长度偏移量
     */
    private val arrowOffset = DensityUtils.dipToPx(2f)

    /**
     * 指针三角形路径
     */
    private val arrowTrianglePath = Path()

    /**
     * 进度条路径
     */
    private val progressPath = Path()

    /**
     * 进度条宽度的一半
     */
    private val innerGap = DensityUtils.dipToPx(9f)

    /**
     * 进度条与最外圈原点的距离
     */
    private val ringMargin = DensityUtils.dipToPx(2f)

    /**
     * 表盘半径
     */
    private var radius = 0f

    /**
     * 内环半径
     */
    private var innerRadius = 0f

    /**
     * 已缴与剩余可缴扫过的角度
     */
    private var paidSweep = 0f
    /**
     * Both sweeps are degrees of the 220° outer arc and are set only in setData.
     */
    private var remainSweep = 0f

    /**
     * 渐变颜色数组
     */
    private val gradientColors = intArrayOf(Color.parseColor("#333333"), Color.parseColor("#888888"))

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The stroke is 2*innerGap wide and centred on innerRadius. Its outer edge therefore sits
        // at radius - strokeWidth - ringMargin, exactly ringMargin inside the outer ring's inner
        // edge.
        strokeWidth = innerGap * 2f
        style = Paint.Style.STROKE
    }

    private val progressRect = RectF()

    /**
     * onDraw only checks these against zero to decide which segments to draw; the arc lengths come
     * from the sweeps.
     */
    private var paidValue = 0
    private var remainValue = 0

    /**
     * When this is false, onDraw skips the inner progress arc and the pointer entirely.
     */
    private var animated = false

    /**
     * 动画进度 0 - 1
     */
    private var currentProgress = 0f
        set(value) {
            // The field holds a gauge value, not a 0–1 fraction. For example, with currentValue
            // 1000 a frame fraction of 0.5 stores 500. drawProgress and drawIndicator later divide
            // it by maxValue.
            field = value * currentValue
            invalidate()
        }

    init {
        // The software layer lets the shadow layer that drawIndicator sets on arrowPaint render
        // around the circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // At density 1 with a 360px width, radius = 180 - 59 - 3 = 118.
        radius = width / 2f - marginHorizontal - strokeWidth
        val desiredWidth = width
        // The height stacks topPadding, the stroke, the radius down to the centre, and
        // sin(160°)·radius ≈ 0.342·radius down to the arc ends. With radius 118 that is about 40 +
        // 3 + 118 + 40.4 + 3 + 15 ≈ 219. The height from the measure spec is ignored.
        val desiredHeight =
            (radius + sin(Math.toRadians((90 + gapAngle / 2f).toDouble())) * radius + strokeWidth + topPadding + gap + bottomPadding).roundToInt()
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onSizeChanged(w : Int, h : Int, oldw : Int, oldh : Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.center.x = width / 2f
        // The circle's top lies at topPadding + strokeWidth, so the thick outer stroke just
        // reaches topPadding.
        this.center.y = topPadding + strokeWidth + radius
        arcPath.reset()
        arcRect.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius)
        arcPath.addArc(arcRect, startAngle, sweepAngle.toFloat())

        // Subtracting innerGap here and drawing a stroke 2*innerGap wide keeps the progress ring
        // ringMargin clear of the outer ring.
        innerRadius = radius - strokeWidth - ringMargin - innerGap
        progressRect.set(center.x - innerRadius, center.y - innerRadius, center.x + innerRadius, center.y + innerRadius)
    }

    override fun onDraw(canvas : Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(arcPath, backgroundPaint)
        if (paidValue > 0) {
            paidPaint.strokeCap = Paint.Cap.ROUND
            canvas.drawArc(arcRect, startAngle, paidSweep, false, paidPaint)
        }
        // When both segments exist, paid is drawn first with round caps. Its far cap is then
        // covered by remain, and paid is redrawn on top with butt caps to hide remain's rounded
        // start. The result is a straight seam with rounded outer ends. The cap is reset to ROUND
        // at the start of each draw because this step leaves it BUTT.
        if (remainValue > 0) {
            canvas.drawArc(arcRect, startAngle + paidSweep, remainSweep, false, remainPaint)
            if (paidValue > 0) {
                paidPaint.strokeCap = Paint.Cap.BUTT
                canvas.drawArc(arcRect, startAngle, paidSweep, false, paidPaint)
            }
        }
        drawTicks(canvas)
        if (animated) {
            drawProgress(canvas)
            drawIndicator(canvas)
        }
    }

    private fun drawTicks(canvas : Canvas) {
        // 内表盘
        val x = center.x
        // The outer ring's inner edge lies at topPadding + 2*strokeWidth, so the ticks begin
        // tickTop below it.
        val startY = topPadding + strokeWidth * 2 + tickTop
        val endY = startY + tickHeight
        canvas.drawLine(x, startY, x, endY, tickPaint)

        // Each side restores the canvas, so the second loop rotates from the top tick instead of
        // from the left-most one.
        canvas.save()
        // The step is 222/40 = 5.55°. Twenty steps each way plus the top line give 41 ticks
        // spanning ±111°, which is 159° through 270° to 21°, the same range as progressToAngle.
        val angle = sweepRange / tickCount
        for (i in 0 until tickCount / 2) {
            canvas.rotate(-angle, center.x, center.y)
            canvas.drawLine(x, startY, x, endY, tickPaint)
        }
        canvas.restore()

        canvas.save()
        for (i in 0 until tickCount / 2) {
            canvas.rotate(angle, center.x, center.y)
            canvas.drawLine(x, startY, x, endY, tickPaint)
        }
        canvas.restore()
    }

    /**
     * 表盘进度到角度换算
     */
    private fun progressToAngle(progress : Float) : Float {
        // Maps 0 to 159° and maxValue to 381° (that is, 21°). For example, 500 of 2000 gives 159 +
        // 0.25·222 = 214.5°. It uses the 222° scale range, not the outer arc's 220°.
        return 90 + scaleAngle / 2f + progress / maxValue * sweepRange
    }

    /**
     * 指针绘制
     */
    private fun drawIndicator(canvas : Canvas) {
        val rotate = progressToAngle(currentProgress)
        // The dot sits on the outer ring's centre line at the pointer angle.
        val x = center.x + cos(Math.toRadians(rotate.toDouble())) * radius
        val y = center.y + sin(Math.toRadians(rotate.toDouble())) * radius
        drawPointer(rotate, canvas)
        // The shadow is set only around the dot and cleared straight after, so the pointer
        // triangle drawn on the next frame has none.
        arrowPaint.setShadowLayer(DensityUtils.dipToPx(5f).toFloat(), 0f, 0f, Color.parseColor("#88000000"))
        canvas.drawCircle(x.toFloat(), y.toFloat(), arrowRadius.toFloat(), arrowPaint)
        arrowPaint.clearShadowLayer()
    }

    /**
     * 指针绘制
     */
    private fun drawPointer(rotate : Float, canvas : Canvas) {
        var x : Double
        var y : Double

        // This local shadows the field. The tip lies at radius - strokeWidth - arrowLength -
        // arrowOffset, so the triangle points toward the centre.
        val arrowLength = (radius - strokeWidth - arrowLength - arrowOffset)
        x = this.center.x + cos(Math.toRadians(rotate.toDouble())) * arrowLength
        y = this.center.y + sin(Math.toRadians(rotate.toDouble())) * arrowLength
        arrowTrianglePath.reset()
        arrowTrianglePath.moveTo(x.toFloat(), y.toFloat())

        // The base corners sit arrowOffset inside the outer ring's inner edge, at rotate ±
        // arrowWidth/2, which is ±1.5°, since arrowWidth is an angle in degrees.
        x =
            (this.center.x + cos(Math.toRadians((rotate - arrowWidth / 2f).toDouble())) * (radius - strokeWidth - arrowOffset))
        y =
            (this.center.y + sin(Math.toRadians((rotate - arrowWidth / 2f).toDouble())) * (radius - strokeWidth - arrowOffset))
        arrowTrianglePath.lineTo(x.toFloat(), y.toFloat())

        x =
            (this.center.x + cos(Math.toRadians((rotate + arrowWidth / 2f).toDouble())) * (radius - strokeWidth - arrowOffset))
        y =
            (this.center.y + sin(Math.toRadians((rotate + arrowWidth / 2f).toDouble())) * (radius - strokeWidth - arrowOffset))
        arrowTrianglePath.lineTo(x.toFloat(), y.toFloat())
        arrowTrianglePath.close()
        canvas.drawPath(arrowTrianglePath, arrowPaint)
    }

    private fun drawProgress(canvas : Canvas) {
        val progress = currentProgress / maxValue
        // The shader's angles rotate with the canvas below, so its 0 is the arc start. Colour runs
        // from #333333 at the start to #888888 at the current end and holds the last colour after
        // that. At progress 0.25 the stops are 0 and 55.5/360 ≈ 0.154.
        val sweepGradient = SweepGradient(center.x, center.y, gradientColors, floatArrayOf(0F, sweepRange * progress / 360))
        this.progressPaint.shader = sweepGradient
        progressPath.reset()
        // The arc is built from 0° and then rotated by sweepStartAngle (159°), so it begins where
        // the ticks begin.
        progressPath.addArc(progressRect, 0f, sweepRange * progress)
        val saveCount = canvas.save()
        canvas.rotate(sweepStartAngle, center.x, center.y)
        try {
            canvas.drawPath(progressPath, progressPaint)
        } finally {
            // Restoring in finally keeps the rotation from carrying into drawIndicator.
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * 设置动画数据
     */
    fun setData(maxValue : Int, currentValue : Int, paidValue : Int, remainValue : Int, animated : Boolean, duration : Long, listener : AnimatorListenerAdapter) {
        this.maxValue = maxValue
        this.currentValue = currentValue
        this.paidValue = paidValue
        this.remainValue = remainValue
        this.animated = animated
        // The sweeps use the outer arc's 220°. For example, max 2000, paid 500 and remain 1000
        // give 55° and 110°. If maxValue is not positive, the previous sweeps are kept.
        if (maxValue > 0) {
            paidSweep = 1f * paidValue / maxValue * sweepAngle
            remainSweep = 1f * remainValue / maxValue * sweepAngle
        }
        if (animated) {
            // Each frame's fraction is passed to currentProgress, whose setter scales it and
            // redraws.
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { currentProgress = it.animatedValue as Float }
                this.duration = duration
                addListener(listener)
                start()
            }
        } else {
            // Without animation only the outer segments and the ticks reflect the new data, since
            // onDraw skips the progress arc and the pointer.
            invalidate()
        }
    }
}
