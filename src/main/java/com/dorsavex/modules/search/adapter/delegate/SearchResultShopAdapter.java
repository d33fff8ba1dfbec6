/*
 * Shows shop search results as one row per shop in a vlayout linear section, each with a logo,
 * name, optional label, score, purchase badge and up to three product previews. getItemCount first
 * removes shops that have no products, so the positions used in binding and tracking refer to the
 * pruned list. Every bind reports an exposure event, and a tap on the row or on a preview reports
 * a click and navigates to the shop or product link. followMode picks which pair of event ids
 * those reports use, and query is sent with each of them.
 */
package com.dorsavex.modules.search.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT2_OnlyProductInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchShopInfoEntity;
import com.dorsavex.m.app.client.api.resp.Api_NodeSUPPLIERSHOP_SupplierShopInfo;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.widgets.SerarchShopProductView;
import com.milania.common.base.BaseActivity;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.SAStat;
import com.milania.common.widgets.RoundImageView;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import java.util.List;

public class SearchResultShopAdapter extends DelegateAdapter.Adapter<SearchResultShopAdapter.ShopViewHolder> {
    /**
     * Held by reference from the constructor and pruned in place by getItemCount.
     */
    private List<Api_NodeSEARCH_SearchShopInfoEntity> shops;
    private BaseActivity activity;
    private String rule = "";
    private boolean followMode;
    private String query;

    /**
     * Inner rather than static so its tracking methods can read followMode and query from the
     * adapter; subviews are looked up once here and reused on every bind.
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {
        RoundImageView thumb;
        TextView title;
        TextView recommendLabel;
        TextView score;
        TextView attention;
        TextView searchLabel;

        LinearLayout productLayout;

        SerarchShopProductView product1;
        SerarchShopProductView product2;
        SerarchShopProductView product3;

        public ShopViewHolder(@NonNull View itemView) {
            super(itemView);

            thumb = (RoundImageView) itemView.findViewById(R.id.iv_shop_follow_item_recommendation_thumb);
            attention = (TextView) itemView.findViewById(R.id.tv_shop_follow_item_recommendation_attention);
            searchLabel = (TextView) itemView.findViewById(R.id.tv_shop_search_item_label);
            title = (TextView) itemView.findViewById(R.id.tv_shop_follow_item_recommendation_title);
            recommendLabel = (TextView) itemView.findViewById(R.id.tv_shop_follow_item_recommendation_label);
            score = (TextView) itemView.findViewById(R.id.tv_shop_follow_item_recommendation_score);

            productLayout = itemView.findViewById(R.id.ll_shop_follow_item_recommendation_product);
            product1 = itemView.findViewById(R.id.pv_shop_follow_item_recommendation_product1);
            product2 = itemView.findViewById(R.id.pv_shop_follow_item_recommendation_product2);
            product3 = itemView.findViewById(R.id.pv_shop_follow_item_recommendation_product3);
        }

        /**
         * Follow mode and normal mode each use their own exposure id and their own click id; the
         * payload fields are the same in both.
         */
        private void trackExpose(View view, long shopId, String shopName, int position, String extrapayload) {
            SAStat.trackExposure(view, followMode ? "e_69202012111812" :
                            "e_69202012111810",
                    SAStat.EventMore.build()
                            .putKv("query", query)
                            .putKv("poi_id", String.valueOf(shopId))
                            .putKv("poi_name", shopName)
                            .putKv("extrapayload", extrapayload)
                            .putKv("position", String.valueOf(position)));
        }

        /**
         * data.info is read without a null check, so every entity bound here must carry it;
         * getItemCount already depends on the same field.
         */
        private void bind(Api_NodeSEARCH_SearchShopInfoEntity data, int position) {
            trackExpose(itemView, data.id, data.info.shopName ,
                    position, data.extrapayload);
            // The listener is replaced on each bind, so a recycled row always tracks and navigates
            // for its current shop and position.
            itemView.setOnClickListener(v -> {
                trackClick(v, data.id, data.info.shopName,
                        position,
                        data.extrapayload);
                Navigator.newRequest(data.info.shopUrl, new String[0]).navigate(v.getContext());
            });

            Api_NodeSUPPLIERSHOP_SupplierShopInfo info = data.info;
            ImageLoader.loadImageFitted(thumb, info.logoUrl);
            if (!TextUtils.isEmpty(info.shopInfoLabelName)) {
                searchLabel.setVisibility(View.VISIBLE);
                searchLabel.setText(info.shopInfoLabelName);
            } else {
                searchLabel.setVisibility(View.GONE);
            }
            title.setText(info.shopName);

            //显示综合评分
            if (info.shopScore != null && info.shopScore.showDsr) {
                score.setVisibility(View.VISIBLE);
                // Reached only when showDsr is set; supplierScore is then read without its own
                // check, so the response must include it in that case.
                score.setText("综合评分 " + info.shopScore.supplierScore.score);
            } else {
                score.setVisibility(View.GONE);
            }

            if (info.hasPurchase) {
                recommendLabel.setVisibility(View.VISIBLE);
            } else {
                recommendLabel.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(info.productList)) {
                productLayout.setVisibility(View.VISIBLE);
                // Exactly three slots are filled in order; for example, two products show slots 0
                // and 1 and hide slot 2, while a fourth product is never shown.
                SerarchShopProductView[] views = {product1, product2, product3};
                for (int i = 0; i < 3; i++) {
                    if (i < info.productList.size()) {
                        final Api_NodePRODUCT2_OnlyProductInfo product = info.productList.get(i);
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A preview tap reports the same click event as a tap on the whole
                                // row, then opens the product link instead of the shop.
                                trackClick(v, data.id, data.info.shopName,
                                        position,
                                        data.extrapayload);
                                Navigator.newRequest(product.linkUrl, new String[0]).navigate(v.getContext());
                            }
                        };
                        views[i].setVisibility(View.VISIBLE);
                        views[i].setProduct(product.thumbnailUrl, product.price, product.dailyPrice, clickListener);
                    } else {
                        // INVISIBLE rather than GONE keeps the empty slot's space, so the shown
                        // previews keep their places in the row.
                        views[i].setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                productLayout.setVisibility(View.GONE);
            }
        }

        private void trackClick(View v, long shopId, String shopName, int position, String extrapayload) {
            SAStat.trackClick(v, followMode ? "e_69202012111813" : "e_69202012111811",
                    SAStat.EventMore.build()
                            .putKv("query", query)
                            .putKv("poi_id", String.valueOf(shopId))
                            .putKv("poi_name", shopName)
                            .putKv("extrapayload", extrapayload)
                            .putKv("position", String.valueOf(position)));
        }
    }

    public SearchResultShopAdapter(BaseActivity activity, List<Api_NodeSEARCH_SearchShopInfoEntity> shops, String query, boolean followMode) {
        this.shops = shops;
        this.activity = activity;
        this.query = query;
        this.followMode = followMode;
    }

    @Override
    public int getItemCount() {
        // shops without products are dropped from the list
        for (int i = shops.size() - 1; i >= 0; i--) {
            // Walks from the end so that removing index i never shifts an index still to be
            // checked; with three shops where only the middle one lacks products, index 1 is
            // removed and two remain. RecyclerView may ask for the count many times, and later
            // passes find nothing left to drop.
            if (StringUtils.isEmpty(shops.get(i).info.productList)) {
                shops.remove(i);
            }
        }
        return shops.size();
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks shop rows one after another.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_shop, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopViewHolder holder, final int position) {
        // position is the index in the already pruned list, and it is what trackExpose and
        // trackClick send.
        holder.bind(shops.get(position), position);
    }

}
