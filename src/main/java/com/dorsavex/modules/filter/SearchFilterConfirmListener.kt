package com.dorsavex.modules.filter

/*
 * @Description: 搜索筛选点击事件监听
 */
interface SearchFilterConfirmListener {
    /**
     * @param tags 用户选中的筛选 key 列表
     * @param count 选中的筛选项数量
     */
    fun onSearchFilterConfirmed(tags: List<String>, count: Int)
}
