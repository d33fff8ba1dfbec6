/*
 * Wraps one product detail response and derives display decisions from it: bottom button states,
 * option and SKU shape, activity and promotion details, restricted sale areas and shop or SKU ids.
 * A response must be bound through bindProductInfo first. Every getter reads the bound response
 * each time it is called, so results follow the latest binding. While nothing is bound, each
 * getter falls back to false, an empty string or -1, and the fill and update methods leave their
 * targets untouched. buildActivityInfo and buildResourceContent also take a separate server
 * object, but the activity build still reads the bound response through isWarmUpActivityOnly.
 */
package com.dorsavex.modules.productinfo.detail

import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuActivityVO
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuCollectThumbSpecificVO
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuFlashSaleSpecificVO
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuOrderActivitySpecificVO
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_AdvertisingResource
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailV2Response
import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity
import com.dorsavex.m.app.client.api.resp.Api_URDM_PositionBannerMaterial
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity
import com.dorsavex.modules.productinfo.detailselect.entity.ProductDetailSelectEntity
import com.dorsavex.modules.productinfo.entity.ActivityInfoEntity
import com.milania.common.utils.ListUtil
import com.milania.utils.StringUtils

class ProductDetailHelper {

    var productInfo: Api_NodePRODUCT_GetProductDetailV2Response? = null

    fun bindProductInfo(productInfo: Api_NodePRODUCT_GetProductDetailV2Response?) {
        this.productInfo = productInfo
    }


    /**
     * Writes the notice and VIP purchase link into the bound detail information; nothing happens
     * when no response or detail information is bound.
     */
    fun updateActivityNotice(activityNoticeInfo: Api_NodePRODUCT_ActivityNoticeInfo, vipBuyUrlH5: String?) {
        productInfo?.productDetailInformation?.run {
            this.activityNoticeInfo = activityNoticeInfo
            this.vipBuyUrlH5 = vipBuyUrlH5
        }
    }


    val isOverseaTrade: Boolean
        get() {
            return "OVERSEA" == productInfo?.productDetailInformation?.tradeType
        }

    /**
     * True only when at least one bottom button has the "preAddCart" action.
     */
    val hasPreAddCartButton: Boolean
        get() {
            val bottomBtns = productInfo?.productDetailInformation?.bottomBtns
            if (ListUtil.isEmpty(bottomBtns)) {
                return false
            }
            bottomBtns?.forEach {
                if ("preAddCart" == it.action) {
                    return true
                }
            }
            return false
        }

    /**
     * The first bottom button whose action is "offSale" or "saleOut" decides the result, which is
     * true only if the product's visibility is "SEARCH". A missing button list or no matching
     * button gives false.
     */
    val isSearchVisibleWhenSoldOut: Boolean
        get() {
            productInfo?.productDetailInformation?.bottomBtns?.forEach {
                if ("offSale" == it.action || "saleOut" == it.action) {
                     return productInfo?.productDetailInformation?.visibility == "SEARCH"
                }
            } ?: return false

            return false
        }

    /**
     * Copies purchase-related detail fields into the select entity, using 0, false and "" when the
     * source is absent.
     */
    fun fillSelectDetail(selectDetailEntity: ProductDetailSelectEntity) {
        selectDetailEntity.run {
            val pdi = productInfo?.productDetailInformation
            spuPriceInfo = pdi?.priceInformation
            spuImg = pdi?.slideImagesInformation?.thumbnailUrl
            preSaleInformation = pdi?.presaleInformation
            minimumSellUnits = pdi?.minimumSellUnits ?: 0
            skus = pdi?.skus
            // skuOptions is only overwritten when noOption is explicitly false, so a null or true
            // flag keeps whatever the entity already held.
            if (pdi?.noOption == false) {
                skuOptions = pdi?.options
            }
            bottomBtn = pdi?.bottomBtns
            canAddCartInAdvance = pdi?.canAddCartInAdvance ?: false
            playMethodConflictDesc = pdi?.playMethodConflictDesc ?: ""
            fullRefundInfo = pdi?.fullRefundInfo
        }
    }

    val isStoreInfoShown: Boolean
        get() = productInfo?.productDetailInformation?.storeInformation?.isShowStoreInfo ?: false

