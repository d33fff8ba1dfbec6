/*
 * Shows a one-time guide popup around a GuideSearhShopView. The GuideSearchShopPrefs flag is
 * checked first and set before anything is built. The Popup is then given transparent background
 * and mask colors and a fade-out exit, and shown.
 */
package com.dorsavex.modules.search.util

import android.content.Context
import android.view.View
import com.dorsavex.modules.search.R
import com.dorsavex.modules.search.widgets.GuideSearhShopView
import com.milania.common.widgets.popup.Popup
import com.milania.common.widgets.popup.PopupDismissListener
import com.milania.common.widgets.popup.PopupViewContent

object GuideSearchShopDisplay {
    fun show(context: Context) {
        if (GuideSearhShopView.GuideSearchShopPrefs.isShown()) {
            return
        }
        // The flag is set before the popup is built, so a failure while building or showing still
        // counts as shown and is not retried.
        GuideSearhShopView.GuideSearchShopPrefs.markShown()
        val guideSearchShopView = GuideSearhShopView(context)
        val buildImpl = Popup.create(context)
        buildImpl.setContent(PopupViewContent(guideSearchShopView))
        buildImpl.setBackgroundColorRes(R.color.transparent)
        buildImpl.setMaskColorRes(R.color.transparent)
        buildImpl.setDismissListener(GuideSearchShopDismissListener())
        buildImpl.setGravity(119)
        buildImpl.setEnterAnim(R.anim.no_anim)
        buildImpl.setExitAnim(R.anim.common_fade_out)
        buildImpl.build().show()
    }

    private class GuideSearchShopDismissListener : PopupDismissListener {
        override fun onDismiss(popup: Popup?, view: View?) {
            popup?.dismiss()
        }
    }
}
