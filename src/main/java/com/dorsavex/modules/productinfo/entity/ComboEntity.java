/*
 * A holder of one combo card: its id, type code and image URLs, plus price, member price and
 * reduced amount as ready-made strings.
 */
package com.dorsavex.modules.productinfo.entity;

import java.util.List;

/**
 * One combo of a product's combo list: comboType 1 fixed, 2 optional; prices as shown.
 */
public class ComboEntity {
    public int comboId;
    public int comboType;
    public List<String> imgLists;
    public String comboPriceStr;
    public String comboVipPriceStr;
    public String reducedAmountStr;
}
