/*
 * Turns a product's option groups and SKU list into state for a SKU picker: option groups with
 * selected and enabled flags, a default pick, the SKU matching the current picks, and preview
 * images. Options are addressed by position: a SKU's valueIndexes holds, for each group position,
 * the index of its value inside that group. isOptionAvailable tests such a position against
 * on-sale SKUs with stock, and buildOptionGroups first narrows the SKUs by the picks in the other
 * groups. buildPreviewImgs refills the caller's list and the shared unitImgSet on every call, and
 * findPreviewIndex then searches that list.
 */
package com.dorsavex.modules.productinfo.detailselect.helper

import android.text.TextUtils
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_BottomBtns
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_OptionValues
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_Options
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_SkusV2
import com.dorsavex.modules.productinfo.detailselect.entity.OptionGroupEntity
import com.dorsavex.modules.productinfo.detailselect.entity.OptionItemEntity
import com.dorsavex.modules.productinfo.detailselect.entity.SelectOptionResultEntity
import com.dorsavex.modules.productinfo.detailselect.entity.SkuOptionEntity
import com.milania.common.utils.ListUtil
import com.milania.utils.StringUtils

/**
 * sku弹窗中处理 option 技术方案的辅助类
 */
class SkuOptionHelper {
    // 记录sku图片及option图片已经使用记录，避免重复
    val unitImgSet: java.util.HashSet<String> = java.util.HashSet()

    /* 填充默认的选中信息：只有一个规格组且组内只有一个选项时，默认选中该选项 */
    fun fillDefaultSelection(isSubscribe: Boolean, skuV2List: List<Api_NodePRODUCT_SkusV2>?, option: List<Api_NodePRODUCT_Options>?, optionResultEntity: SelectOptionResultEntity?): SelectOptionResultEntity {
        // With a null argument a fresh result is built; otherwise the caller's object is changed
        // in place and returned.
        val selectOption: SelectOptionResultEntity = optionResultEntity ?: SelectOptionResultEntity()
        // With no options any earlier pick is dropped; the check below then fails on option.size,
        // so the result carries no selected items.
        if (ListUtil.isEmpty(option)) {
            selectOption.selectedOptionItems = null
        }
        // The default applies only when nothing is picked yet and there is exactly one group, e.g.
        // a single group with one colour value.
        if ((selectOption.selectedOptionItems?.size ?: 0) == 0 && option != null && option.size == 1) {
            val optionList: MutableList<Api_NodePRODUCT_OptionValues?>? = option[0].values
            if (optionList != null && optionList.size == 1) {
                val optionGroupEntity = option[0]
                val optionValuesEntity = optionGroupEntity.values[0]
                val list: MutableList<OptionItemEntity> = ArrayList<OptionItemEntity>()
                val itemEntity = OptionItemEntity()
                itemEntity.optionGroupIndex = 0
                itemEntity.index = 0
                itemEntity.optionName = optionGroupEntity.name
                itemEntity.label = optionValuesEntity.name
                itemEntity.isSelect = true
                // The item is enabled only if some on-sale SKU with stock has index 0 at group
                // position 0.
                itemEntity.isEnable = isOptionAvailable(skuV2List, 0, 0)
                itemEntity.mainSkuThumb = optionValuesEntity.imageUrl
                list.add(itemEntity)
                selectOption.selectedOptionItems = list
                // isSubscribe is written only when this default pick is made.
                selectOption.isSubscribe = isSubscribe
            }
        }
        return selectOption
    }

    /**
     * 匹配有库存，无效规格匹配
     *
     * @param optionGroupIndex option 组索引，对应 sku 中 valueIndexes 的位置
     * @param optionIndex      组内选项的索引
     * @return 是否存在在售、有库存且包含该选项的 sku
     */
    fun isOptionAvailable(skuV2List: List<Api_NodePRODUCT_SkusV2>?, optionGroupIndex: Int, optionIndex: Int): Boolean {
        // 匹配指定位置的一个item
        if (ListUtil.isNotEmpty(skuV2List)) {
            for (skuV2Entity in skuV2List!!) {
                // A SKU is skipped when ListUtil reports the group position as an invalid index
                // for its valueIndexes, or when it is not on sale.
                if (ListUtil.isInvalidIndex(optionGroupIndex, skuV2Entity.valueIndexes?.toList()) || !skuV2Entity.onSale) {
                    continue
                }
                // Missing stock info counts as 0 stock, so such a SKU never matches. Example: a
                // SKU with valueIndexes [2,1] and stock 5 makes group 1, option 1 available. The
                // first match returns.
                if ((if (null == skuV2Entity.skuStockInfo) 0 else skuV2Entity.skuStockInfo?.stockQuantity ?: 0) > 0 && skuV2Entity.valueIndexes[optionGroupIndex] == optionIndex) {
                    return true
                }
            }
        }
        // A null or empty SKU list, or no match, disables the option.
        return false
    }

