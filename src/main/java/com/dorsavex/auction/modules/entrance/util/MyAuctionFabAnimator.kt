/*
 * Partly hides a floating button while a list scrolls and brings it back after scrolling stops.
 * The caller passes each RecyclerView scroll state to onScrollStateChanged, which starts or
 * cancels two prebuilt 300 ms animator sets: collapse slides the button 33dp right and fades it to
 * 0.4 alpha, and the reverse returns it to zero offset and full alpha after a 2000 ms wait.
 * isCollapse changes only when one of these sets ends without being cancelled. The stored scroll
 * state lets a collapse that finishes after scrolling has stopped start the restore itself.
 */
package com.dorsavex.auction.modules.entrance.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.modules.entrance.widget.MyAuctionFloatingActionBtn
import com.milania.common.utils.DensityUtils
import com.milania.utils.Logger

/**
 * 你的参拍浮标动画播放器
 */
class MyAuctionFabAnimator(
    private val fab: MyAuctionFloatingActionBtn
) {

    private val collapseAnimatorSet: AnimatorSet
    private val reverseCollapseAnimatorSet: AnimatorSet

    /**
     * Latest state passed in; the collapse end listener reads it to notice that scrolling stopped
     * mid-collapse.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * True once a collapse has finished uncancelled, and false again once a restore has; a
     * cancelled run leaves it as it was.
     */
    private var isCollapse = false

    init {
        // 隐藏部分按钮的动画
        collapseAnimatorSet = AnimatorSet()
        // Each animator has only an end value, so it starts from the button's current translation
        // and alpha, and a cancelled run can be reversed from wherever it stopped.
        collapseAnimatorSet.playTogether(
            ObjectAnimator.ofFloat(fab, View.TRANSLATION_X, DensityUtils.dipToPx(33f).toFloat()),
            ObjectAnimator.ofFloat(fab, View.ALPHA, 0.4f)
        )
        collapseAnimatorSet.duration = 300

        // 显示完全按钮的动画
        reverseCollapseAnimatorSet = AnimatorSet()
        reverseCollapseAnimatorSet.playTogether(
            ObjectAnimator.ofFloat(fab, View.TRANSLATION_X, 0f),
            ObjectAnimator.ofFloat(fab, View.ALPHA, 1f)
        )
        reverseCollapseAnimatorSet.duration = 300
    }

    /**
     * A running or delayed set reports cancel and then end to its listeners, whose canceled flag
     * keeps isCollapse unchanged.
     */
    fun cancelAnimations() {
        collapseAnimatorSet.cancel()
        reverseCollapseAnimatorSet.cancel()
    }

    /**
     * Any state other than SCROLL_STATE_IDLE counts as scrolling. Example: a drag starts, the
     * collapse runs 300 ms and isCollapse becomes true; the list then goes idle, the restore waits
     * 2000 ms, fades in over 300 ms, and isCollapse becomes false.
     */
    fun onScrollStateChanged(newState: Int) {
        this.scrollState = newState

        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 一旦屏幕停止滚动，就让浮标以渐显的方式显示出来
            if (isCollapse) {
                Logger.logDebug(
                    "MY_AUCTION_FAB_ANIMATOR",
                    "scrollState is SCROLL_STATE_IDLE,isCollapse is true,so cancel collapseAnimatorSet"
                )
                collapseAnimatorSet.cancel()
                // Skipped while a restore is waiting or running, so repeated idle events don't
                // restart the 2000 ms wait.
                if (!reverseCollapseAnimatorSet.isStarted) {
                    Logger.logDebug(
                        "MY_AUCTION_FAB_ANIMATOR",
                        "scrollState is SCROLL_STATE_IDLE,isCollapse is true,reverseCollapseAnimatorSet is not start,so start reverseCollapseAnimatorSet"
                    )
                    // onAnimationEnd also fires after a cancel, so the canceled flag keeps an
                    // interrupted restore from marking the button as shown.
                    reverseCollapseAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                        private var canceled = false
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            canceled = true
                            Logger.logDebug(
                                "MY_AUCTION_FAB_ANIMATOR",
                                "reverseCollapseAnimatorSet canceled"
                            )
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (!canceled) {
                                isCollapse = false
                                Logger.logDebug(
                                    "MY_AUCTION_FAB_ANIMATOR",
                                    "reverseCollapseAnimatorSet end,isCollapse is false,完成显示参拍按钮"
                                )
                            }
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // Cleared at each start so that an end following a fresh start isn't
                            // read as cancelled.
                            canceled = false
                        }
                    })
                    // A new scroll during this wait cancels the restore, so the button stays
                    // collapsed.
                    reverseCollapseAnimatorSet.startDelay = 2000
                    reverseCollapseAnimatorSet.start()
                }
            } else {
                Logger.logDebug(
                    "MY_AUCTION_FAB_ANIMATOR",
                    "scrollState is SCROLL_STATE_IDLE,isCollapse is false,do nothing"
                )
            }
        } else { // 出现新的滚动，就让浮标以渐隐的方式隐藏，但是需要检查是否有隐藏完成的动画
            // A collapse starts only from the shown state; when the button is already collapsed,
            // only a pending restore needs stopping.
            if (!isCollapse) {
                Logger.logDebug(
                    "MY_AUCTION_FAB_ANIMATOR",
                    "scrollState is not SCROLL_STATE_IDLE,isCollapse is false,so cancel reverseCollapseAnimatorSet"
                )
                // Stops a restore that is still waiting or mid-fade; the collapse then starts from
                // the button's current position and alpha.
                reverseCollapseAnimatorSet.cancel()
                // Repeated dragging and settling events arrive while the collapse runs, and this
                // check keeps them from restarting it.
                if (!collapseAnimatorSet.isStarted) {
                    Logger.logDebug(
                        "MY_AUCTION_FAB_ANIMATOR",
                        "scrollState is not SCROLL_STATE_IDLE,isCollapse is false,collapseAnimatorSet is not start,so start collapseAnimatorSet"
                    )
                    collapseAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                        private var canceled = false
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            canceled = true
                            Logger.logDebug(
                                "MY_AUCTION_FAB_ANIMATOR",
                                "collapseAnimatorSet canceled"
                            )
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (!canceled) {
                                isCollapse = true
                                Logger.logDebug(
                                    "MY_AUCTION_FAB_ANIMATOR",
                                    "collapseAnimatorSet end,isCollapse is true,部分隐藏参拍按钮"
                                )
                                // The idle event that came during the collapse saw isCollapse
                                // false and did nothing, so the restore is triggered here instead.
                                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                    Logger.logDebug(
                                        "MY_AUCTION_FAB_ANIMATOR",
                                        "collapseAnimatorSet end,but currentScrollState is SCROLL_STATE_IDLE,so manual call handleScrollStateChanged"
                                    )
                                    onScrollStateChanged(scrollState)
                                }
                            }
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            canceled = false
                        }
                    })
                    collapseAnimatorSet.start()
                }
            } else {
                Logger.logDebug(
                    "MY_AUCTION_FAB_ANIMATOR",
                    "scrollState is not SCROLL_STATE_IDLE,isCollapse is true,so just cancel reverseCollapseAnimatorSet"
                )
                // isCollapse stays true because the restore's listener sees the cancel before its
                // end.
                reverseCollapseAnimatorSet.cancel()
            }
        }
    }

}
