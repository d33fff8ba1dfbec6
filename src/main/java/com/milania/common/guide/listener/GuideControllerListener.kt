/*
 * Callback contract notified when a GuideController is shown and dismissed.
 */
package com.milania.common.guide.listener

import com.milania.common.guide.core.GuideController

interface GuideControllerListener {
    fun onShow(controller: GuideController)

    fun onDismiss(controller: GuideController)
}
