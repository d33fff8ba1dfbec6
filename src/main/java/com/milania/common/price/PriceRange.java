/*
 * Turns a cents range into two display strings: lowText shows the minimum only, and rangeText
 * shows a single price or the full range. Instances made with the constructor keep the "¥--"
 * defaults.
 */
package com.milania.common.price;

import com.milania.common.utils.NumberFormatUtils;

/**
 * 价格区间
 */
public class PriceRange {
  public String lowText = "¥--";  // 左侧文字
  public String rangeText = "¥--";  // 右侧文字

  /**
   * 构建金额范围，单位：cents
   *
   * @param min 左侧文字，最低金额
   * @param max 右侧文字，最高金额
   */
  public static PriceRange of(long min, long max) {
    return of(min, max, true);
  }

  /**
   * 构建金额范围，单位：cents
   *
   * @param min 左侧文字，最低金额
   * @param max 右侧文字，最高金额
   * @param operatorWithRange 是否在右侧文本区间的最高金额前加“¥”
   */
  public static PriceRange of(long min, long max, boolean operatorWithRange) {
    PriceRange priceRange = new PriceRange();

    // Equal ends give the same single-price text in both fields. With unequal ends, for example
    // of(9900, 12900, false), rangeText joins the two formatted amounts with "~" and only the
    // first carries "¥". The one-argument of always passes true, so both amounts get "¥".
    if (min == max) {
      priceRange.lowText = "¥" + NumberFormatUtils.formatCents(min);
      priceRange.rangeText = "¥" + NumberFormatUtils.formatCents(min);
    } else {
      priceRange.lowText = "¥" + NumberFormatUtils.formatCents(min);
      priceRange.rangeText = "¥" + NumberFormatUtils.formatCents(min) + "起";

      if (operatorWithRange) {
        priceRange.rangeText = "¥" + NumberFormatUtils.formatCents(min) + "~" + "¥" + NumberFormatUtils.formatCents(max);
      } else {
        priceRange.rangeText = "¥" + NumberFormatUtils.formatCents(min) + "~" + NumberFormatUtils.formatCents(max);
      }
    }

    return priceRange;
  }
}
