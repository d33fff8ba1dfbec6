/*
 * Base adapter for one CMS module inside a vlayout DelegateAdapter. It lays out an optional header
 * view, the body rows supplied by a subclass, and an optional footer view, all in one
 * LinearLayoutHelper. The constructor decides whether a header and footer exist and loads the body
 * through the subclass's loadItems. onCreateLayoutHelper then runs applyLayoutStyle, which fills
 * the padding and corner-radius fields that onBindViewHolder reads. While binding, the module's
 * top and bottom padding become margins on the first and last views, and views at the module's top
 * and bottom edges are clipped to rounded outlines. createAdapter picks the concrete subclass from
 * the module type string.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleStyleV2;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSFooterView;
import com.dorsavex.modules.v3.widget.CMSHeaderView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.AppColors;
import com.milania.common.tuple.CommonDimens;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import app.cms.view.ColorSizeUtils;
import app.cms.view.RoundCornerUtils;

import java.util.List;

/**
 * T is the type of one body entry; each entry returned by loadItems becomes one body row between
 * the header and footer.
 */
public abstract class CMSAdapter<T> extends DelegateAdapter.Adapter<RecyclerHolder> {
    /**
     * Module payload; its styleV2, headerData, footerData and bodyData decide the style, the
     * header, the footer and the body content.
     */
    @NonNull
    Api_NodeCMS_ModuleDataV2 moduleData;
    /**
     * Stored for subclasses; ContentProductAdapter reads it each time a banner page binds, so it
     * must be set before binding.
     */
    String pageUrl;
    /**
     * Stored by setNewUser for subclasses; this class itself never reads it.
     */
    boolean newUser;
    /**
     * Same object as moduleData.styleV2; getModuleContentWidth checks it for null and then uses
     * the full display width.
     */
    private Api_NodeCMS_ModuleStyleV2 moduleStyle;
    /**
     * Filled once in the constructor by loadItems; when it is null or empty, the whole module,
     * header and footer included, has no positions.
     */
    private List<T> items;
    /**
     * True when the header has a non-blank title or subtitle; it shifts every body position up by
     * one.
     */
    boolean hasHeader;
    /**
     * True only when the footer has a more-link with a non-blank URL; the footer then takes the
     * last position.
     */
    boolean hasFooter;
    //上下 padding 是否以 margin 形式作用在首尾 item 上
    private boolean singleLayout;
    /**
     * Scaled styleV2.paddingTop, set in applyLayoutStyle; it is used as the first view's top
     * margin and is subtracted from that view's corner radius.
     */
    int topPadding;
    /**
     * Scaled styleV2.paddingBottom; it is the last view's bottom margin and is subtracted from
     * that view's corner radius.
     */
    int bottomPadding;
    //最大的圆角半径
    private int maxRadius;
    //1:top; 3:bottom; 0:top/bottom; -1: no
    private int radiusMode;

