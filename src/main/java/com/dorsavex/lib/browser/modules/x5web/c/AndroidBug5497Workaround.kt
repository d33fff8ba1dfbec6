/*
 * Sets the bottom margin of the activity's first content child to the window's bottom system
 * inset, so that view ends above that inset. It registers a listener on the decor view and caches
 * the last inset, so layout params are reassigned only when the value changes.
 */
package com.dorsavex.lib.browser.modules.x5web.c

import android.app.Activity
import android.widget.FrameLayout
import com.milania.utils.Logger

class AndroidBug5497Workaround {
    /**
     * The -1 sentinel makes the first inset received, even 0, trigger an update.
     */
    private var lastBottomInset: Int = -1


    /**
     * Keeps the bottom margin of the content's first child equal to the system window bottom inset.
     **/
    fun applyBottomInsetMargin(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // This must run after the content view is set. With no child, or with non-FrameLayout
        // params, the cast below throws.
        val mainLayout = content!!.getChildAt(0)
        val params = mainLayout?.layoutParams as FrameLayout.LayoutParams
        activity.window.decorView.doOnApplyWindowInsets { _, windowInsetsCompat ->
            Logger.logDebug(
                TAG,
                "windowInsetsCompat.systemWindowInsetBottom:${windowInsetsCompat.systemWindowInsetBottom}"
            )
            // For example, a change from 0 to 800 sets an 800 px bottom margin, and a repeated 800
            // is skipped.
            if (lastBottomInset != windowInsetsCompat.systemWindowInsetBottom) {
                lastBottomInset = windowInsetsCompat.systemWindowInsetBottom
                Logger.logDebug(
                    TAG,
                    "windowInsetsCompat.systemWindowInsetBottom is update,use it to update marginBottom"
                )
                params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    windowInsetsCompat.systemWindowInsetBottom
                )
                // The params must be reassigned for the new margin to trigger a relayout.
                mainLayout.layoutParams = params
            }
        }
    }

    companion object {
        private const val TAG = "NewAndroidBug5497Workaround"
    }
}
