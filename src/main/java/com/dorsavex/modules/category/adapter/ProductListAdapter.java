/*
 * Feeds a RecyclerView with one row per category product, followed by a single footer row.
 * getItemViewType maps each product's type string to an auction card, an artwork card or the
 * default product card, and any position past the list to the footer. onCreateViewHolder and
 * onBindViewHolder branch on those same codes. Clicks, "more" clicks and exposures are forwarded
 * with a trackingEventMore string and the position to an optional ItemActionListener. The product
 * list is held by reference, so the caller's changes appear only after the adapter is notified.
 */
package com.dorsavex.modules.category.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Product;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard;
import com.dorsavex.modules.category.R;
import com.milania.utils.DisplayUtils;

import java.util.List;

@Deprecated
public class ProductListAdapter extends RefreshFootAdapter {
    /**
     * This is the caller's list itself, never copied.
     */
    private List<Api_NodeSEARCH_SearchFCategoryV4Product> products;

    /**
     * View type codes shared by getItemViewType, onBindViewHolder and onCreateViewHolder. The
     * footer code covers any position at or past the list size.
     */
    private static int productViewType = 1;
    private static int footerViewType = 2;
    private static int auctionViewType = 3;
    private static int artworkViewType = 4;

    public ProductListAdapter(List<Api_NodeSEARCH_SearchFCategoryV4Product> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row.
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null type becomes "" because switching on a null String throws a NullPointerException.
        // Unknown types fall back to the plain product card.
        if (position >= products.size()) {
            return footerViewType;
        } else {
            String product = products.get(position).type;
            if (product == null) {
                product = "";
            }
            switch (product) {
                case "AuctionProduct":
                    return auctionViewType;
                case "ArtProduct":
                    return artworkViewType;
                default:
                    return productViewType;
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setOnLoadMoreListener(Runnable mOnLoadMoreListener) {
        super.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // When footerHeight is positive, the footer gets new params: three quarters of the display
        // width, and footerHeight as its height. Example: a 1080px display gives 1080 / 4 * 3 =
        // 810px. Otherwise the footer keeps the params set in onCreateViewHolder.
        if (getItemViewType(position) == footerViewType) {
            if (footerHeight > 0) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                layoutParams.width = DisplayUtils.getDisplayWidth() / 4 * 3;
                layoutParams.height = footerHeight;
                holder.itemView.setLayoutParams(layoutParams);
            }
            holder.setText(R.id.footer_item, "上拉至下一个分类");
        } else if (getItemViewType(position) == productViewType) {
            // The product comes from the holder's layout position, while the callbacks report the
            // position passed to this bind.
            final Api_NodeSEARCH_SearchFCategoryV4Product product = products.get(holder.getLayoutPosition());
            // A holder of an unexpected class is left unbound instead of failing the cast.
            if (holder instanceof CategoryProductItemViewHolder) {
                CategoryProductItemViewHolder productHolder = (CategoryProductItemViewHolder) holder;
                productHolder.bind(product, position, new CategoryProductItemViewHolder.ClickCallback() {
                    @Override
                    public void onItemClick() {
                        // Item clicks and "more" clicks both send the product's trackingEventMore.
                        notifyItemClick(product.trackingEventMore, position);
                    }

                    @Override
                    public void onMoreClick() {
                        notifyMoreClick(product.trackingEventMore, position);
                    }
                });
            }
        } else if (getItemViewType(position) == auctionViewType) {
            final Api_NodeSEARCH_SearchFCategoryV4Product product = products.get(holder.getLayoutPosition());
            if (holder instanceof CategoryAuctionProductItemViewHolder) {
                CategoryAuctionProductItemViewHolder productHolder = (CategoryAuctionProductItemViewHolder) holder;
                // Auction callbacks report the auction card's own trackingEventMore, not the outer
                // product's.
                productHolder.bindProduct(product, position, new CategoryAuctionProductItemViewHolder.AuctionProductListener() {
                    @Override
                    public void onItemClick(Api_NodeUSERREC_AuctionProductCard auctionProduct) {
                        notifyItemClick(auctionProduct.trackingEventMore, position);
                    }

                    @Override
                    public void onItemExposed(Api_NodeUSERREC_AuctionProductCard auctionProduct) {
                        notifyItemExposed(auctionProduct.trackingEventMore, position);
                    }
                });
            }
        } else if (getItemViewType(position) == artworkViewType) {
            final Api_NodeSEARCH_SearchFCategoryV4Product product = products.get(holder.getLayoutPosition());
            if (holder instanceof CategoryArtworkProductItemViewHolder) {
                CategoryArtworkProductItemViewHolder productHolder = (CategoryArtworkProductItemViewHolder) holder;
                // Artwork callbacks likewise report the artwork card's own trackingEventMore.
                productHolder.bindProduct(product, position, new CategoryArtworkProductItemViewHolder.ArtworkProductListener() {
                    @Override
                    public void onItemClick(Api_NodeUSERREC_EArtCard artProduct) {
                        notifyItemClick(artProduct.trackingEventMore, position);
                    }

                    @Override
                    public void onItemExposed(Api_NodeUSERREC_EArtCard artProduct) {
                        notifyItemExposed(artProduct.trackingEventMore, position);
                    }
                });
            }
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each layout, the footer included, must contain a view with id
        // yit_category_product_item_root. That view gets MATCH_PARENT by WRAP_CONTENT params, and
        // then a width of three quarters of the display. Inflating with a null parent leaves these
        // params as the only ones the root has.
        ViewHolder holder;
        if (viewType == productViewType) {
            View productView = View.inflate(parent.getContext(), R.layout.yit_category_product_list_item, (ViewGroup) null);
            holder = new CategoryProductItemViewHolder(productView);
        } else if (viewType == auctionViewType) {
            View auctionProductView = View.inflate(parent.getContext(), R.layout.yit_category_auction_product_list_item, (ViewGroup) null);
            holder = new CategoryAuctionProductItemViewHolder(auctionProductView);
        } else if (viewType == artworkViewType) {
            View artworkProductView = View.inflate(parent.getContext(), R.layout.yit_category_artwork_product_list_item, (ViewGroup) null);
            holder = new CategoryArtworkProductItemViewHolder(artworkProductView);
        } else {
            View footerView = View.inflate(parent.getContext(), R.layout.yit_category_product_list_footer_item, (ViewGroup) null);
            holder = new ViewHolder(footerView);
        }
        View root = holder.getView(R.id.yit_category_product_item_root);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);

        layoutParams.width = DisplayUtils.getDisplayWidth() / 4 * 3;
        root.setLayoutParams(layoutParams);
        return holder;
    }


    /**
     * All three notify helpers do nothing while no listener is set.
     */
    private void notifyItemClick(String trackingUrl, int position) {
        if (itemActionListener != null) {
            itemActionListener.onItemClick(position, trackingUrl);
        }
    }

    private void notifyMoreClick(String trackingUrl, int position) {
        if (itemActionListener != null) {
            itemActionListener.onMoreClick(position, trackingUrl);
        }
    }

    private void notifyItemExposed(String trackingUrl, int position) {
        if (itemActionListener != null) {
            itemActionListener.onItemExposed(position, trackingUrl);
        }
    }

    private ItemActionListener itemActionListener;

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * The spm argument of each callback receives the item's trackingEventMore value.
     */
    public interface ItemActionListener {
        void onItemClick(int posiion, String spm);

        void onMoreClick(int position, String spm);

        void onItemExposed(int position, String spm);
    }

}