    /**
     * sku 列表和已选中的选项计算出来，当前选中的 option 项的结果（如，选中了颜色、样式、尺码等）
     *
     * @param skuV2List 用来找匹配的 sku 列表
     */
    fun resolveSelectedSku(skuV2List: List<Api_NodePRODUCT_SkusV2>?, optionItems: MutableList<OptionItemEntity>?): Triple<Api_NodePRODUCT_SkusV2?, Boolean, String>? {
        // Returns null when either list is empty, so callers must handle a null result.
        if (ListUtil.isEmpty(skuV2List) || ListUtil.isEmpty(optionItems)) {
            return null
        }
        var isAllEnabled = true
        var i = 0
        val txt = StringBuilder()
        // 填充可用性，选中信息
        val indexes = IntArray(optionItems!!.size)
        for (item in optionItems) {
            if (item.isSelect) {
                indexes[item.optionGroupIndex] = item.index
            }
            // Any disabled item clears the flag, whether or not it is selected.
            if (!item.isEnable) {
                isAllEnabled = false
            }
            // Labels of all items, selected or not, are joined with a full-width comma, e.g. Red
            // and M give "Red，M".
            if (i == 0) {
                txt.append(item.label)
            } else {
                txt.append("，")
                txt.append(item.label)
            }
            i++
        }

        // 设置当前选中的值
        val selectSkuKey: String = joinIndexes(indexes)
        var selectSkuV2: Api_NodePRODUCT_SkusV2? = null

        // 查找 valueIndexes 与选中项一致的 sku
        for (skuV2Entity in skuV2List!!) {
            if (ListUtil.isEmpty(skuV2Entity.valueIndexes?.toList())) {
                continue
            }
            // Keys of different lengths never match, because of the trailing comma: [1] gives "1,"
            // but [1,0] gives "1,0,".
            val skuKey: String = joinIndexes(skuV2Entity.valueIndexes!!)
            if (skuKey == selectSkuKey) {
                selectSkuV2 = skuV2Entity
            }
        }
        // The first element is null when no SKU has the selected indexes.
        return Triple(selectSkuV2, isAllEnabled, txt.toString())
    }

    /**
     * 判断底部按钮中是否有 preAddCart
     */
    fun hasPreAddCart(bottomBtns: List<Api_NodePRODUCT_BottomBtns>?): Boolean {
        if (ListUtil.isEmpty(bottomBtns)) {
            return false
        }
        for (btns in bottomBtns!!) {
            // True on the first button whose action equals "preAddCart"; a null or empty list
            // gives false.
            if ("preAddCart" == btns.action) {
                return true
            }
        }
        return false
    }

    /* eg. indexes=[2,1,3...],return "2,1,3,..." */
    private fun joinIndexes(indexes: IntArray): String {
        var builder = ""
        for (index in indexes) {
            // Each index is followed by a comma, so [2,1,3] gives "2,1,3,".
            builder += "$index,"
        }
        return builder
    }

    /**
     * 过滤json 中，不符合某些 option 的选中项的数据
     */
    private fun filterSkus(itemEntities: MutableList<OptionItemEntity>, skuV2s: List<Api_NodePRODUCT_SkusV2>): List<Api_NodePRODUCT_SkusV2> {
        // 未选中规格，返回所有的skuV2s
        if (ListUtil.isEmpty(itemEntities)) {
            // The input list itself is returned, not a copy.
            return skuV2s
        } else {
            val results: MutableList<Api_NodePRODUCT_SkusV2> = ArrayList()
            //过滤不符合选择条件的的
            for (skuV2 in skuV2s) {
                var match = true
                for (item in itemEntities) {
                    // A SKU is kept only if, at every selected item's group position, its index
                    // equals that item's index. Example: a pick of index 1 at group 0 keeps [1,0]
                    // and [1,2] but drops [0,1].
                    if (ListUtil.isInvalidIndex(item.optionGroupIndex, skuV2.valueIndexes?.toList()) || skuV2.valueIndexes[item.optionGroupIndex] != item.index) {
                        match = false
                        break
                    }
                }
                if (match) {
                    results.add(skuV2)
                }
            }
            return results
        }
    }

