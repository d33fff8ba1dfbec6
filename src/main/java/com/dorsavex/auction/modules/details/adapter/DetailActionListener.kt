/*
 * Callbacks for three detail page actions, identified only by order.
 */
package com.dorsavex.auction.modules.details.adapter

/**
 * 详情页相关的操作监听
 */
interface DetailActionListener {
    fun onFirstAction()

    fun onSecondAction()

    fun onThirdAction()

}
