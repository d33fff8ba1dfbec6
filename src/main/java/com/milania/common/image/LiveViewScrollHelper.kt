/*
 * Lets a floating view be dragged within screen limits. On release, the gesture is either treated
 * as a click or the view is animated to the nearer left or right screen edge. init must run first,
 * because it stores the screen size, status bar height and the top, bottom and bounce limits that
 * onTouch and animateToEdge read. The view is positioned through leftMargin and topMargin, so its
 * layoutParams must be MarginLayoutParams.
 */
package com.milania.common.image

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.milania.utils.DisplayUtils
import com.milania.utils.Logger
import com.milania.utils.app.StatusBarHelper

class LiveViewScrollHelper {

    private var mScreenWidth = 0
    private var mScreenHeight = 0
    //用于计算拖动手势移动的距离
    private var mLastX = 0
    private var mLastY = 0

    // 按下时的位置, 用于判断是否为点击事件
    private var mDownX = 0
    private var mDownY = 0

    private var mMinTop = 0
    private var mBounceDistance = 0
    private var mMarginBottom = 0

    private var mIncludeStatusBar = false
    private var mStatusBarHeight = 0

    fun init(
        context: Context,
        bounceDistance: Int,
        minTop: Int,
        marginBottom: Int,
        includeStatusBar: Boolean
    ) {
        mStatusBarHeight = StatusBarHelper.getStatusBarHeight(context)
        mIncludeStatusBar = includeStatusBar

        mScreenWidth = DisplayUtils.getDisplayWidth()
        mScreenHeight = DisplayUtils.getDisplayHeight()

        mBounceDistance = bounceDistance
        mMinTop = minTop
        mMarginBottom = marginBottom
    }

    /**
     * Returns true for every event. Raw screen coordinates keep the deltas meaningful while the
     * view itself is moving.
     */
    fun onTouch(event: MotionEvent, view: View): Boolean {
        val action = event.action
        val curX = event.rawX.toInt()
        val curY = event.rawY.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = curX
                mLastY = curY
                mDownX = curX
                mDownY = curY
            }
            MotionEvent.ACTION_MOVE -> {
                val width = view.width
                val height = view.height

                //该view距整个父布局左边的距离
                val dx = curX - mLastX
                val dy = curY - mLastY
                // The new position is the current layout position plus the finger's movement since
                // the last event. left is then clamped to 0..mScreenWidth - width; for example,
                // width 100 on a 1080 screen caps it at 980.
                var left = view.left + dx
                var top = view.top + dy
                //该view距整个父布局右边的距离
                val right = left + width

                // 限制 left 在 0 到 mScreenWidth - width 之间
                left = if (left < 0) 0 else if (right > mScreenWidth) mScreenWidth - width else left

                Logger.logDebug(
                    "LiveViewScrollHelper",
                    "action:$action,mLastX:${mLastX},mLastY:${mLastY},top:$top,left:$left,view.top:${view.top},dy:$dy,height:${height},mScreenHeight:${mScreenHeight},mMarginBottom:${mMarginBottom}"
                )

                // 限制 top 的上下边界
                if (mIncludeStatusBar) {
                    // Including the status bar shifts the allowed range down by its height. With
                    // minTop 0, status bar 60, screen 2000, margin 100 and height 200, top stays
                    // within 60..1760.
                    top = if (top < mMinTop + mStatusBarHeight) mMinTop + mStatusBarHeight
                    else if (top + height > mScreenHeight + mStatusBarHeight - mMarginBottom)
                        mScreenHeight + mStatusBarHeight - mMarginBottom - height
                    else top
                } else {
                    // This is the same clamp without the offset: top stays between mMinTop and
                    // mScreenHeight - mMarginBottom - height.
                    top = if (top < mMinTop) mMinTop
                    else if (top + height > mScreenHeight - mMarginBottom)
                        mScreenHeight - mMarginBottom - height
                    else top
                }

                //按照dx dy,偏移ui
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // Reassigning layoutParams is what makes the changed margins take effect.
                layoutParams.leftMargin = left
                layoutParams.topMargin = top
                view.layoutParams = layoutParams

                mLastX = curX
                mLastY = curY
            }
            MotionEvent.ACTION_UP -> {
                //距离屏幕左边的间距
                val view2 = view
                val left = view2.left
                val width = view2.width
                // Despite its name, this holds the full screen width. The test 2 * left + width <
                // mScreenWidth compares the view's centre with the screen's centre; for example,
                // left 300 and width 100 on 1080 gives 700 < 1080, so the view snaps left.
                val screenHalfWidth = mScreenWidth

                // Less than 10 px of travel on both axes since ACTION_DOWN counts as a tap and
                // calls performClick instead of snapping.
                if (kotlin.math.abs(mDownX - curX) < 10 && kotlin.math.abs(mDownY - curY) < 10) {
                    view.performClick()
                } else {
                    // 判断应该闪现到哪一边
                    if (2 * left + width < screenHalfWidth) {
                        //间距小, 则靠左
                        animateToEdge(left, true, view2)
                    } else {
                        //靠右
                        animateToEdge(screenHalfWidth - left - width, false, view2)
                    }
                }
            }
        }
        return true
    }

    /**
     * 闪现动画
     */
    private fun animateToEdge(startOffset: Int, toStart: Boolean, view: View) {
        // Duration scales with the gap to the target edge, reaching 800 ms for a full screen
        // width; a gap of 540 on a 1080 screen gives 400 ms. The gap then animates down to 0.
        val duration = (800 * startOffset / mScreenWidth).toLong()
        val animator = ValueAnimator.ofInt(startOffset, 0)
            .setDuration(duration)
        animator.addUpdateListener { animation ->
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            val curOffset = animation.animatedValue as Int
            if (toStart) {
                layoutParams.leftMargin = curOffset
            } else {
                // For the right edge, the offset is the gap to the right side, so leftMargin is
                // rebuilt from the screen width and the view width.
                layoutParams.leftMargin =
                    mScreenWidth - curOffset - view.width
            }
            view.layoutParams = layoutParams
        }
        // A positive bounce distance adds an 80 ms step after the snap that moves the view from
        // the edge out to mBounceDistance, where it stays.
        if (mBounceDistance > 0) {
            val bounceAnimator = ValueAnimator.ofInt(0, mBounceDistance)
                .setDuration(80)
            bounceAnimator.addUpdateListener { animation ->
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                val curOffset = animation.animatedValue as Int
                if (toStart) {
                    layoutParams.leftMargin = curOffset
                } else {
                    layoutParams.leftMargin =
                        mScreenWidth - curOffset - view.width
                }
                view.layoutParams = layoutParams
            }
            val animatorSet = AnimatorSet()
            animatorSet.play(animator).before(bounceAnimator)
            animatorSet.start()
        } else {
            animator.start()
        }
    }

    companion object
}