    /* 根据options 和 selectedOptions生成OptionGroupEntity新数据 */
    fun buildOptionGroups(skuV2s: List<Api_NodePRODUCT_SkusV2>?,
                          options: List<Api_NodePRODUCT_Options>?,
                          selectedItems: MutableList<OptionItemEntity>?,
                          isNotice: Boolean): List<OptionGroupEntity> {
        val groups: MutableList<OptionGroupEntity> = ArrayList()
        // Either list empty yields an empty list.
        if (ListUtil.isEmpty(options) || ListUtil.isEmpty(skuV2s)) {
            return groups
        }
        /* 无选中项的情况 */
        val isNothingSelected = ListUtil.isEmpty(selectedItems)
        // i is the position in options and is used as the group index even when empty groups are
        // skipped, so it stays aligned with the positions in valueIndexes.
        for (i in options!!.indices) {
            // 组内数据填充
            val optionEntity = options[i]
            // A group with no values produces no entry at all.
            if (ListUtil.isEmpty(optionEntity.values)) {
                continue
            }
            val groupEntity = OptionGroupEntity()
            groupEntity.label = optionEntity.name
            groupEntity.index = i
            groupEntity.items = ArrayList<OptionItemEntity>()
            // 组内各个item的数据填充
            var j = 0
            for (values in optionEntity.values) {
                val itemEntity = OptionItemEntity(isNotice)
                itemEntity.optionGroupIndex = i
                itemEntity.index = j
                itemEntity.label = values.name
                itemEntity.optionName = optionEntity.name
                // Selected when some selected item has the same group index and item index.
                itemEntity.isSelect = isItemSelected(itemEntity, selectedItems)
                if (isNothingSelected) {
                    /* 没有选中项 */
                    itemEntity.isEnable = isOptionAvailable(skuV2s, i, j)
                } else {
                    /* 排除掉当前列的选中项来筛选 */
                    val filterSelectedOption = excludeOptionGroup(selectedItems!!, i)
                    val filterSkus = filterSkus(filterSelectedOption, skuV2s!!)
                    itemEntity.isEnable = isOptionAvailable(filterSkus, i, j)
                }
                //缩率图
                itemEntity.mainSkuThumb = values.imageUrl
                // Passes the computed enabled flag together with whether this value's storeStock
                // is above zero.
                itemEntity.updateSaleStateInfo(itemEntity.isEnable, values.storeStock > 0)
                groupEntity.items!!.add(itemEntity)
                j++
            }
            groups.add(groupEntity)
        }
        return groups
    }

    /* 排除掉当前列的选中项的意义在于 1个列的 item的选中项不会作为筛选条件	 */
    private fun excludeOptionGroup(selectedItems: MutableList<OptionItemEntity>, groupIndex: Int): MutableList<OptionItemEntity> {
        // Builds a new list; the caller's list is not changed.
        val results: MutableList<OptionItemEntity> = ArrayList()
        for (item in selectedItems) {
            if (item.optionGroupIndex != groupIndex) {
                results.add(item)
            }
        }
        return results
    }

    /* 是否是已选中的项 */
    private fun isItemSelected(item: OptionItemEntity, selectedItems: MutableList<OptionItemEntity>?): Boolean {
        if (ListUtil.isEmpty(selectedItems)) {
            return false
        }
        for (selectedItem in selectedItems!!) {
            if (selectedItem.optionGroupIndex == item.optionGroupIndex && selectedItem.index == item.index) {
                return true
            }
        }
        return false
    }

    /* 判断底部按钮中是否有 beginIn */
    fun hasBeginIn(bottomBtns: List<Api_NodePRODUCT_BottomBtns>?): Boolean {
        if (ListUtil.isEmpty(bottomBtns)) {
            return false
        }
        for (btns in bottomBtns!!) {
            // Same test as hasPreAddCart but for the action "beginIn".
            if ("beginIn" == btns.action) {
                return true
            }
        }
        return false
    }

