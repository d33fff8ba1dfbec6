/*
 * Lists an order's shareable products page by page and shares the ones the user picks. loadPage
 * appends each page to products and relationships, and on the first page it asks whether moments
 * are allowed. onProductClick keeps selected in pick order and renumbers it. share copies the
 * picks, makes the share images, fetches the page config and opens the share panel; that panel's
 * success callback may then post moments. The adapter holds this same products list, so every
 * append is followed by a range-insert notice.
 */
package com.dorsavex.modules.share.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_NumberArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductSkuInfo;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ImageSharingResp_ArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.share.R;
import com.dorsavex.modules.share.api.ShareFacade;
import com.dorsavex.modules.share.databinding.ActivityShareOrderBinding;
import com.dorsavex.modules.share.databinding.ItemShareOrderBinding;
import com.dorsavex.modules.share.listener.ProductClickListener;
import com.dorsavex.modules.share.model.ShareOrderProductVM;
import com.dorsavex.modules.share.moment.ShareMomentHelper;
import com.milania.common.base.BaseActivity;
import com.milania.common.http.ShareCallbackRegistry;
import com.milania.common.http.ShareHelper;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The share-order page (apponly_multi_share.html): the products of an order, page by page, to
 * pick and share together. Picked products carry their pick number on their count badge; when
 * the order's products can become moments, the user may also post the shared ones as moments.
 */
public class ShareOrderActivity extends BaseActivity implements ProductClickListener {
    /**
     * The same URL is used to make the share images and to fetch the share config.
     */
    static final String PAGE_URL = "https://h5app.dorsavex.com/apponly_multi_share.html";
    /** Products a page of the order answers (see ShareFacade.queryOrderSpuShare). */
    static final int PAGE_SIZE = 20;

    /** The order number. */
    public String order;

