/*
 * Builds the spec, details and provide sections of a product detail page as a chain of vlayout
 * sub-adapters, and keeps three tab buttons in step with the list. Callers run init first to hand
 * over the activity, RecyclerView, DelegateAdapter and layout manager. bindProductDetail then
 * appends adapters in a fixed order, records the adapter index of each section title, wires the
 * buttons and registers a scroll listener. A tab click turns a recorded title index into a flat
 * item position and scrolls there, while scrolling maps the row under a probe point back to its
 * adapter to recolor the tabs. addGuessLikeSection appends recommendations afterwards and reads
 * the product stored by the bind.
 */
package com.dorsavex.modules.productinfo.detailbinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PriceInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.adapter.ProductDetailsOpenCloseAdapter;
import com.dorsavex.modules.productinfo.adapter.ProductDetailsSpecAdapter;
import com.dorsavex.modules.productinfo.combo.ProductFacade;
import com.dorsavex.modules.productinfo.detail.adapter.ProductDetailClothesSizeAdapter;
import com.dorsavex.modules.productinfo.detail.adapter.ProductQualificationAdapter;
import com.milania.common.adapter.SimpleViewAdapter;
import com.milania.common.adapter.divider.VDividerAdapter;
import com.milania.common.adapter.divider.DividerVM;
import com.milania.common.base.BaseActivity;
import com.milania.common.recommend.helper.GuessLikeAdapterFactory;
import com.milania.common.recommend.model.DefaultRecParams;
import com.milania.common.image.AutoScrollRunnable;
import com.milania.common.modules.recommend.adapter.GuessLikeProductAdapter;
import com.milania.common.tuple.AppColors;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.utils.ListUtil;
import com.milania.common.widgets.richtext.FixedRichAdapter;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情-顶部tab
 */
public class ProductDetailTabs {

    // view
    private Button tabButton1, tabButton2, tabButton3;
    /**
     * The list the sections live in; the scroll listener probes it for the child under the tab
     * bar, and tab clicks scroll it.
     */
    private RecyclerView recyclerView; // 父视图
    private BaseActivity activity;

    // vlayout
    private DelegateAdapter delegateAdapter;
    /**
     * Only used to hand to AutoScrollRunnable when a tab click scrolls the list.
     */
    private VirtualLayoutManager layoutManager;

    // data
    private FixedRichAdapter introAdapter, detailsRichAdapter, provideRichAdapter;
    /**
     * Title rows whose identity marks where each tab's section starts; updateTabColors compares
     * adapters by reference against these.
     */
    private SimpleViewAdapter specTitleAdapter, detailsTitleAdapter, provideTitleAdapter;
    private View.OnClickListener tabUserClickListener;
    private ProductDetailsSpecAdapter specAdapter;
    private ProductQualificationAdapter qualificationAdapter;
    private ProductDetailClothesSizeAdapter clothesSizeAdapter;
    private GuessLikeProductAdapter guessLikeAdapter;
    private ProductDetailsOpenCloseAdapter openCloseAdapter;
    /**
     * Records which mode openCloseAdapter was built for: true for structured attributes, false for
     * HTML intro. A mismatch on the next bind forces a new row, because the two modes need
     * different expand and collapse callbacks.
     */
    private boolean openCloseStructured;
    private View.OnClickListener moreOpenClickListener;
    /**
     * Kept only as references; updateTabColors does not match any of them, so while a divider sits
     * under the probe the tab colors stay as they were.
     */
    private VDividerAdapter dividerAfterDetails, dividerBeforeProvide, dividerEnd, dividerAfterSpecTitle, dividerAfterIntro, qualificationTopDivider, qualificationDivider;

    private Api_NodePRODUCT_ProductDetail productDetail; // 传入的数据
    private ProductFacade.ProductHtml contentInfo; // 传入的数据

    /**
     * Horizontal padding, 15 dp, given to every rich-text adapter on both sides.
     */
    private int padding = DisplayUtils.dpToPx(15.0F);
    /**
     * Indices into the DelegateAdapter's adapter list, not item positions. Each is set to
     * getAdaptersCount() - 1 right after its title is added, and stays 0 until bindProductDetail
     * runs.
     */
    private int specTabPosition = 0, detailsTabPosition = 0, provideTabPosition = 0; // tab对应的adapter的index
    /**
     * Height of whatever covers the top of the list above the tab bar; used for both the scroll
     * probe's y and the tab-click scroll offset.
     */
    private int topOffset; // 计算动画滚动时的偏移量

