/*
 * A holder of public fields. The min and max pairs bound the combo price and the member combo
 * price, and the rows are kept in list.
 */
package com.dorsavex.modules.productinfo.entity;

import java.util.List;

/**
 * A combo's detail: its price ranges and its rows, the head first.
 */
public class ComboDetailEntity {
    public String comboType;
    public int minComboPrice;
    public int maxComboPrice;
    public int minVipComboPrice;
    public int maxVipComboPrice;
    public int minSpuCount;
    public List<ComboItemEntity> list;
}