    /**
     * The header and footer flags are computed before loadItems. loadItems runs inside this base
     * constructor, so a subclass's own fields are not yet assigned when it runs.
     */
    public CMSAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        this.moduleData = moduleData;
        moduleStyle = moduleData.styleV2;
        hasHeader = moduleData.headerData != null
                && (!StringUtils.isBlank(moduleData.headerData.title) || !StringUtils.isBlank(moduleData.headerData.subTitle));
        hasFooter = moduleData.footerData != null
                && moduleData.footerData.moreLink != null
                && !StringUtils.isBlank(moduleData.footerData.moreLink.linkUrl);
        items = loadItems();
    }

    /**
     * Called once, from the constructor; each returned entry is one body row.
     */
    abstract List<T> loadItems();

    abstract View createContentView(ViewGroup parent);

    /**
     * item is null when the position has no matching entry in the loaded list.
     */
    abstract void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable T item);

    /**
     * 正文区域 viewType
     */
    abstract int getBodyViewType();

    /**
     * With a header, adapter position 1 maps to item 0 and the header maps to -1.
     */
    private int toDataPosition(int position) {
        return hasHeader ? position - 1 : position;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // This is the only helper type created here, so applyLayoutStyle sets singleLayout to true
        // for it.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        applyLayoutStyle(layoutHelper);
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // With no body items nothing is shown, so a header or footer never appears on its own.
        if (items == null) {
            return 0;
        }
        int count = items.size();
        if (count == 0) {
            return 0;
        }
        int extra = 0;
        if (hasHeader) {
            extra++;
        }
        if (hasFooter) {
            extra++;
        }
        // Example: 3 items with both header and footer give 5 positions, with the header at 0 and
        // the footer at 4.
        return count + extra;
    }

    @Override
    public int getItemViewType(int position) {
        // 1000 and 1001 are the header and footer types matched in onCreateViewHolder; a
        // subclass's body type must differ from both.
        if (hasHeader && position == 0) {
            return 1000;
        }
        // The footer always takes the last position, for example 4 when there are 3 items plus a
        // header and footer.
        if (hasFooter && position == getItemCount() - 1) {
            return 1001;
        }
        return getBodyViewType();
    }

    /**
     * Width left for content after both side margins and paddings, each scaled through scaleHalf.
     * Example: a display width of 1080 with scaled margins 20 and 20 and paddings 10 and 10 gives
     * 1020.
     */
    int getModuleContentWidth() {
        if (moduleStyle == null) {
            return DisplayUtils.getDisplayWidth();
        }
        return DisplayUtils.getDisplayWidth()
                - ColorSizeUtils.scaleHalf(moduleData.styleV2.marginLeft)
                - ColorSizeUtils.scaleHalf(moduleData.styleV2.marginRight)
                - ColorSizeUtils.scaleHalf(moduleData.styleV2.paddingLeft)
                - ColorSizeUtils.scaleHalf(moduleData.styleV2.paddingRight);
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer views are built in code; body views come from the subclass.
        if (viewType == 1000) {
            return RecyclerHolder.from(new CMSHeaderView(parent.getContext()));
        }
        if (viewType == 1001) {
            return RecyclerHolder.from(new CMSFooterView(parent.getContext()));
        }
        return RecyclerHolder.from(createContentView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // The branch is chosen by the view's class, not by the view type, so a body view must not
        // be a CMSHeaderView or CMSFooterView.
        View itemView = holder.getItemView();
        if (itemView instanceof CMSHeaderView) {
            CMSHeaderView headerView = (CMSHeaderView) itemView;
            // The header's params must already be MarginLayoutParams. The module's top padding
            // becomes its top margin, and a fixed gap separates it from the body.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            if (singleLayout && topPadding > 0) {
                lp.topMargin = topPadding;
            } else {
                lp.topMargin = 0;
            }
            lp.bottomMargin = getHeaderPaddingBottom();
            headerView.setLayoutParams(lp);
            // The header is rounded only in top-only (1) or both-ends (0) mode. When the top
            // padding is at least the radius, the corners fall inside the padding and no clipping
            // is needed. Example: radius 12 with top padding 8 clips the header's top with radius
            // 4.
            if (maxRadius <= 0 || (radiusMode != 1 && radiusMode != 0)) {
                headerView.setClipToOutline(false);
            } else {
                if (topPadding >= maxRadius) {
                    headerView.setClipToOutline(false);
                } else {
                    headerView.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                            maxRadius - topPadding, 1));
                    headerView.setClipToOutline(true);
                }
            }
            headerView.bindData(moduleData.headerData);
        } else if (itemView instanceof CMSFooterView) {
            CMSFooterView footerView = (CMSFooterView) itemView;
            // Mirror of the header: the bottom padding becomes the footer's bottom margin, and a
            // fixed gap sits above it.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) footerView.getLayoutParams();
            if (singleLayout && bottomPadding > 0) {
                lp.bottomMargin = bottomPadding;
            } else {
                lp.bottomMargin = 0;
            }
            lp.topMargin = getFooterPaddingTop();
            footerView.setLayoutParams(lp);
            // The footer is rounded only in bottom-only (3) or both-ends (0) mode, with the radius
            // reduced by the bottom padding.
            if (maxRadius <= 0 || (radiusMode != 3 && radiusMode != 0)) {
                footerView.setClipToOutline(false);
            } else {
                if (bottomPadding >= maxRadius) {
                    footerView.setClipToOutline(false);
                } else {
                    footerView.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                            maxRadius - bottomPadding, 3));
                    footerView.setClipToOutline(true);
                }
            }
            footerView.bindData(moduleData.footerData);
        } else {
            // A body view may have no params, plain params or margin params. All three cases are
            // turned into MarginLayoutParams, using MATCH_PARENT width and WRAP_CONTENT height
            // when there are none.
            View view = holder.getItemView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp = null;
            if (lp == null) {
                mlp = new ViewGroup.MarginLayoutParams(-1, -2);
            } else if (lp instanceof ViewGroup.MarginLayoutParams) {
                mlp = (ViewGroup.MarginLayoutParams) lp;
            } else {
                mlp = new ViewGroup.MarginLayoutParams(lp);
            }
            // Recycled views can carry margins from another position, so margins are set or
            // cleared here, and setLayoutParams runs only when one of them changed.
            boolean layoutParamsChanged = false;
            // A body row is at position 0 only when there is no header; that row then takes the
            // module's top padding as its margin.
            if (position == 0) {
                if (singleLayout && topPadding > 0) {
                    mlp.topMargin = topPadding;
                } else {
                    mlp.topMargin = 0;
                }
                layoutParamsChanged = true;
            } else if (mlp.topMargin != 0) {
                mlp.topMargin = 0;
                layoutParamsChanged = true;
            }
            // A body row is last only when there is no footer; that row then takes the module's
            // bottom padding as its margin.
            if (position == getItemCount() - 1) {
                if (singleLayout && bottomPadding > 0) {
                    mlp.bottomMargin = bottomPadding;
                } else {
                    mlp.bottomMargin = 0;
                }
                layoutParamsChanged = true;
            } else if (mlp.bottomMargin != 0) {
                mlp.bottomMargin = 0;
                layoutParamsChanged = true;
            }
            if (layoutParamsChanged) {
                view.setLayoutParams(mlp);
            }
            // A body row is rounded only when it sits at the module's edge: at position 0 without
            // a header, or at the last position without a footer.
            if (maxRadius > 0) {
                /** header, footer 处理圆角 */
                if (radiusMode == 0) {
                    if (position == 0) {
                        // A single body row is both first and last, so it clips only the ends
                        // whose padding is below the radius. When both ends clip, one radius
                        // reduced by the larger padding is used. Example: radius 12, top 4 and
                        // bottom 6 give radius 6 in mode 0.
                        if (position == getItemCount() - 1) {
                            if (topPadding >= maxRadius) {
                                if (bottomPadding >= maxRadius) {
                                    view.setClipToOutline(false);
                                } else {
                                    view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                                            maxRadius - bottomPadding, 3));
                                    view.setClipToOutline(true);
                                }
                            } else {
                                if (bottomPadding >= maxRadius) {
                                    view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                                            maxRadius - topPadding, 1));
                                    view.setClipToOutline(true);
                                } else {
                                    int padding = Math.max(topPadding, bottomPadding);
                                    view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                                            maxRadius - padding, 0));
                                    view.setClipToOutline(true);
                                }
                            }
                        } else {
                            // First but not last: only the top corners can clip.
                            if (topPadding >= maxRadius) {
                                view.setClipToOutline(false);
                            } else {
                                view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                                        maxRadius - topPadding, 1));
                                view.setClipToOutline(true);
                            }
                        }
                    } else if (position == getItemCount() - 1) {
                        if (bottomPadding >= maxRadius) {
                            view.setClipToOutline(false);
                        } else {
                            view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                                    maxRadius - bottomPadding, 3));
                            view.setClipToOutline(true);
                        }
                    } else {
                        // Middle rows are never clipped; this also clears clipping left on a
                        // recycled view.
                        view.setClipToOutline(false);
                    }
                    //单独header处理圆角
                } else if (radiusMode == 1) {
                    if (position == 0) {
                        if (topPadding >= maxRadius) {
                            view.setClipToOutline(false);
                        } else {
                            view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                                    maxRadius - topPadding, 1));
                            view.setClipToOutline(true);
                        }
                    } else {
                        view.setClipToOutline(false);
                    }
                    //单独footer处理圆角
                } else if (radiusMode == 3) {
                    if (position == getItemCount() - 1) {
                        if (bottomPadding >= maxRadius) {
                            view.setClipToOutline(false);
                        } else {
                            view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(
                                    maxRadius - bottomPadding, 3));
                            view.setClipToOutline(true);
                        }
                    } else {
                        view.setClipToOutline(false);
                    }
                }

            } else {
                // With no radius, any clipping left from an earlier binding of a recycled view is
                // cleared.
                view.setClipToOutline(false);
            }
            // Content binds last, after margins and outline are set.
            bindContent(holder, position, getItem(position));
        }
    }

    @Nullable
    private T getItem(int position) {
        // Returns null for the header position (index -1) and for any index past the list, such as
        // the footer position.
        int dataPosition = toDataPosition(position);
        if (items == null || dataPosition < 0 || dataPosition > items.size() - 1) {
            return null;
        }
        return items.get(dataPosition);
    }

    /**
     * 模块的间距、背景
     */
    void applyLayoutStyle(com.alibaba.android.vlayout.layout.BaseLayoutHelper layoutHelper) {
        // Without a helper or styleV2 nothing is set. Padding and radius stay 0 and singleLayout
        // stays false, so binding adds no margins and no clipping.
        if (layoutHelper == null || moduleData.styleV2 == null) {
            return;
        }
        // Padding becomes item margins only with a LinearLayoutHelper; with any other helper,
        // topPadding and bottomPadding still reduce the corner radius.
        singleLayout = (layoutHelper instanceof LinearLayoutHelper);
        topPadding = ColorSizeUtils.scaleHalf(moduleData.styleV2.paddingTop);
        bottomPadding = ColorSizeUtils.scaleHalf(moduleData.styleV2.paddingBottom);
        int borderTopLeftR = ColorSizeUtils.scaleHalf(moduleData.styleV2.borderTopLeftRadius);
        int borderTopRightR = ColorSizeUtils.scaleHalf(moduleData.styleV2.borderTopRightRadius);
        int borderBottomLeftR = ColorSizeUtils.scaleHalf(moduleData.styleV2.borderBottomLeftRadius);
        int borderBottomRightR = ColorSizeUtils.scaleHalf(moduleData.styleV2.borderBottomRightRadius);
        // Each end uses the larger of its two corner radii. Example: top-left 8 and top-right 12
        // with both bottom radii 0 give maxRadius 12 in mode 1.
        int borderTopR = Math.max(borderTopLeftR, borderTopRightR);
        int borderBottomR = Math.max(borderBottomLeftR, borderBottomRightR);
        //告示当前模块需要圆角
        if (borderTopR > 0) {
            if (borderBottomR > 0) {
                //全圆角模式
                maxRadius = Math.max(borderTopR, borderBottomR);
                // When both ends are rounded, the larger end's radius is used for both.
                radiusMode = 0;
            } else {
                //仅top
                maxRadius = borderTopR;
                radiusMode = 1;
            }
        } else {
            if (borderBottomR > 0) {
                //仅bottom
                maxRadius = borderBottomR;
                radiusMode = 3;
            } else {
                maxRadius = 0;
                radiusMode = -1;
            }
        }
        // Side margins and paddings go on the helper itself; top and bottom padding are applied
        // per item in onBindViewHolder.
        layoutHelper.setMarginLeft(ColorSizeUtils.scaleHalf(moduleData.styleV2.marginLeft));
        layoutHelper.setMarginRight(ColorSizeUtils.scaleHalf(moduleData.styleV2.marginRight));
        layoutHelper.setPaddingLeft(ColorSizeUtils.scaleHalf(moduleData.styleV2.paddingLeft));
        layoutHelper.setPaddingRight(ColorSizeUtils.scaleHalf(moduleData.styleV2.paddingRight));
        // A background color is set only when there is no background image; parseColorOr receives
        // AppColors.MODULE_BG_DEFAULT as its alternative.
        if (StringUtils.isBlank(moduleData.styleV2.backgroundImage)
                && !StringUtils.isBlank(moduleData.styleV2.backgroundColor)) {
            layoutHelper.setBgColor(ColorSizeUtils.parseColorOr(moduleData.styleV2.backgroundColor, AppColors.MODULE_BG_DEFAULT));
        }
        layoutHelper.setLayoutViewBindListener((view, helper) -> {
            // The tag marks the helper's background view as set up, so the image load and outline
            // run once per binding. The unbind listener clears the tag so a reused view is set up
            // again.
            if (view.getTag(R.id.tag_layout_helper_bg) == null) {
                view.setTag(R.id.tag_layout_helper_bg, "true");
                if (!StringUtils.isBlank(moduleData.styleV2.backgroundImage)
                        && view instanceof ImageView) {
                    // An exception thrown while starting the Glide load is caught and ignored, so
                    // the module still shows without its image.
                    try {
                        Glide.with(view).load(moduleData.styleV2.backgroundImage).into(((ImageView) view));
                    } catch (Exception e) {
                    }
                }
                if (maxRadius > 0) {
                    // The whole module background is clipped with the full radius, unlike item
                    // views, which subtract padding.
                    view.setOutlineProvider(RoundCornerUtils.createOutlineProvider(maxRadius, radiusMode));
                    view.setClipToOutline(true);
                } else {
                    view.setClipToOutline(false);
                }
            }
        });
        layoutHelper.setLayoutViewUnBindListener((view, helper) -> {
            // Resets background, clipping and tag so the next bound module starts from a blank
            // view.
            view.setBackground(null);
            view.setClipToOutline(false);
            view.setTag(R.id.tag_layout_helper_bg, null);
        });
    }

    private int getFooterPaddingTop() {
        // The same fixed gap is used for the footer's top and the header's bottom.
        return CommonDimens.HEADER_FOOTER_GAP;
    }

    private int getHeaderPaddingBottom() {
        return CommonDimens.HEADER_FOOTER_GAP;
    }

    public static CMSAdapter createAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        // Maps moduleData.type to a subclass by exact string match; an unknown or null type
        // returns null, so callers must handle a missing adapter.
        if ("banner".equals(moduleData.type)) {
            return new SingleImageAdapter(moduleData);
        }
        if ("h5Slider1".equals(moduleData.type)) {
            return new ImageLooperAdapter(moduleData);
        }
        if ("h5ActivityProductsInfoEntry".equals(moduleData.type)) {
            return new SuperGroupAdapter(moduleData);
        }
        if ("h5FourPicLine".equals(moduleData.type)) {
            return new FourImageAdapter(moduleData);
        }
        if ("h5Composition".equals(moduleData.type)) {
            return new CompositionAdapter(moduleData);
        }
        if ("h5TimeLimit".equals(moduleData.type)) {
            return new TimeLimitAdapter(moduleData);
        }
        if ("h5BrandSlider".equals(moduleData.type)) {
            return new BrandSliderAdapter(moduleData);
        }
        if ("h5PictureLine".equals(moduleData.type)) {
            return new MultiImageAdapter(moduleData);
        }
        if ("h5PictureGoods".equals(moduleData.type)) {
            return new ImageComposeAdapter(moduleData);
        }
        if ("h5ContentProduct".equals(moduleData.type)) {
            return new ContentProductAdapter(moduleData);
        }
        if ("h5CardEntrance".equals(moduleData.type)) {
            return new CardEntranceAdapter(moduleData);
        }
        if ("h5Icon".equals(moduleData.type)) {
            return new IconSliderAdapter(moduleData);
        }
        if ("h5CrowdItemAndNovelty".equals(moduleData.type)) {
            return new CrowdfundingNoveltyAdapter(moduleData);
        }
        if ("h5AuctionThree".equals(moduleData.type)) {
            return new CMSMultiAuctionAdapter(moduleData);
        }
        if ("h5CustomerShareMoment".equals(moduleData.type)) {
            return new CMSCustomShareMomentAdapter(moduleData);
        }
        if ("h5ArtRecommendProduct".equals(moduleData.type)) {
            return new ArtRecommendProductAdapter(moduleData);
        }
        return null;
    }
}
