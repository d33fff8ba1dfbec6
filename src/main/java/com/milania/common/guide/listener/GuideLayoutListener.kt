/*
 * Single-method callback interface that hands back the GuideLayout it concerns.
 */
package com.milania.common.guide.listener

import com.milania.common.guide.view.GuideLayout

//用于外部判断, 引导已布局读取好
interface GuideLayoutListener {
    fun onLayoutReady(layout: GuideLayout)
}
