/*
 * One class serves all three row kinds, so only the fields of its type carry meaning. The head-row
 * fields run up to maxComboReducedAmount, the product-row fields run from spuId to
 * maxSpuReducedAmount, and comboEntity is used by a combo-list row. Every field is public, and the
 * numbers default to 0.
 */
package com.dorsavex.modules.productinfo.entity;

import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboSkuInfo;

import java.util.List;

/**
 * One row of a combo: type 1 the combo's head, 2 one of its products, 4 a combo of the product's
 * combo list (comboEntity). A product row goes out when it is required or selected.
 */
public class ComboItemEntity {
    public int type;
    public int comboId;
    public String comboType;
    public String comboDesc;
    public String saveMone;
    public int minSpuCount;
    public int minComboReducedAmount;
    public int maxComboReducedAmount;

    public int spuId;
    public int skuId;
    public boolean isMustSelect;
    public boolean isSelect;
    public boolean isNoVip;
    public boolean isOption;
    public boolean isCustome;
    public int number;
    public List<Api_COMBO_ComboSkuInfo> comboSkuInfos;
    public String selSpecStr;
    public String mainImgUrl;
    public String thumbImgUrl;
    public String originalName;
    public int minSpuComboPrice;
    public int maxSpuComboPrice;
    public int minSpuVipComboPrice;
    public int maxSpuVipComboPrice;
    public int minSpuReducedAmount;
    public int maxSpuReducedAmount;

    public ComboEntity comboEntity;
}
