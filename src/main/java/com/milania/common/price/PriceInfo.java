/*
 * Holds one product's price display data, built by PriceManager: formatted price ranges, discount
 * flag, sold-out state with status text, video flag and tags.
 */
package com.milania.common.price;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_BriefTag;

import java.util.List;

/**
 * Description：价格信息
 */
public class PriceInfo {
  public int id;

  //是否有营销信息
  public boolean hasDiscount;
  //价格区间 p
  public PriceRange priceRange = new PriceRange();
  //每日价格区间 dp
  public PriceRange dailyPriceRange = new PriceRange();

  // 是否已售罄
  public boolean soldOut;

  // 状态文案
  public String statusText;

  // 是否有视频
  public boolean hasVideo;

  // 标签
  public List<Api_PRODUCT_BriefTag> tags;

  public PriceInfo() {
    new PriceRange();
  }
}
