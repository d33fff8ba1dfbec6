/*
 * Renders one product card for search results. The constructor inflates either a staggered or a
 * vertical layout once, and bindData then refills that reused view tree from one search item on
 * each bind. bindData turns the sale info into a PriceInfo, and that model's soldOut flag drives
 * the sold-out banner, the tag highlighting, the similar-items link, hiding the buy count and the
 * title and description colours. Clicks on the card and on the store row first notify the optional
 * ProductItemClickListener and then navigate. Each SKU thumbnail is loaded through Glide and
 * cropped, and any earlier request for the same ImageView is cleared first.
 */
package com.dorsavex.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ArtisanStockPrice;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHARTISAN_SearchProductItem;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_StockPrice3;
import com.dorsavex.module.craftman.R;
import com.milania.common.image.TagTextHelper;
import com.milania.common.price.PriceInfo;
import com.milania.common.price.PriceManager;
import com.milania.common.modules.recommend.video.YtVideoInListView;
import com.milania.common.modules.recommend.video.VideoPlayQueue;
import com.milania.common.utils.ImageUrlUtil;
import com.milania.common.widgets.TagView;
import com.milania.common.widgets.YitIconTextView;
import com.milania.common.widgets.YitLinearLayout;
import com.milania.common.widgets.YitPriceView;
import com.milania.common.widgets.autofit.AutoFitTextView;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.HashMap;

public class SearchSingleProductView extends YitLinearLayout {
    protected Context context;
    /**
     * Fixed at construction: it picks the layout in initViews and the description line limit in
     * bindData. The attribute constructors leave it false.
     */
    private boolean staggered;
    protected View rootView;
    private FrameLayout imageContainer;
    private YtVideoInListView productPicView;
    private TextView soldOutText;
    private TextView titleText;
    private AutoFitTextView descText;
    private YitPriceView priceView;
    private TextView buyCountText;
    private TextView similarText;
    private TagView tagView;
    private LinearLayout skuThumbsLayout;
    private YitLinearLayout storeEntranceLayout;
    private YitIconTextView storeArrowView;
    private TextView storeNameText;
    private YitLinearLayout storeContentLayout;
    /**
     * Optional. While it is null, clicks only navigate.
     */
    private ProductItemClickListener productItemClickListener;

    /**
     * Builds the card in code with the caller's choice of staggered or vertical layout.
     */
    public SearchSingleProductView(Context context, boolean staggered) {
        super(context);

        this.staggered = staggered;
        this.context = context;

        initViews(staggered);
    }

    public void setProductItemClick(ProductItemClickListener listener) {
        productItemClickListener = listener;
    }

    /**
     * Inflates the chosen layout into this view and caches the children that bindData uses without
     * null checks, so both layouts must contain these ids. imageContainer is looked up only for
     * the vertical layout and stays null in staggered mode.
     */
    private void initViews(boolean staggered) {
        this.rootView = inflate(this.context, staggered ? R.layout.layout_craft_single_product_stagged : R.layout.layout_craft_single_product_vertical, this);

        productPicView = rootView.findViewById(R.id.liv_search_single_product_pic);
        if (!staggered) {
            imageContainer = rootView.findViewById(R.id.fl_img_container);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
            // Two cards fit side by side in the display width after 55dp of spacing. Example: a
            // 1080px display with dpToPx(55) = 165 gives (1080 - 165) / 2 = 457px.
            layoutParams.width = (DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(55)) / 2;

            // Leaves a half-dp gap under the picture inside its container in the vertical layout.
            FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) productPicView.getLayoutParams();
            videoParams.bottomMargin = DisplayUtils.dpToPx(0.5f);
        }
        soldOutText = rootView.findViewById(R.id.tv_search_single_product_soldout);
        titleText = rootView.findViewById(R.id.tv_search_single_product_title);
        descText = rootView.findViewById(R.id.tv_search_single_product_desc);
        priceView = rootView.findViewById(R.id.pv_search_single_product_price);
        tagView = rootView.findViewById(R.id.tv_search_single_product_tag);
        similarText = rootView.findViewById(R.id.tv_seeSimilar);
        buyCountText = rootView.findViewById(R.id.tv_buy_count);
        skuThumbsLayout = rootView.findViewById(R.id.ll_skuThumbs);
        storeEntranceLayout = rootView.findViewById(R.id.ll_search_store_entrance);
        storeContentLayout = rootView.findViewById(R.id.ll_search_store_content);
        storeNameText = rootView.findViewById(R.id.iv_search_store_name);
        storeArrowView = rootView.findViewById(R.id.itv_search_store_arrow_right);