    /**
     * True unless some option has more than one value, and a null values list counts as zero. A
     * null or empty options list gives true. For options holding 1, 1 and 2 values, the third
     * makes the flag false and the loop returns at once.
     */
    val hasNoMultiValueOptions: Boolean
        get() {
            var hasNoMultiValueOptions = true
            productInfo?.productDetailInformation?.options?.takeIf { ListUtil.isNotEmpty(it) }
                    ?.forEach { option ->
                        hasNoMultiValueOptions = hasNoMultiValueOptions && (option.values?.size
                                ?: 0) <= 1
                        if (!hasNoMultiValueOptions) {
                            return hasNoMultiValueOptions
                        }
                    }
            return hasNoMultiValueOptions
        }

    /**
     * Also requires a non-empty SKU list, so a product with only single-value options but no SKUs
     * is not treated as single-SKU.
     */
    val hasSingleSku: Boolean
        get() = hasNoMultiValueOptions && ListUtil.isNotEmpty(productInfo?.productDetailInformation?.skus)

    /**
     * Returns null when there is no activity object or its play-method list is empty, and
     * otherwise always returns an entity, even if no entry qualifies. Only entries in the
     * "ACTIVITY_PROCEEDING" or "WARM_UP" state are used. When checkPromotion is set, an entry also
     * needs isShowOnPromotion. Fields are assigned per entry, so a later entry of the same type
     * overwrites an earlier one.
     */
    fun buildActivityInfo(infoVO: Api_NodeAMCLIENT_SpuActivityVO?, checkPromotion: Boolean): ActivityInfoEntity? {
        if (infoVO == null || ListUtil.isEmpty(infoVO.spuPlayMethodInfoList)) {
            return null

        }
        val activityInfoEntity = ActivityInfoEntity()
        infoVO.spuPlayMethodInfoList?.forEach { info ->
            if (info.playMethodState == "ACTIVITY_PROCEEDING" || info.playMethodState == "WARM_UP") {
                if (!checkPromotion || (checkPromotion && info.isShowOnPromotion)) {
                    when (val entity = info.dynamicEntityList?.entity) {
                        is Api_NodeAMCLIENT_SpuFlashSaleSpecificVO -> {
                            // A warm-up flash sale fills its texts but leaves hasFlash unset.
                            if (info.playMethodState == "ACTIVITY_PROCEEDING") {
                                activityInfoEntity.hasFlash = true
                            }
                            activityInfoEntity.flashSaleRuleDesc = entity.playMethodTitle
                            activityInfoEntity.flashTimeDesc = entity.timeDesc
                            activityInfoEntity.ruleExplaination = entity.playMethodRuleDesc
                            activityInfoEntity.vipAdvanceTimeDesc = entity.vipAdvanceTimeDesc
                            activityInfoEntity.notPaidTip = entity.notPaidTip
                            activityInfoEntity.flashSaleUrl = entity.flashSaleUrl
                            activityInfoEntity.flashPlayMethodTag = entity.playMethodTitle
                            activityInfoEntity.flashTimeDesc = entity.timeDesc
                        }
                        is Api_NodeAMCLIENT_SpuOrderActivitySpecificVO -> {
                            activityInfoEntity.hasActivity = true
                            activityInfoEntity.activityId = infoVO.activityId
                            // The jump url is withheld when the bound product has only a warm-up
                            // activity.
                            if (!isWarmUpActivityOnly) {
                                activityInfoEntity.url = entity.url
                            }
                            activityInfoEntity.ruleDesc = entity.playMethodRuleDesc
                            activityInfoEntity.color = entity.color
                            activityInfoEntity.timeDesc = entity.timeDesc
                            activityInfoEntity.playMethodTag = entity.playMethodRuleDesc
                            activityInfoEntity.startTime = info.playMethodStartTime
                            activityInfoEntity.endTime = info.playMethodEndTime
                            // For a same-count discount whose first level has a discountValue of
                            // 0, numZero takes that level's limitation. For example, a first level
                            // with limitation 3 and value 0 gives numZero 3.
                            if ("SAME_COUNT_DISCOUNT" == entity.orderActivityDiscountType) {
                                if (!ListUtil.isEmpty(entity.discountLevelList)) {
                                    val level = entity.discountLevelList[0]
                                    if (level.discountValue == 0) {
                                        activityInfoEntity.numZero = level.limitation
                                    }
                                }
                            }
                        }
                        is Api_NodeAMCLIENT_SpuCollectThumbSpecificVO -> {
                            activityInfoEntity.collectThumbBanner = entity.banner
                            activityInfoEntity.collectThumbUrl = entity.url
                        }
                    }
                }
            }
        }
        return activityInfoEntity
    }

