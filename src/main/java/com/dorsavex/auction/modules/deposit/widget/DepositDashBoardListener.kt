/*
 * Declares callbacks for a deposit dashboard: cancel, progress changes and a selected price.
 */
package com.dorsavex.auction.modules.deposit.widget

interface DepositDashBoardListener {

    /**
     * 取消
     */
    fun onCancel()

    /**
     * 进度状态变化时回调
     */
    fun onProgressChanged(progress: Int)

    /**
     * 选中
     */
    fun onItemSelected(price: Int)
}