    ActivityShareOrderBinding binding;
    /**
     * This is the adapter's own list; it grows with each page and is never cleared.
     */
    final List<ShareOrderProductVM> products = new ArrayList<>();
    /**
     * Holds the picks in pick order, and each pick's badge number is its index plus one.
     */
    final List<ShareOrderProductVM> selected = new ArrayList<>();
    /**
     * Gathered from every loaded page and passed whole when the moment requests are built.
     */
    final List<Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo> relationships = new ArrayList<>();
    private final ShareMomentHelper momentHelper = new ShareMomentHelper();
    /**
     * Set only when a page loads, so after a failed load-more the next attempt asks for the same
     * page again.
     */
    private int pageIndex;
    /**
     * canShareMoment is the gateway's answer and shareMoment is the user's choice; moments are
     * posted only when both are true.
     */
    boolean canShareMoment;
    boolean shareMoment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_order);
        binding.wgtFdOrBack.setOnClickListener(v -> finish());
        // The moment rows stay hidden until the gateway agrees, and the tab layout is never shown.
        binding.tabLayout.setVisibility(View.GONE);
        binding.groupShareMoment.setVisibility(View.GONE);
        binding.groupShareMomentGuide.setVisibility(View.GONE);
        // Closing the guide only hides it; the moment option stays.
        binding.itvClose.setOnClickListener(v -> binding.groupShareMomentGuide.setVisibility(View.GONE));
        binding.itvSelectShareMoment.setOnClickListener(v -> setShareMoment(!shareMoment));
        binding.tvShareMomentTitle.setOnClickListener(v -> setShareMoment(!shareMoment));
        binding.tvBottom.setOnClickListener(v -> share());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ProductAdapter(products, this));
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadPage(pageIndex + 1));
        binding.loadingView.setDataView(binding.refreshLayout);
        loadPage(0);
    }

    /**
     * Loads a page of the order's products; the first page also asks whether they can become
     * moments.
     */
    void loadPage(int index) {
        // Only the first page covers the screen with the loader; later pages use the refresh
        // footer.
        if (index == 0) {
            binding.clLoading.setVisibility(View.VISIBLE);
            binding.loadingView.showLoading();
        }
        ShareFacade.fetchOrderSpuShareAsync(order, null, index, new EmptyCallback<Api_ORDERS_OrderSpuShareResponseV2>() {
            @Override
            public void onSuccess(Api_ORDERS_OrderSpuShareResponseV2 resp) {
                // Answers that arrive once the page is finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                pageIndex = index;
                List<Api_PRODUCT_ProductSkuInfo> list = resp == null ? null : resp.productInfoList;
                // New rows start at the old size, and null entries are skipped: a page of 20 with
                // 2 nulls inserts 18 rows.
                int start = products.size();
                if (list != null) {
                    for (Api_PRODUCT_ProductSkuInfo sku : list) {
                        if (sku != null) {
                            products.add(new ShareOrderProductVM(sku));
                        }
                    }
                }
                if (resp != null && resp.skuRelationshipInfos != null) {
                    relationships.addAll(resp.skuRelationshipInfos);
                }
                binding.recyclerView.getAdapter().notifyItemRangeInserted(start, products.size() - start);
                // A short or missing page ends paging. Twenty items keep load-more on, while 19 or
                // a null list end it; nulls still count toward the size.
                if (list == null || list.size() < PAGE_SIZE) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                if (index == 0) {
                    binding.clLoading.setVisibility(View.GONE);
                    binding.loadingView.showDataView();
                    if (products.isEmpty()) {
                        binding.tvTip.setText("该订单暂无可分享的商品");
                    } else {
                        // Only the first page's response decides the moment check.
                        checkShareMoment(resp);
                    }
                }
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                if (isFinishing()) {
                    return;
                }
                if (index == 0) {
                    // On the first page, the error view offers a retry of page 0. A later page
                    // ends the footer as failed and shows a toast.
                    binding.loadingView.showError(simpleMsg == null ? "加载失败" : simpleMsg.getMessage(), v -> loadPage(0));
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                    ToastUtils.showToastMsgApp(simpleMsg);
                }
            }
        });
    }

    /**
     * Offers to post the shared products as moments when the gateway allows it for this order.
     */
    private void checkShareMoment(Api_ORDERS_OrderSpuShareResponseV2 resp) {
        int[] spuIds = momentHelper.collectSpuIds(resp);
        // With no spu ids there is nothing to ask, so the option stays hidden.
        if (spuIds.length == 0) {
            return;
        }
        ShareFacade.canShareMoment(spuIds, new FacadeCallback<Api_BoolResp>() {
            @Override
            public void onSuccess(Api_BoolResp result) {
                // A null result counts as false, and the value is stored even while the page is
                // finishing.
                canShareMoment = result != null && result.value;
                if (canShareMoment && !isFinishing()) {
                    binding.groupShareMoment.setVisibility(View.VISIBLE);
                    binding.groupShareMomentGuide.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setShareMoment(boolean shareMoment) {
        this.shareMoment = shareMoment;
        binding.itvSelectShareMoment.setSelected(shareMoment);
        // The label is the ballot-box character itself, checked or empty.
        binding.itvSelectShareMoment.setText(shareMoment ? "\u2611" : "\u2610");
    }

    /**
     * Picks the product or puts it back; picked products are numbered in the order they were
     * picked.
     */
    @Override
    public void onProductClick(View cell, int index, ShareOrderProductVM data) {
        // Unpicking clears the badge before the renumbering, and picking appends to the end. For
        // example, A, B and C are numbered 1, 2 and 3; unpicking B renumbers C to 2.
        if (data.isSelect()) {
            selected.remove(data);
            data.setSelect(false);
            data.setNumberStr("");
        } else {
            selected.add(data);
            data.setSelect(true);
        }
        for (int i = 0; i < selected.size(); i++) {
            selected.get(i).setNumberStr(String.valueOf(i + 1));
        }
        // The button counts the picks, for example 分享(3).
        binding.tvBottom.setText(selected.isEmpty() ? "分享" : "分享(" + selected.size() + ")");
    }

    /**
     * Makes the share images of the picked products, then opens the share panel with the page's
     * share config.
     */
    void share() {
        if (selected.isEmpty()) {
            ToastUtils.showToastApp("请选择要分享的商品");
            return;
        }
        // A copy, so taps made while the images are being made do not change what gets shared or
        // posted.
        final List<ShareOrderProductVM> picked = new ArrayList<>(selected);
        showLoading();
        BaseFacade.execute(new AsyncWork<Api_SHARE_ImageSharingResp_ArrayResp>() {
            @Override
            public Api_SHARE_ImageSharingResp_ArrayResp doWork() throws Exception {
                return ShareFacade.batchShareImage(PAGE_URL, picked);
            }
        }, new EmptyCallback<Api_SHARE_ImageSharingResp_ArrayResp>() {
            @Override
            public void onSuccess(Api_SHARE_ImageSharingResp_ArrayResp resp) {
                // The image response is never read; only its success matters. The config is
                // fetched after it, and either failure hides the loader with a toast.
                ShareFacade.getPageConfig(PAGE_URL, new FacadeCallback<Api_SHARE_PageConfig>() {
                    @Override
                    public void onSuccess(Api_SHARE_PageConfig config) {
                        hideLoading();
                        // The callback gets the same copy, so any moments cover exactly the
                        // products that were shared.
                        ShareHelper.showShare(ShareOrderActivity.this, config, new SharedCallback(picked));
                    }

                    @Override
                    public void onFailed(SimpleMsg simpleMsg) {
                        hideLoading();
                        ToastUtils.showToastMsgApp(simpleMsg);
                    }
                });
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                hideLoading();
                ToastUtils.showToastMsgApp(simpleMsg);
            }
        });
    }

    /** Posts the shared products as moments once the share went out, when the user asked for it. */
    private class SharedCallback implements ShareCallbackRegistry.ShareCallback {
        private final List<ShareOrderProductVM> picked;

        SharedCallback(List<ShareOrderProductVM> picked) {
            this.picked = picked;
        }

        /**
         * Only success does anything; start, failure and dismiss are ignored.
         */
        @Override
        public void onStart(String key) {
        }

        @Override
        public void onSuccess(String key) {
            // Both flags are read when the share succeeds, so toggling the option after the panel
            // opens still counts.
            if (!canShareMoment || !shareMoment) {
                return;
            }
            // The helper gets the picks together with every relationship loaded so far.
            ShareFacade.batchShareMoment(momentHelper.buildShareMomentReqs(picked, relationships), new FacadeCallback<Api_NumberArrayResp>() {
                @Override
                public void onSuccess(Api_NumberArrayResp resp) {
                    ToastUtils.showToastApp("已同步到我的动态");
                }

                @Override
                public void onFailed(SimpleMsg simpleMsg) {
                    ToastUtils.showToastMsgApp(simpleMsg);
                }
            });
        }

        @Override
        public void onFail(String key) {
        }

        @Override
        public void onDismiss(String key) {
        }
    }

    /** One row a product: its image, name, sku line and count badge. */
    private static class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
        private final List<ShareOrderProductVM> items;
        private final ProductClickListener listener;

        ProductAdapter(List<ShareOrderProductVM> items, ProductClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemShareOrderBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_share_order, parent, false);
            return new Holder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ShareOrderProductVM data = items.get(position);
            holder.item.setData(data);
            // Applies the bound data now, not on the next frame, so a recycled row does not
            // briefly show its old product.
            holder.item.executePendingBindings();
            Api_PRODUCT_ProductSkuInfo sku = data.getProduct();
            // A missing sku or spu loads a null URL.
            String thumb = sku == null || sku.spu == null ? null : sku.spu.thumbnailUrl;
            ImageLoader.loadImageSafe(holder.item.ivProduct, thumb);
            // The position is read at click time because rows may have moved since binding, so it
            // can be NO_POSITION, which is -1.
            holder.itemView.setOnClickListener(v -> listener.onProductClick(v, holder.getAdapterPosition(), data));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemShareOrderBinding item;

            Holder(ItemShareOrderBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