        setBackgroundResource(R.drawable.bg_white_littleround);
        setOrientation(VERTICAL);
    }

    /**
     * Used when the card is inflated from XML. It always builds the vertical layout because
     * staggered keeps its default of false.
     */
    public SearchSingleProductView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initViews(false);
    }

    public SearchSingleProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initViews(false);
    }

    /**
     * Fills the card from one search item. A null item or null saleInfo hides the whole card and
     * returns before anything else is touched. itemVideoCallback must not be null. position is
     * passed to it so the play queue can tell the slots apart.
     */
    public void bindData(final Api_NodeSEARCHARTISAN_SearchProductItem item, int position, VideoPlayQueue itemVideoCallback) {
        if (item == null || item.saleInfo == null) {
            setVisibility(View.GONE);
            return;
        }

        // Tags this view's tracking with the item's spm and a single biz parameter, actionType
        // "0".
        getBiview().setSpm(item.spm);
        HashMap<String, String> bizParam = new HashMap<>(1);
        bizParam.put("actionType", "0");
        getBiview().setBizParam(bizParam);

        Api_NodePRODUCT_ArtisanStockPrice saleInfo = item.saleInfo;
        // Playback belongs to the play queue. It gets the picture view, the video url and a
        // thumbnail compressed with factor 0.5.
        itemVideoCallback.playVideo(productPicView, saleInfo.videoUrl, ImageUrlUtil.compressImage(saleInfo.thumbnailUrl, 0.5f), position);
        tagView.setVisibility(View.GONE);

        // The artisan stock price is turned into the StockPrice3 type that PriceManager
        // accepts by serializing it and deserializing the result. Any field the two types don't
        // share is lost.
        PriceInfo priceModel = PriceManager.getInstance().toPriceInfo(Api_PRODUCT_StockPrice3.deserialize(item.saleInfo.serialize()));

        priceView.setPrice(priceModel);
        // The sold-out banner has two variants. One says an arrival notice is already set. The
        // other invites the user to set one and ends with an arrow. Each variant has its own text
        // and background colours.
        if (priceModel.soldOut) {
            soldOutText.setVisibility(View.VISIBLE);
            if (item.isSetNoticeOfArrival) {
                soldOutText.setText("已售罄，已设到货通知");
                soldOutText.setTextColor(Color.parseColor("#999999"));
                soldOutText.setBackgroundColor(Color.parseColor("#E5F7F7F7"));
            } else {
                soldOutText.setText("已售罄，可设到货通知 >");
                soldOutText.setTextColor(Color.parseColor("#A6946C"));
                soldOutText.setBackgroundColor(Color.parseColor("#E5F1ECE2"));
            }
        } else {
            soldOutText.setVisibility(View.GONE);
        }
        // The second argument is true only for items in stock.
        tagView.setTags(priceModel.tags, !priceModel.soldOut);

        TagTextHelper.setTagTextWithConfig(titleText, item.saleInfo.productName, priceModel);

        // A second title made only of whitespace counts as empty and hides the description line.
        if (TextUtils.isEmpty(item.saleInfo.secondTitle.trim())) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(item.saleInfo.secondTitle);
        }
        // Without SKU thumbnails the vertical layout has room for a second line of description
        descText.setMaxLines(staggered ? 3 : StringUtils.isEmpty(item.saleInfo.skuThumbnailList) ? 2 : 1);

        // The listener is replaced on each bind, so it always captures the current item. The
        // external callback runs before the navigation.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productItemClickListener != null) {
                    productItemClickListener.onProductClick(v);
                }
                Navigator.navigate(context, item.saleInfo.linkUrl);
            }
        });
        // Restores visibility in case an earlier bind of this recycled view hid it for an empty
        // item.
        setVisibility(View.VISIBLE);

        // The thumbnail row is read as seven child slots. Slots past the list size turn INVISIBLE
        // rather than GONE, so they keep their space. When more than seven thumbnails exist, slot
        // 6 shows the "more" label instead of an image. Example: 10 thumbnails show images 0–5 in
        // slots 0–5 and the label in slot 6. Exactly 7 thumbnails show all seven images.
        if (!StringUtils.isEmpty(item.saleInfo.skuThumbnailList)) {
            skuThumbsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < 7; ++i) {
                View itemView = skuThumbsLayout.getChildAt(i);
                if (i < item.saleInfo.skuThumbnailList.size()) {
                    itemView.setVisibility(View.VISIBLE);
                    TextView moreTextView = itemView.findViewById(R.id.tv_more);
                    ImageView thumbImageView = itemView.findViewById(R.id.iv_thumb);
                    if (i == 6 && item.saleInfo.skuThumbnailList.size() > 7) {
                        moreTextView.setVisibility(VISIBLE);
                        thumbImageView.setVisibility(GONE);
                    } else {
                        moreTextView.setVisibility(GONE);
                        thumbImageView.setVisibility(VISIBLE);
                        loadImage(thumbImageView, item.saleInfo.skuThumbnailList.get(i));
                    }
                } else {
                    itemView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            skuThumbsLayout.setVisibility(View.GONE);
        }

        // Counts above 100000 show a fixed "100k+ sold" label, and zero or less hides the line.
        // Example: 2500 shows "已售2500件".
        if (item.saleCount > 0) {
            buyCountText.setVisibility(VISIBLE);
            if (item.saleCount > 100000) {
                buyCountText.setText("已售10万+件");
            } else {
                buyCountText.setText("已售" + item.saleCount + "件");
            }
        } else {
            buyCountText.setVisibility(GONE);
        }

        // The similar link appears only for sold-out items that the server marks with
        // isShowSimilar. It then takes the buy count's place by hiding that line even if it was
        // shown just above.
        if (priceModel.soldOut && item.isShowSimilar) {
            similarText.setVisibility(VISIBLE);
            similarText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navigate(context, item.similarLinkUrl);
                }
            });
            buyCountText.setVisibility(GONE);
        } else {
            similarText.setVisibility(GONE);
        }

        // Sold-out items switch the title and description to the clear_bg colour instead of the
        // usual greys. Both branches set the colours, so a recycled view never keeps the other
        // state.
        if (priceModel.soldOut) {
            titleText.setTextColor(ContextCompat.getColor(context, R.color.clear_bg));
            descText.setTextColor(ContextCompat.getColor(context, R.color.clear_bg));
        } else {
            titleText.setTextColor(ContextCompat.getColor(context, R.color.text_title_gray));
            descText.setTextColor(ContextCompat.getColor(context, R.color.text_desc_gray));
        }

        // The store row shows the artisan's nickname, followed by a comma and the first user tag
        // when any tags exist. Without artisanInfo the whole entrance is hidden.
        if (item.artisanInfo != null) {
            storeEntranceLayout.setVisibility(VISIBLE);
            storeArrowView.setVisibility(VISIBLE);
            String text = item.artisanInfo.nickname;
            if (!StringUtils.isEmpty(item.artisanInfo.userTag)) {
                text += "," + item.artisanInfo.userTag.get(0);
            }
            storeNameText.setText(text);
            // Like the card click, this notifies the listener first and then navigates to the
            // artisan's link with no extra arguments.
            storeContentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productItemClickListener != null) {
                        productItemClickListener.onArtisanClick(v);
                    }
                    Navigator.build(item.artisanInfo.linkUrl, new String[0]).navigate(v.getContext());
                }
            });
        } else {
            storeEntranceLayout.setVisibility(GONE);
        }
    }

    /**
     * Loads url into imageView through a SimpleTarget kept in the view's tag under the key
     * R.id.iv_thumb. Clearing the stored target first stops an older request for a recycled slot
     * from writing a late result into this view.
     */
    private void loadImage(final ImageView imageView, String url) {
        Object previousTarget = imageView.getTag(R.id.iv_thumb);
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(context).clear((SimpleTarget<?>) previousTarget);
        }
        SimpleTarget<Drawable> target = Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Integer arithmetic crops a centred 80% region. Example: a 200×100 bitmap gives
                // an offset of (20, 10) and a size of 160×80. Drawables that are not bitmaps are
                // shown uncropped.
                if (resource instanceof BitmapDrawable) {
                    // Crop a 10% border off every side of the thumbnail
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int startX = width / 10;
                    int startY = height / 10;
                    int newWidth = width * 8 / 10;
                    int newHeight = height * 8 / 10;
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, startX, startY, newWidth, newHeight);
                    if (croppedBitmap != null) {
                        imageView.setImageBitmap(croppedBitmap);
                    } else {
                        imageView.setImageDrawable(resource);
                    }
                } else {
                    imageView.setImageDrawable(resource);
                }
            }
        });
        imageView.setTag(R.id.iv_thumb, target);
    }

    /**
     * Both callbacks run before the card's own navigation: onProductClick for the card and
     * onArtisanClick for the store row.
     */
    public interface ProductItemClickListener {
        void onProductClick(View view);
        void onArtisanClick(View view);
    }
}
