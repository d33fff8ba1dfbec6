/*
 * Turns a full product response into a SpecResultEntity: the SKUs that can be bought, the option
 * groups shown to the user and a list of preview images. buildSpecResult first sorts SKUs by sale
 * and stock state and builds the default display info. It then either fills single-SKU details or
 * builds the option groups, using containsValueId to drop unused values and mark usable ones.
 * Last, it collects preview images, first through findSpecPair and then from option images, and
 * calls fillPreviewImgs only when both of those steps found nothing. indexOfOptionImg then finds a
 * preview entry by its image URL.
 */
package com.dorsavex.modules.productinfo.combo;

import android.text.TextUtils;
import android.util.Pair;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_FullSpu;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_Option;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_Option_Value;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_SKU;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_SKUPriceInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_SkuStock;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.modules.productinfo.detailselect.entity.SkuOptionEntity;
import com.dorsavex.modules.productinfo.entity.RealSpecEntity;
import com.dorsavex.modules.productinfo.entity.SpecEntity;
import com.dorsavex.modules.productinfo.entity.SpecItemEntity;
import com.dorsavex.modules.productinfo.entity.SpecResultEntity;
import com.milania.common.utils.ListUtil;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class SpecResultBuilder extends BaseFacade {
    /**
     * Returns null when the product, its SKU list or the stock list is missing or empty, so
     * callers must handle null; otherwise it always returns an entity whose preview image list has
     * been filled.
     */
    public static SpecResultEntity buildSpecResult(Api_PRODUCT_FullSpu result) {
        SpecResultEntity entity = new SpecResultEntity();
        if (result == null || result.spu == null || result.spu.skuInfo == null || StringUtils.isEmpty(result.spu.skuInfo.skus) || StringUtils.isEmpty(result.skuStocks)) {
            return null;
        }
        // 总的起订量
        if (result.spu.saleInfo != null) {
            entity.setMinimumSellUnits(result.spu.saleInfo.minimumSellUnits);
        }
        // 所有sku
        List<Api_PRODUCT_Product_SKU> allSku = result.spu.skuInfo.skus;
        entity.setTotalSkus(allSku);
        // 所有sku对应的库存状态
        List<Api_PRODUCT_SkuStock> allSkuStock = result.skuStocks;
        entity.setSkuStocks(allSkuStock);

        // 可用sku 即处于可售状态且库存不为0的sku
        List<Api_PRODUCT_Product_SKU> avalebles = new ArrayList<>();
        // A SKU counts as available only if it is on sale and a stock entry with the same id has
        // stock above zero; it is added once for each such stock entry.
        for (Api_PRODUCT_Product_SKU sku : allSku) {
            if (sku.saleInfo.onSale) {
                for (Api_PRODUCT_SkuStock av : allSkuStock) {
                    if (av.id == sku.id && av.stock > 0) {
                        avalebles.add(sku);
                    }
                }
            }
        }
        entity.setAvaleblesSkus(avalebles);

        // 默认要展示的信息 以及用户选中规则后的动态信息
        SpecResultEntity.ShowProductInfos infos = new SpecResultEntity.ShowProductInfos();
        // The product thumbnail is the starting default image; the single-SKU branches below may
        // replace it with the first SKU's own thumbnail.
        if (result.spu.imageInfo != null && result.spu.imageInfo.thumbnail != null) {
            infos.setDefuathumbnail(result.spu.imageInfo.thumbnail.url);
            infos.setSpuThumbnail(result.spu.imageInfo.thumbnail.url);
        }

        if (result.priceInfo != null && result.priceInfo.maxPriceInfo != null && result.priceInfo.minPriceInfo != null) {
            Api_PRODUCT_SKUPriceInfo min = result.priceInfo.minPriceInfo;
            Api_PRODUCT_SKUPriceInfo max = result.priceInfo.maxPriceInfo;
            infos.setMinDailyPrice(min.dailyPrice);
            infos.setMinPrice(min.price);
            infos.setMaxDailyPrice(max.dailyPrice);
            infos.setMaxPrice(max.price);
        }

        // 解析后的SetEntity对象
        List<SpecEntity> specEntityList;
        // 真实的spec对象
        List<Api_PRODUCT_Product_Option> optionList = result.spu.skuInfo.options;

        // With no options at all, the product is treated as one SKU: the first SKU and its
        // matching stock entry give the SKU id, stock and stock label, and the loop stops at the
        // first stock match.
        if (StringUtils.isEmpty(optionList)) {
            for (Api_PRODUCT_SkuStock sku : allSkuStock) {
                if (sku.id == allSku.get(0).id) {
                    if (allSku.get(0).thumbnail != null && !TextUtils.isEmpty(allSku.get(0).thumbnail.url)) {
                        infos.setDefuathumbnail(allSku.get(0).thumbnail.url);
                    }
                    infos.setSkuId(sku.id);
                    infos.setStock(sku.stock);
                    if (allSku.get(0).customizingInfo != null && !TextUtils.isEmpty(allSku.get(0).customizingInfo.deliverDate)) {
                        infos.setCustomized(true);
                        infos.setStockName(allSku.get(0).customizingInfo.deliverDate);
                    }
                    // Stock label precedence: a PRE_SALE stock type always uses the stock name,
                    // even over a custom delivery date; otherwise a custom delivery date set just
                    // above is kept and the stock name is used only when there is none.
                    if ("PRE_SALE".equals(sku.type)) {
                        infos.setReserve(true);
                        infos.setStockName(sku.stockName);
                    } else {
                        if (!infos.isCustomized()) {
                            infos.setStockName(sku.stockName);
                        }
                    }
                    break;
                }
            }
        } else {
            //多个规格的 空间
            List<RealSpecEntity> allRealSpecs_1 = new ArrayList<>();

            // 总的可能组合数
            int MaxSize = 1;

            // 先把真实的规则信息做一个表
            for (int i = 0; i < optionList.size(); i++) {
                RealSpecEntity item = new RealSpecEntity();
                item.setRealPos(i);
                item.setLabel(optionList.get(i).label);
                item.setPosition(optionList.get(i).position);
                item.setValues(optionList.get(i).values);
                // Number of possible value combinations, the product of each option's value count;
                // for example, 3 colours and 2 sizes give 6.
                MaxSize *= optionList.get(i).values.size();
                allRealSpecs_1.add(item);
            }

            // 按照离顶层的距离远近排下顺序
            Collections.sort(allRealSpecs_1, new Comparator<RealSpecEntity>() {
                @Override
                public int compare(RealSpecEntity t1, RealSpecEntity t2) {
                    // Options are ordered by ascending position for display, while realPos keeps
                    // each option's index in the API list, which is also its index in a SKU's
                    // valueIds.
                    return t1.position - t2.position;
                }
            });

            // 把spec的value值排下顺序
            for (RealSpecEntity item : allRealSpecs_1) {
                Collections.sort(item.getValues(), new Comparator<Api_PRODUCT_Product_Option_Value>() {
                    @Override
                    public int compare(Api_PRODUCT_Product_Option_Value t1, Api_PRODUCT_Product_Option_Value t2) {
                        // Values inside each option are likewise shown in ascending position
                        // order.
                        return t1.position - t2.position;
                    }
                });
            }

            // 去掉掉没用的规则名为无规格的valueID
            specEntityList = new ArrayList<>();
            // 前端展示的spec位置索引
            for (int i = 0; i < allRealSpecs_1.size(); i++) {
                RealSpecEntity real = allRealSpecs_1.get(i);
                if (real == null)
                    continue;
                // 规则不为空 且不等于无规格
                if (!"无规格".equals(real.label)) {
                    // Options whose label is exactly "无规格" are left out of the display groups
                    // entirely; the group keeps realPos as its position so it can be matched
                    // against valueIds later.
                    SpecEntity spec = new SpecEntity();
                    spec.setLabel(real.getLabel());
                    //realpos 表示APi原始的各个规格的位置
                    spec.setPosition(real.getRealPos());
                    List<SpecItemEntity> item = new ArrayList<>();
                    List<Api_PRODUCT_Product_Option_Value> values = real.values;
                    if (StringUtils.isEmpty(values))
                        continue;
                    for (Api_PRODUCT_Product_Option_Value value : values) {
                        // If the SKU count differs from the combination count, some combinations
                        // don't exist, so only values that at least one SKU uses in this option's
                        // slot are shown; for example, with 6 combinations but 4 SKUs, a size no
                        // SKU has is dropped. With every combination present this check is
                        // skipped.
                        if (allSku.size() != MaxSize) {
                            // 过滤掉不在该可用规格的value值
                            if (containsValueId(allSku, real.getRealPos(), value.id)) {
                                SpecItemEntity specItem = new SpecItemEntity();
                                specItem.setId(value.id);
                                specItem.setLabel(value.label);
                                specItem.setParentLable(real.getLabel());
                                specItem.setGroupPos(real.getRealPos());
                                //前端展示的规格位置差异
                                specItem.setPosition(i);
                                // The item position is the display index i, which counts skipped
                                // "无规格" options too, so it can differ from both realPos and the
                                // group's place in specEntityList.
                                specItem.setSelect(false);
                                specItem.setMainSkuThumb(value.optionImageUrl);
                                // A value is enabled only if some available SKU (on sale, stock
                                // above zero) uses it in this option's slot.
                                specItem.setEnable(containsValueId(avalebles, real.getRealPos(), value.id));
                                item.add(specItem);
                            }
                        } else {
                            SpecItemEntity specItem = new SpecItemEntity();
                            specItem.setId(value.id);
                            specItem.setLabel(value.label);
                            specItem.setParentLable(real.getLabel());
                            specItem.setGroupPos(real.getRealPos());
                            //前端展示的规格位置差异
                            specItem.setPosition(i);
                            specItem.setSelect(false);
                            //增加对应主图的图片
                            specItem.setMainSkuThumb(value.optionImageUrl);
                            // 该选项是否为可用项
                            specItem.setEnable(containsValueId(avalebles, real.getRealPos(), value.id));
                            // Same item as in the filtered branch, built for every value without
                            // the usage check.
                            item.add(specItem);
                        }
                    }
                    spec.setSpecs(item);
                    specEntityList.add(spec);
                }
            }
            // If every option was a "无规格" option or had no values, this falls back to the same
            // single-SKU info as the no-options branch, and no group list is set on the entity.
            if (StringUtils.isEmpty(specEntityList)) {
                for (Api_PRODUCT_SkuStock sku : allSkuStock) {
                    if (sku.id == allSku.get(0).id) {
                        if (allSku.get(0).thumbnail != null && !TextUtils.isEmpty(allSku.get(0).thumbnail.url)) {
                            infos.setDefuathumbnail(allSku.get(0).thumbnail.url);
                        }
                        infos.setSkuId(sku.id);
                        infos.setStock(sku.stock);

                        if (allSku.get(0).customizingInfo != null && !TextUtils.isEmpty(allSku.get(0).customizingInfo.deliverDate)) {
                            infos.setCustomized(true);
                            infos.setStockName(allSku.get(0).customizingInfo.deliverDate);
                        }
                        if ("PRE_SALE".equals(sku.type)) {
                            infos.setReserve(true);
                            infos.setStockName(sku.stockName);
                        } else {
                            if (!infos.isCustomized()) {
                                infos.setStockName(sku.stockName);
                            }
                        }
                        break;
                    }
                }
            } else {
                entity.setSpecEntityList(specEntityList);
            }
        }

        entity.setProductInfos(infos);

        //------------- 填充 prev imgs --------------
        //1. sku的tumbnail
        final HashSet<String> urlCollections = new HashSet<>();
        // Preview step one: for each SKU with a thumbnail, pair its thumbnail with its first
        // option value that has an image; the set keeps one entry per option image URL, so SKUs
        // sharing a colour image give one entry.
        if (ListUtil.isNotEmpty(entity.getTotalSkus())) {
            for (Api_PRODUCT_Product_SKU api_product_product_sku : entity.getTotalSkus()) {
                if (api_product_product_sku != null && api_product_product_sku.thumbnail != null && !TextUtils.isEmpty(api_product_product_sku.thumbnail.url)) {
                    Pair<String, SpecItemEntity> pair = findSpecPair(api_product_product_sku, entity.getSpecEntityList());
                    // The add call both checks and records the option image URL, so a later SKU or
                    // option item with the same URL is skipped.
                    if (pair != null && pair.second != null && urlCollections.add(pair.second.getMainSkuThumb())) {
                        SkuOptionEntity optionEntity = new SkuOptionEntity();
                        optionEntity.setSkuImgUrl(api_product_product_sku.thumbnail.url);
                        optionEntity.setOptionName(pair.first);
                        optionEntity.setOptionImgUrl(pair.second.getMainSkuThumb());
                        entity.previewImgs.add(optionEntity);
                    }
                }
            }

        }

        //2. sku sepc的图片
        if (ListUtil.isNotEmpty(entity.getSpecEntityList())) {
            // Preview step two adds option value images not already taken by step one, using the
            // image for both URLs.
            for (SpecEntity specEntity : entity.getSpecEntityList()) {
                if (ListUtil.isEmpty(specEntity.getSpecs())) continue;
                for (SpecItemEntity specItemEntity : specEntity.getSpecs()) {
                    if (TextUtils.isEmpty(specItemEntity.getMainSkuThumb())) continue;
                    if (urlCollections.add(specItemEntity.getMainSkuThumb())) {
                        SkuOptionEntity optionEntity = new SkuOptionEntity();
                        optionEntity.setOptionImgUrl(specItemEntity.getMainSkuThumb());
                        optionEntity.setSkuImgUrl(specItemEntity.getMainSkuThumb());
                        optionEntity.setOptionName(specItemEntity.label);
                        entity.previewImgs.add(optionEntity);
                    }
                }
            }
        }

        //3.还没有的话，填充 全部的商品图片
        if (StringUtils.isEmpty(entity.previewImgs)) {
            // Only when neither step produced an entry, for example when no SKU or option has any
            // image, is the list rebuilt from all SKUs.
            fillPreviewImgs(entity.previewImgs, entity.getTotalSkus(), entity.getSpecEntityList());
        }
        return entity;
    }

    /**
     * 填充预览图数组
     */
    static void fillPreviewImgs(List<SkuOptionEntity> previewImgs, List<Api_PRODUCT_Product_SKU> skus, List<SpecEntity> specEntityList) {
        // Clears the target list first, then builds one entry per distinct SKU image and adds
        // option images not already used; the collector set de-duplicates across both passes.
        previewImgs.clear();
        final HashSet<String> collector = new HashSet<>();
        if (skus == null) return;
        for (Api_PRODUCT_Product_SKU sku : skus) {
            SkuOptionEntity optionEntity = new SkuOptionEntity();
            optionEntity.setSkuImgUrl(sku.thumbnail != null ? sku.thumbnail.url : null);
            if (sku.valueIds != null) {
                for (int i = 0; i < sku.valueIds.length; i++) {
                    int valueId = sku.valueIds[i];
                    // The i-th entry of specEntityList is taken for the i-th value id, and the
                    // value id itself is used as an index into that group's items; missing entries
                    // yield null and are skipped.
                    SpecEntity specEntity = ListUtil.getOrDefault(i, specEntityList, null);
                    if (specEntity == null) continue;
                    SpecItemEntity itemEntity = ListUtil.getOrDefault(valueId, specEntity.specs, null);
                    if (itemEntity == null || TextUtils.isEmpty(itemEntity.getMainSkuThumb()))
                        continue;
                    optionEntity.setOptionImgUrl(itemEntity.getMainSkuThumb());
                    optionEntity.setOptionName(itemEntity.getLabel());
                    if (sku.thumbnail == null || TextUtils.isEmpty(sku.thumbnail.url))
                        optionEntity.setSkuImgUrl(itemEntity.getMainSkuThumb());
                    break;
                }
            }
            // An entry with no option image uses its SKU image as the option image, so the pair is
            // never half-filled when a SKU image exists.
            if (TextUtils.isEmpty(optionEntity.getOptionImgUrl()))
                optionEntity.setOptionImgUrl(optionEntity.getSkuImgUrl());
            // SKUs without any image, or whose image URL was already added, give no entry.
            if (!TextUtils.isEmpty(optionEntity.getSkuImgUrl()) && collector.add(optionEntity.getSkuImgUrl()))
                previewImgs.add(optionEntity);
        }

        // Option images not already collected are added with only the option image and name set;
        // their SKU image URL stays unset.
        if (ListUtil.isNotEmpty(specEntityList)) {
            for (SpecEntity specEntity : specEntityList) {
                if (specEntity.specs.size() == 0) continue;
                for (SpecItemEntity specItemEntity : specEntity.specs) {
                    if (TextUtils.isEmpty(specItemEntity.getMainSkuThumb())) continue;
                    if (collector.add(specItemEntity.getMainSkuThumb())) {
                        SkuOptionEntity optionEntity = new SkuOptionEntity();
                        optionEntity.setOptionImgUrl(specItemEntity.getMainSkuThumb());
                        optionEntity.setOptionName(specItemEntity.getLabel());
                        previewImgs.add(optionEntity);
                    }
                }
            }
        }
    }

    // 是否包含某个value值id
    private static boolean containsValueId(List<Api_PRODUCT_Product_SKU> list, int pos, int id) {
        // True when any SKU in the list has the given value id at index pos of its valueIds; an
        // empty list gives false.
        for (Api_PRODUCT_Product_SKU item : list) {
            if (item.valueIds[pos] == id) return true;
        }
        return false;
    }

    /**
     * 寻找sku的thumbnail， SpecItemEntity 键值对
     */
    private static Pair<String, SpecItemEntity> findSpecPair(Api_PRODUCT_Product_SKU sku, List<SpecEntity> specEntityList) {
        // Returns null for a missing SKU, a SKU with no value ids or an empty group list.
        if (sku == null || ListUtil.isEmpty(sku.valueIds) || !ListUtil.isNotEmpty(specEntityList))
            return null;
        int index = 0;
        SpecItemEntity itemEntity = null;
        // Walks the SKU's value ids in API order; index is matched against each group's position,
        // which holds realPos, so only the group built from that option is searched.
        for (int specId : sku.valueIds) {
            for (SpecEntity entity : specEntityList) {
                if (entity == null || entity.getPosition() != index || entity.specs == null) continue;
                for (SpecItemEntity item : entity.specs) {
                    // If several items in the group share the id, the last one wins.
                    if (item != null && item.getId() == specId) itemEntity = item;
                }
            }
            // Returns the label and item of the first value, in valueIds order, that has an option
            // image; for example, with valueIds {colour red, size M}, a red item with an image is
            // returned and size is never checked.
            if (itemEntity != null && !TextUtils.isEmpty(itemEntity.getMainSkuThumb())) {
                return new Pair<>(itemEntity.label, itemEntity);
            }
            index++;
        }
        return null;
    }

    /**
     * 寻找对应的预览图所在的位置
     */
    public static int indexOfOptionImg(List<SkuOptionEntity> previewImgs, String skuImgUrl) {
        // Compares the given URL against each entry's option image URL and returns the first
        // matching list index, or -1 when the list is empty or nothing matches.
        if (ListUtil.isEmpty(previewImgs)) return -1;
        int index = 0;
        for (SkuOptionEntity optionEntity : previewImgs) {
            if (optionEntity.getOptionImgUrl() != null && optionEntity.getOptionImgUrl().equals(skuImgUrl))
                return index;
            index++;
        }
        return -1;
    }
}
