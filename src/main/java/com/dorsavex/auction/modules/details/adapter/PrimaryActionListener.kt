/*
 * Callbacks for a primary and a secondary action button.
 */
package com.dorsavex.auction.modules.details.adapter

/**
 * 主操作按钮监听
 */
interface PrimaryActionListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