    public int getTopOffset() {
        return topOffset;
    }

    public void setMoreOpenClickListener(View.OnClickListener moreOpenClickListener) {
        this.moreOpenClickListener = moreOpenClickListener;
    }

    public void setTabUserOnClickListener(View.OnClickListener tabUserOnClickListener) {
        this.tabUserClickListener = tabUserOnClickListener;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Must run before bindProductDetail and addGuessLikeSection, since both call straight into
     * delegateAdapter and activity.
     */
    public void init(BaseActivity activity, RecyclerView recyclerView, DelegateAdapter delegateAdapter, VirtualLayoutManager layoutManager) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.delegateAdapter = delegateAdapter;
        this.layoutManager = layoutManager;
    }

    /**
     * Each call appends a new set of section adapters to the end of delegateAdapter, replaces the
     * stored section references and registers one more scroll listener. The tab indices are
     * therefore relative to whatever adapters were already present.
     */
    public void bindProductDetail(LinearLayout linearLayout, final Api_NodePRODUCT_ProductDetail productDetail, final ProductFacade.ProductHtml contentInfo, boolean isFixTop) {
        this.productDetail = productDetail;
        this.contentInfo = contentInfo;

        boolean isStructured = productDetail.isStructurizedAttribute;

        tabButton1 = linearLayout.findViewById(R.id.tv_tab_1);
        tabButton2 = linearLayout.findViewById(R.id.tv_tab_2);
        tabButton3 = linearLayout.findViewById(R.id.tv_tab_3);

        // One shared listener serves all three buttons and tells them apart by view id.
        TabClickListener tabClickListener = new TabClickListener();
        tabButton1.setOnClickListener(tabClickListener);
        tabButton2.setOnClickListener(tabClickListener);
        tabButton3.setOnClickListener(tabClickListener);

        // Unstructured products render the spec section from contentInfo.midHtml. Structured
        // products render productDetail.productAttributes through ProductDetailsSpecAdapter.
        if (!productDetail.isStructurizedAttribute) {
            // 非结构化商品渲染样式
            // 规格title, 规格数据, 详情title, 详情数据, 资质, 提供title, 提供数据

            // 规格title
            VDividerAdapter divider1;
            divider1 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider1);
            dividerAfterSpecTitle = divider1;
            SimpleViewAdapter simpleViewAdapter1 = new SimpleViewAdapter(createTabTitle(R.string.tab_spec), new LinearLayoutHelper(), 0);
            delegateAdapter.addAdapter(simpleViewAdapter1);
            specTitleAdapter = simpleViewAdapter1;
            // Example: with 3 adapters already present, the divider makes 4 and the title makes 5,
            // so specTabPosition becomes 4.
            specTabPosition = delegateAdapter.getAdaptersCount() - 1;

            // 规格数据
            int maxLine = 4;
            introAdapter = new FixedRichAdapter();
            introAdapter.setParentPaddingLeft(padding);
            introAdapter.setParentPaddingRight(padding);
            Api_NodePRODUCT_PriceInfo priceInfo = productDetail.priceInformation;
            if (priceInfo != null && !TextUtils.isEmpty(priceInfo.guidancePrice)) {
                // The guidance price becomes one more HTML paragraph after midHtml, so it also
                // counts toward the maxLine limit.
                String s = "<p style=\"line-height: 1.5em; margin-bottom: 5px;\"><strong><span style=\"font-size: 15px;\">厂商指导价：</span></strong><span style=\"font-size: 15px;\">" + productDetail.priceInformation.guidancePrice + "</span></p>";
                introAdapter.setContent(contentInfo.midHtml + "\n" + s);
            } else {
                introAdapter.setContent(contentInfo.midHtml);
            }
            introAdapter.setMaxShowItemCount(maxLine);
            delegateAdapter.addAdapter(introAdapter);
            // The open/close row is added only when the content yields more than maxLine items,
            // and then the intro starts collapsed. Shorter content is shown fully expanded with no
            // row.
            if (introAdapter.getItemCount() > maxLine) {
                introAdapter.setExpend(false);
                // The open/close row is created once per mode and only reset() on later
                // bindings of that mode. The same object is then passed to delegateAdapter again and toggled.
                if (openCloseAdapter == null || openCloseStructured) {
                    openCloseStructured = false;
                    openCloseAdapter = ProductDetailsOpenCloseAdapter.create(
                            activity,
                            v -> {
                                // These lambdas read the introAdapter field when clicked, so a
                                // reused row drives the intro adapter created by the latest bind.
                                introAdapter.setExpend(true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            },
                            v -> {
                                introAdapter.setExpend(false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                } else {
                    openCloseAdapter.reset();
                }
                // Reapplied on every bind so a listener set after the row was first created still
                // reaches it.
                openCloseAdapter.setMoreOpenClickListener(moreOpenClickListener);
                delegateAdapter.addAdapter(openCloseAdapter);
                openCloseAdapter.toggle();
            } else {
                introAdapter.setExpend(true);
            }

            // 规格与详情分隔线
            VDividerAdapter divider2;
            divider2 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider2);
            dividerAfterIntro = divider2;

            // 详情title
            SimpleViewAdapter simpleViewAdapter2 = new SimpleViewAdapter(createTabTitle(R.string.tab_goods_details), new LinearLayoutHelper(), 0);
            delegateAdapter.addAdapter(simpleViewAdapter2);
            detailsTitleAdapter = simpleViewAdapter2;
            // Same rule as specTabPosition; the divider, intro and optional open/close row are
            // counted before it.
            detailsTabPosition = delegateAdapter.getAdaptersCount() - 1;

            // 详情数据
            detailsRichAdapter = new FixedRichAdapter();
            detailsRichAdapter.setParentPaddingLeft(padding);
            detailsRichAdapter.setParentPaddingRight(padding);
            detailsRichAdapter.setContent(contentInfo.topHtml);
            delegateAdapter.addAdapter(detailsRichAdapter);

            // Clothes-size and qualification rows sit between the details text and the provide
            // divider. They match no tab in updateTabColors, so scrolling over them leaves the
            // details tab highlighted.
            addClothesSizeSection(productDetail);
            // The unstructured layout always uses a 20-unit divider above the qualification
            // images.
            addQualificationSection(productDetail, 20);

            // 详情与提供分隔线
            divider2 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider2);
            dividerBeforeProvide = divider2;

            // 提供title
            SimpleViewAdapter simpleViewAdapter3 = new SimpleViewAdapter(createTabTitle(R.string.tab_provide), new LinearLayoutHelper(), 0);
            delegateAdapter.addAdapter(simpleViewAdapter3);
            provideTitleAdapter = simpleViewAdapter3;
            provideTabPosition = delegateAdapter.getAdaptersCount() - 1;

            // 提供数据
            provideRichAdapter = new FixedRichAdapter();
            provideRichAdapter.setParentPaddingLeft(padding);
            provideRichAdapter.setParentPaddingRight(padding);
            provideRichAdapter.setContent(contentInfo.bottomHtml);
            delegateAdapter.addAdapter(provideRichAdapter);

            // 提供之后分隔线
            divider2 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider2);
            dividerEnd = divider2;
        } else {
            // 结构化商品渲染样式
            // 规格title, 规格数据, 详情title, 详情数据, 资质, 提供title, 提供数据

            // 分隔线
            VDividerAdapter divider1 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider1);

            // 规格title
            SimpleViewAdapter simpleViewAdapter1 = new SimpleViewAdapter(createTabTitle(R.string.tab_spec), new LinearLayoutHelper(), 0);
            delegateAdapter.addAdapter(simpleViewAdapter1);
            specTitleAdapter = simpleViewAdapter1;
            specTabPosition = delegateAdapter.getAdaptersCount() - 1;

            // 用vlayout渲染结构化数据
            int visibleCount = 4;
            // Starts with flag -1 and no data; the branches below supply both.
            specAdapter = new ProductDetailsSpecAdapter(-1);
            // More than visibleCount attributes makes the list collapsible, with the open/close
            // row added right after specAdapter. Nothing sets data directly in that branch, so the
            // rows come only from the row's callbacks.
            if (productDetail.productAttributes.size() > visibleCount) {
                if (openCloseAdapter == null || !openCloseStructured) {
                    openCloseStructured = true;
                    openCloseAdapter = ProductDetailsOpenCloseAdapter.create(
                            activity,
                            view -> {
                                // The expand callback shows the full list with the flag on its
                                // last index. It reads the productDetail field at click time, so
                                // it always uses the latest bound product.
                                specAdapter.setFlag(ProductDetailTabs.this.productDetail.productAttributes.size() - 1);
                                specAdapter.setData(ProductDetailTabs.this.productDetail.productAttributes);
                                specAdapter.notifyDataSetChanged();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }, view -> {
                                specAdapter.setFlag(visibleCount - 1);
                                // The collapse callback shows the first visibleCount attributes
                                // through a subList view. Example: 10 attributes collapse to
                                // indices 0..3 with flag 3, and expand to 0..9 with flag 9.
                                specAdapter.setData(ProductDetailTabs.this.productDetail.productAttributes.subList(0, visibleCount));
                                specAdapter.notifyDataSetChanged();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            });
                } else {
                    openCloseAdapter.reset();
                }
                openCloseAdapter.setMoreOpenClickListener(moreOpenClickListener);
                delegateAdapter.addAdapter(specAdapter);
                delegateAdapter.addAdapter(openCloseAdapter);
                openCloseAdapter.toggle();
            } else {
                // Short lists are shown whole with no toggle row; an empty list gives flag -1.
                specAdapter.setFlag(productDetail.productAttributes.size() - 1);
                specAdapter.setData(productDetail.productAttributes);
                delegateAdapter.addAdapter(specAdapter);
            }

            // 分隔线
            divider1 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider1);

