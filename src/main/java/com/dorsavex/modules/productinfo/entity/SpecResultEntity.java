/*
 * The result bean of the spec picker. Its fields are public and also have getters and setters over
 * the same fields. previewImgs alone starts as an empty list; the other lists and productInfos
 * start null until set. ShowProductInfos is a static nested bean, so it can be created without an
 * outer instance.
 */
package com.dorsavex.modules.productinfo.entity;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_SKU;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_SkuStock;
import com.dorsavex.modules.productinfo.detailselect.entity.SkuOptionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec picker's data built from a full SPU: all SKUs, their stocks, the available ones, the options and the preview images.
 */
public class SpecResultEntity {
    /**
     * Defaults to 0 when never set, so a caller needing a floor of 1 must apply it itself.
     */
    public int minimumSellUnits;
    /**
     * Null until setTotalSkus is called; unlike previewImgs, it has no initial list.
     */
    public List<Api_PRODUCT_Product_SKU> totalSkus;
    public List<Api_PRODUCT_SkuStock> skuStocks;
    /**
     * Has the same element type as totalSkus, so both lists hold the same kind of SKU object.
     */
    public List<Api_PRODUCT_Product_SKU> avaleblesSkus;
    /**
     * Null until set.
     */
    public ShowProductInfos productInfos;
    /**
     * One SpecEntity per option, each carrying its values as SpecItemEntity.
     */
    public List<SpecEntity> specEntityList;
    /**
     * Starts as an empty list, so getPreviewImgs returns non-null unless setPreviewImgs was given
     * null.
     */
    public List<SkuOptionEntity> previewImgs = new ArrayList<>();

    public int getMinimumSellUnits() {
        return minimumSellUnits;
    }

    public void setMinimumSellUnits(int minimumSellUnits) {
        this.minimumSellUnits = minimumSellUnits;
    }

    public List<Api_PRODUCT_Product_SKU> getTotalSkus() {
        return totalSkus;
    }

    public void setTotalSkus(List<Api_PRODUCT_Product_SKU> totalSkus) {
        this.totalSkus = totalSkus;
    }

    public List<Api_PRODUCT_SkuStock> getSkuStocks() {
        return skuStocks;
    }

    public void setSkuStocks(List<Api_PRODUCT_SkuStock> skuStocks) {
        this.skuStocks = skuStocks;
    }

    public List<Api_PRODUCT_Product_SKU> getAvaleblesSkus() {
        return avaleblesSkus;
    }

    public void setAvaleblesSkus(List<Api_PRODUCT_Product_SKU> avaleblesSkus) {
        this.avaleblesSkus = avaleblesSkus;
    }

    public ShowProductInfos getProductInfos() {
        return productInfos;
    }

    public void setProductInfos(ShowProductInfos productInfos) {
        this.productInfos = productInfos;
    }

    public List<SpecEntity> getSpecEntityList() {
        return specEntityList;
    }

    public void setSpecEntityList(List<SpecEntity> specEntityList) {
        this.specEntityList = specEntityList;
    }

    public List<SkuOptionEntity> getPreviewImgs() {
        return previewImgs;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setPreviewImgs(List<SkuOptionEntity> previewImgs) {
        this.previewImgs = previewImgs;
    }

    /**
     * What the spec picker shows before a value is chosen: thumbnail, price range and, for a product with one SKU, that SKU.
     */
    public static class ShowProductInfos {
        /**
         * Two thumbnail strings are kept side by side: defuathumbnail and the SPU's own.
         */
        public String defuathumbnail;
        public String spuThumbnail;
        /**
         * Prices are long and come in min and max pairs, one pair for the daily price and one for
         * the price. All four default to 0.
         */
        public long minDailyPrice;
        public long minPrice;
        public long maxDailyPrice;
        public long maxPrice;
        /**
         * skuId and stock default to 0 when no single SKU was set.
         */
        public int skuId;
        public int stock;
        /**
         * customized and reserve are plain flags that default to false.
         */
        public boolean customized;
        public String stockName;
        public boolean reserve;

        public String getDefuathumbnail() {
            return defuathumbnail;
        }

        public void setDefuathumbnail(String defuathumbnail) {
            this.defuathumbnail = defuathumbnail;
        }

        public String getSpuThumbnail() {
            return spuThumbnail;
        }

        public void setSpuThumbnail(String spuThumbnail) {
            this.spuThumbnail = spuThumbnail;
        }

        public long getMinDailyPrice() {
            return minDailyPrice;
        }

        public void setMinDailyPrice(long minDailyPrice) {
            this.minDailyPrice = minDailyPrice;
        }

        public long getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(long minPrice) {
            this.minPrice = minPrice;
        }

        public long getMaxDailyPrice() {
            return maxDailyPrice;
        }

        public void setMaxDailyPrice(long maxDailyPrice) {
            this.maxDailyPrice = maxDailyPrice;
        }

        public long getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(long maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public boolean isCustomized() {
            return customized;
        }

        public void setCustomized(boolean customized) {
            this.customized = customized;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public boolean isReserve() {
            return reserve;
        }

        public void setReserve(boolean reserve) {
            this.reserve = reserve;
        }
    }
}