    /**
     * 创建预览图列表（最优）
     * @param previewImgs
     * @param skuV2List
     * @param op
     */
    fun buildPreviewImgs(
        previewImgs: MutableList<SkuOptionEntity>,
        skuV2List: List<Api_NodePRODUCT_SkusV2>?,
        op: List<Api_NodePRODUCT_Options>?
    ) {
        // Both collections are reset, so the duplicate check covers only images added in this
        // call.
        previewImgs.clear()
        unitImgSet.clear()
        // When the first value of the first group has a non-blank image, only the first group's
        // values are used, one entry per value. This branch neither consults nor fills unitImgSet.
        if (op != null && op.isNotEmpty() && !StringUtils.isEmpty(op[0].values) && !StringUtils.isBlank(
                op[0].values[0].imageUrl
            )
        ) {
            // Every value is added, even one with an empty or repeated imageUrl.
            for (optionValuesEntity in op[0].values) {
                val previewImg = SkuOptionEntity()
                previewImg.optionImgUrl = optionValuesEntity.imageUrl
                previewImg.skuImgUrl = optionValuesEntity.imageUrl
                previewImg.optionName = optionValuesEntity.name
                previewImgs.add(previewImg)
            }
        } else {
            if (skuV2List == null) {
                // Without SKUs no previews are built, and option images are not added either.
                return
            }
            for (skuV2Entity in skuV2List) {
                val previewImg = SkuOptionEntity()
                previewImg.skuImgUrl = skuV2Entity.thumbnailUrl
                // 首先，通过valueIndexes找到相应的图片，找到之后，把图片url赋值给option的图片
                val valueIndexes = skuV2Entity.valueIndexes
                if (valueIndexes != null) {
                    val optionGroupSize: Int = valueIndexes.size
                    // Groups are walked in position order, and the first group whose chosen value
                    // has an image wins. Example: for [0,2], if group 0 value 0 has no image, then
                    // group 1 value 2's image is used.
                    for (i in 0 until optionGroupSize) {
                        val valueIndex: Int = valueIndexes[i]
                        // A position that ListUtil.getOrDefault returns as null, for group or
                        // value, is skipped.
                        val groupEntity = ListUtil.getOrDefault<Api_NodePRODUCT_Options>(i, op, null)
                        if (groupEntity != null) {
                            val optionItem: Api_NodePRODUCT_OptionValues? = ListUtil.getOrDefault(valueIndex, groupEntity.values, null)
                            if (optionItem != null && !TextUtils.isEmpty(optionItem.imageUrl)) {
                                previewImg.optionImgUrl = optionItem.imageUrl
                                previewImg.optionName = optionItem.name
                                // 找到了一个有效图片，跳出，防止图片覆盖
                                if (TextUtils.isEmpty(skuV2Entity.thumbnailUrl)) previewImg.skuImgUrl = optionItem.imageUrl
                                break
                            }
                        }
                    }
                }

                // 如果选项没图，用sku图
                if (TextUtils.isEmpty(previewImg.optionImgUrl)) {
                    previewImg.optionImgUrl = previewImg.skuImgUrl
                }
                // Entries are de-duplicated by skuImgUrl: two SKUs with the same thumbnail yield
                // one entry, and an entry with no image at all is dropped.
                if (!TextUtils.isEmpty(previewImg.skuImgUrl)) {
                    if (unitImgSet.add(previewImg.skuImgUrl!!)) previewImgs.add(previewImg)
                }
            }
            /**op中还需要加上没有sku图片的option  start————————————————— */
            if (ListUtil.isNotEmpty(op)) {
                for (optionGroupEntity in op!!) {
                    if (ListUtil.isEmpty(optionGroupEntity.values)) continue
                    for (optionValuesEntity in optionGroupEntity.values) {
                        if (!TextUtils.isEmpty(optionValuesEntity.imageUrl)) {
                            if (unitImgSet.add(optionValuesEntity.imageUrl)) {
                                val previewImg = SkuOptionEntity()
                                previewImg.optionImgUrl = optionValuesEntity.imageUrl
                                previewImg.skuImgUrl = optionValuesEntity.imageUrl
                                previewImg.optionName = optionValuesEntity.name
                                previewImgs.add(previewImg)
                            }
                        }
                    }
                }
            }
            /*************************************op中还需要加上没有sku图片的option end******************/
        }
    }

    /* 按选中项的缩略图（没有时用 defaultImgUrl）查找预览图的索引，找不到返回 -1 */
    fun findPreviewIndex(previewImgs: MutableList<SkuOptionEntity>, optionItems: MutableList<OptionItemEntity>?, defaultImgUrl: String?): Int {
        // No items gives -1.
        if (ListUtil.isEmpty(optionItems)) {
            return -1
        }
        var imgUrl: String? = ""
        // The last item with a non-empty thumbnail decides the URL.
        for (item in optionItems!!) {
            if (!TextUtils.isEmpty(item.mainSkuThumb)) {
                imgUrl = item.mainSkuThumb
            }
        }
        // defaultImgUrl is used only when no item has a thumbnail.
        var targetUrl: String? = defaultImgUrl
        if (!TextUtils.isEmpty(imgUrl)) {
            targetUrl = imgUrl
        }
        var i = 0
        // Matching compares optionImgUrl only and returns the first equal entry's position, or -1.
        for (previewImg in previewImgs) {
            if (previewImg.optionImgUrl != null && previewImg.optionImgUrl == targetUrl) return i
            i++
        }
        return -1
    }
}