    /**
     * Prefers the processing activity's icon over the warm-up one, and returns "" when neither
     * exists. A present activity with a null icon yields null.
     */
    val activityIcon: String?
        get() {
            productInfo?.productDetailInformation?.activityInformationV2?.run {
                processingActivity?.let {
                    return it.activityIcon
                }
                warmUpActivity?.let {
                    return it.activityIcon
                }
            }
            return ""
        }

    /**
     * Turns an advertising resource into resource content. It returns null when there is no
     * material list to copy, and the !! relies on that check having ruled out a null materialData.
     */
    fun buildResourceContent(materialData: Api_NodePRODUCT_AdvertisingResource?): Api_URDM_ResourceContentEntity? {
        if (ListUtil.isEmpty(materialData?.materialEntityList)) {
            return null
        }
        return Api_URDM_ResourceContentEntity().apply {
            resourceId = materialData!!.resourceId
            resourceName = materialData.resourceName
            viewType = materialData.viewType
            bizType = materialData.bizType
            closable = materialData.closable
            materialEntityList = mutableListOf()
            // Each material becomes a content entity carrying its link and spm345 value, plus a
            // banner material whose unclicked image is the material image, or "" if it has none.
            materialData.materialEntityList.forEach { material ->
                materialEntityList.add(Api_URDM_MaterialContentEntity().apply {
                    this.link = material.link
                    val badgeMaterial = Api_URDM_PositionBannerMaterial()
                    badgeMaterial.unClickImgUrl = material.imgUrl ?: ""
                    this.positionBannerMaterialContent = badgeMaterial
                    this.spm = material.spm345
                })
            }
        }
    }

    // True when the province, city or district id is one of the restricted area ids
    fun isInRestrictedArea(provinceId: String, cityId: String, districtId: String?): Boolean {
        val singleAreaEntityList = productInfo?.productDetailInformation?.restrictionSaleInformation?.restrictionInfoArea?.areaIds
        // No area is matched unless province, city and district are all non-blank and the area id
        // collection is non-empty. Each area id is compared as a string against all three.
        if (!StringUtils.isEmpty(singleAreaEntityList) && !StringUtils.isBlank(provinceId) && !StringUtils.isBlank(cityId) && !StringUtils.isBlank(districtId)) {
            singleAreaEntityList?.forEach {
                val id = it.toString()
                if (id == provinceId || id == cityId || id == districtId) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * True when any bottom button has the clickType "abled", and false for a missing or empty
     * list.
     */
    fun hasAbledBottomBtn(): Boolean {
        val bottomBtns = productInfo?.productDetailInformation?.bottomBtns
        if (ListUtil.isEmpty(bottomBtns)) {
            return false
        }
        return bottomBtns?.any {
            "abled" == it.clickType
        } ?: false
    }


    /**
     * True only when a warm-up activity exists and no processing activity does.
     */
    val isWarmUpActivityOnly: Boolean
        get() {
            val activityInformationV2 = productInfo?.productDetailInformation?.activityInformationV2
            return activityInformationV2?.run {
                processingActivity == null && warmUpActivity != null
            } ?: false
        }
    /**
     * Requires all four conditions: a non-empty button list, a single SKU, "SEARCH" visibility and
     * a button with the "saleOut" action.
     */
    val isSaleOutSingleSkuSearchable: Boolean
        get() {
            val bottomBtns = productInfo?.productDetailInformation?.bottomBtns ?: return false
            if (ListUtil.isEmpty(bottomBtns)) {
                return false
            }
            if (!hasSingleSku) {
                return false
            }
            if(productInfo?.productDetailInformation?.visibility != "SEARCH"){
                return false
            }
            bottomBtns.forEach {
                if ("saleOut" == it.action) {
                    return true
                }
            }
            return false
        }


    val secondJumpLinkUrl: String?
        get() = productInfo?.productDetailInformation?.secondJumpLinkUrl


    /**
     * Gives "" when any part of the shop chain is missing.
     */
    val shopId: String
        get() {
            return productInfo?.productDetailInformation?.shopInformation?.shopInfo?.shopId?.toString()
                    ?: ""
        }
    /**
     * Returns the first SKU's id only for a single-SKU product, and -1 otherwise or when that id
     * is null.
     */
    val singleSkuId: Int
        get() {
            if (!hasSingleSku) {
                return -1
            }
            val skus = productInfo?.productDetailInformation?.skus
            if (ListUtil.isNotEmpty(skus)) {
                return skus?.get(0)?.skuId ?: -1
            }
            return -1
        }
}
