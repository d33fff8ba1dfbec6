/*
 * A DelegateAdapter that joins the lot detail page's section adapters into one list.
 */
package com.dorsavex.auction.modules.details.adapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The lot detail list's adapter: joins the section adapters that AuctionDetailAdapterBuilder builds.
 */
public class AuctionDetailAdapter extends DelegateAdapter {

    public AuctionDetailAdapter(VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }
}