            // 详情title
            SimpleViewAdapter simpleViewAdapter2 = new SimpleViewAdapter(createTabTitle(R.string.tab_goods_details), new LinearLayoutHelper(), 0);
            delegateAdapter.addAdapter(simpleViewAdapter2);
            detailsTitleAdapter = simpleViewAdapter2;
            detailsTabPosition = delegateAdapter.getAdaptersCount() - 1;

            // 详情数据
            detailsRichAdapter = new FixedRichAdapter(contentInfo.topHtml);
            detailsRichAdapter.setMeasureWidth(DisplayUtils.getDisplayWidth());
            detailsRichAdapter.setParentPaddingLeft(padding);
            detailsRichAdapter.setParentPaddingRight(padding);
            delegateAdapter.addAdapter(detailsRichAdapter);

            // 详情之后分隔线
            dividerAfterDetails = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(dividerAfterDetails);

            addClothesSizeSection(productDetail);
            // 资质
            addQualificationSection(productDetail, !ListUtil.isNotEmpty(productDetail.clothesSizeInfos) ? 5 : 20);

            // 分隔线
            divider1 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider1);
            dividerBeforeProvide = divider1;

            // 提供title
            SimpleViewAdapter simpleViewAdapter3 = new SimpleViewAdapter(createTabTitle(R.string.tab_provide), new LinearLayoutHelper(), 0);
            delegateAdapter.addAdapter(simpleViewAdapter3);
            provideTitleAdapter = simpleViewAdapter3;
            provideTabPosition = delegateAdapter.getAdaptersCount() - 1;

            // 提供数据
            provideRichAdapter = new FixedRichAdapter(contentInfo.bottomHtml);
            detailsRichAdapter.setMeasureWidth(DisplayUtils.getDisplayWidth());
            provideRichAdapter.setParentPaddingLeft(padding);
            provideRichAdapter.setParentPaddingRight(padding);
            delegateAdapter.addAdapter(provideRichAdapter);

            // 最后分隔线
            divider1 = new VDividerAdapter(new DividerVM(15.0F));
            delegateAdapter.addAdapter(divider1);
            dividerEnd = divider1;
        }

        // 下面是绑定tab的滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Horizontal coordinate for the hit test, taken from the shared CommonDimens value.
            private float x = CommonDimens.childProbeX;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The probe point sits 6 px below the tab bar's bottom edge. Example: topOffset
                // 200 and a 44 px button give y = 250.
                int top1 = topOffset;
                View child = ProductDetailTabs.this.recyclerView.findChildViewUnder(x, top1 + tabButton1.getMeasuredHeight() + 6);
                // Null when no child covers the probe point, for example in a gap, in which case
                // the colors are left unchanged.
                if (child == null) {
                    return;
                }
                int position = ProductDetailTabs.this.recyclerView.getChildAdapterPosition(child);
                // 根据滚动位置控制tab颜色
                updateTabColors(position);

            }
        });
    }

    private void updateTabColors(int position) {
        // A null result means the position belongs to no sub-adapter, such as
        // RecyclerView.NO_POSITION, and is ignored.
        if (ProductDetailTabs.this.delegateAdapter.findAdapterByPosition(position) == null) {
            return;
        }
        DelegateAdapter.Adapter adapter =
                (DelegateAdapter.Adapter) ProductDetailTabs.this.delegateAdapter.findAdapterByPosition(position).second;
        // Matched by reference. Only one of specAdapter and introAdapter is created by a given
        // bind, and any row outside the three sections leaves the colors as they were.
        if (adapter == specTitleAdapter || adapter == specAdapter || adapter == introAdapter || adapter == openCloseAdapter) {
            tabButton1.setTextColor(AppColors.tabSelectedColor);
            tabButton2.setTextColor(AppColors.tabNormalColor);
            tabButton3.setTextColor(AppColors.tabNormalColor);
        } else if (adapter == detailsTitleAdapter || adapter == detailsRichAdapter) {
            tabButton1.setTextColor(AppColors.tabNormalColor);
            tabButton2.setTextColor(AppColors.tabSelectedColor);
            tabButton3.setTextColor(AppColors.tabNormalColor);
        } else if (adapter == provideTitleAdapter || adapter == provideRichAdapter) {
            tabButton1.setTextColor(AppColors.tabNormalColor);
            tabButton2.setTextColor(AppColors.tabNormalColor);
            tabButton3.setTextColor(AppColors.tabSelectedColor);
        }
    }

    private class TabClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The caller's listener runs first, even before any product has been bound.
            if (tabUserClickListener != null) {
                tabUserClickListener.onClick(v);
            }

            // A null contentInfo means bindProductDetail has not run, so no section positions
            // exist; the click is only tracked.
            if (contentInfo == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // All three buttons are reset to the normal color before the clicked one is
            // highlighted.
            tabButton1.setTextColor(AppColors.tabNormalColor);
            tabButton2.setTextColor(AppColors.tabNormalColor);
            tabButton3.setTextColor(AppColors.tabNormalColor);

            try {
                if (v.getId() == R.id.tv_tab_1) {
                    tabButton1.setTextColor(AppColors.tabSelectedColor);
                    // 计算需要直接滚动到规格栏目
                    int position = 0;
                    // The flat position of a title is the sum of item counts of every adapter
                    // before its index. Example: four earlier adapters with 1, 5, 1 and 1 items
                    // put index 4 at position 8.
                    for (int i = 0; i < specTabPosition; i++) {
                        position += delegateAdapter.findAdapterByIndex(i).getItemCount();
                    }
                    // A smooth scroll starts toward the title. AutoScrollRunnable is then given an
                    // offset of topOffset plus the button height plus 5, which is one pixel above
                    // the scroll probe's point.
                    recyclerView.smoothScrollToPosition(position);
                    new AutoScrollRunnable(recyclerView, layoutManager, position, topOffset + tabButton1.getMeasuredHeight() + 5, null).postNext();
                } else if (v.getId() == R.id.tv_tab_2) {
                    tabButton2.setTextColor(AppColors.tabSelectedColor);
                    // 计算需要直接滚动到商品详情栏目
                    int position = 0;
                    for (int i = 0; i < detailsTabPosition; i++) {
                        position += delegateAdapter.findAdapterByIndex(i).getItemCount();
                    }
                    recyclerView.smoothScrollToPosition(position);
                    new AutoScrollRunnable(recyclerView, layoutManager, position, topOffset + tabButton1.getMeasuredHeight() + 5, null).postNext();

                } else if (v.getId() == R.id.tv_tab_3) {
                    tabButton3.setTextColor(AppColors.tabSelectedColor);
                    // 计算需要直接滚动到提供栏目
                    int position = 0;
                    for (int i = 0; i < provideTabPosition; i++) {
                        position += delegateAdapter.findAdapterByIndex(i).getItemCount();
                    }
                    recyclerView.smoothScrollToPosition(position);
                    new AutoScrollRunnable(recyclerView, layoutManager, position, topOffset + tabButton1.getMeasuredHeight() + 5, null).postNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Only non-empty size lists add an adapter; otherwise clothesSizeAdapter keeps its previous
     * value.
     */
    private void addClothesSizeSection(Api_NodePRODUCT_ProductDetail productDetail) {
        if (ListUtil.isNotEmpty(productDetail.clothesSizeInfos)) {
            clothesSizeAdapter = new ProductDetailClothesSizeAdapter();
            clothesSizeAdapter.setData(productDetail.clothesSizeInfos);
            delegateAdapter.addAdapter(clothesSizeAdapter);
        }
    }

    /**
     * dividerHeight sets the gap above the images; the gap below is always 5. Nothing is added for
     * an empty image list.
     */
    private void addQualificationSection(Api_NodePRODUCT_ProductDetail productDetail, int dividerHeight) {
        if (ListUtil.isNotEmpty(productDetail.qualificationImages)) {
            qualificationTopDivider = new VDividerAdapter(new DividerVM(dividerHeight));
            delegateAdapter.addAdapter(qualificationTopDivider);
            qualificationAdapter = new ProductQualificationAdapter(productDetail.qualificationImages);
            delegateAdapter.addAdapter(qualificationAdapter);
            qualificationDivider = new VDividerAdapter(new DividerVM(5));
            delegateAdapter.addAdapter(qualificationDivider);
        }
    }

    /**
     * Reads productDetail.spuId and name, so it must follow bindProductDetail. An empty
     * dynamicEntityList returns without touching the list.
     */
    public void addGuessLikeSection(final DefaultRecParams recParams, Api_NodeUSERREC_getGuessLikeListResp resp,
                                    final GuessLikeProductAdapter.GuessLikeProductItemListener itemListener) {
        if (StringUtils.isEmpty(resp.dynamicEntityList)) {
            return;
        }
        if (guessLikeAdapter == null) {
            // On the first call the factory builds the adapter and attaches it to delegateAdapter.
            // The page's spu id and name are attached as extra stat params, with auto-refresh
            // after login and dislike both turned off.
            guessLikeAdapter = GuessLikeAdapterFactory.addGuessLikeSection(activity, 5, delegateAdapter, recParams, true, resp);
            Map<String, String> map = new HashMap<>();
            map.put("page_spu_id", String.valueOf(productDetail.spuId));
            map.put("page_spu_name", productDetail.name);
            guessLikeAdapter.setExtraStatParams(map);
            guessLikeAdapter.setAutoRefreshAfterLogin(false);
            guessLikeAdapter.setForbidDislike(true);
        } else {
            // Later calls reuse the same adapter with new data and add it to delegateAdapter
            // again.
            guessLikeAdapter.updateData(resp, recParams);
            delegateAdapter.addAdapter(guessLikeAdapter);
        }
        // The item listener is replaced on every call, new adapter or reused.
        guessLikeAdapter.setGuessLikeProductItemListener(itemListener);
    }

    /**
     * Builds a section title: 16 sp fake-bold text in the title color, with titlePadding on the
     * left and bottom, titlePaddingTop on top and no right padding.
     */
    private TextView createTabTitle(@StringRes int res) {
        TextView textView = new TextView(activity);
        textView.setText(res);
        textView.setTextSize(16);
        textView.setTextColor(AppColors.titleTextColor);
        textView.getPaint().setFakeBoldText(true);
        textView.setPadding(CommonDimens.titlePadding, CommonDimens.titlePaddingTop, 0, CommonDimens.titlePadding);
        return textView;
    }
}
