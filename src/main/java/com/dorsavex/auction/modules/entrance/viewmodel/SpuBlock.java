/*
 * Pairs a product info response object with a view type, a grid row and column, and a span count.
 */
package com.dorsavex.auction.modules.entrance.viewmodel;

import com.dorsavex.m.app.client.api.resp.Api_SPU_NodeSpuInfo;

public class SpuBlock {
    public int viewType;
    public int row;
    public int column;
    public int spanCount;
    public Api_SPU_NodeSpuInfo spuInfo;
}
