/*
 * Binds trial-review rows, each showing the reviewer's avatar, name and VIP badge, the review
 * date, a three-column image grid and a body text that can be expanded. The expanded state is kept
 * on each entity's isOpen field rather than in the row, so a recycled row restores it on bind.
 * Both the see-more click handler and the ExpandTextView callbacks write that field, then call
 * setExpanded to keep the label, arrow and text in step. Rows whose entity, review info, user or
 * review body is null are skipped without touching the views.
 */
package com.dorsavex.modules.productinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_TRIAL_TrialSpuReviewInfo;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.dialog.ProductSpecUtils;
import com.dorsavex.modules.productinfo.entity.SpuReviewInfoEntity;
import com.dorsavex.modules.productinfo.widget.ExpandTextView;
import com.milania.common.adapter.CommonRcvAdapter;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.widgets.CustomRecyclerView;
import com.milania.common.widgets.RoundImageView;
import com.milania.common.widgets.YitIconTextView;
import com.milania.utils.StringUtils;

import java.util.List;

public class TrialExperienceAdapter extends CommonRcvAdapter<SpuReviewInfoEntity> {

    @NonNull
    @Override
    public BaseAdapterItem<SpuReviewInfoEntity> createItem(Object o) {
        // Every position gets the same row type; the argument is not consulted.
        return new ReviewItem();
    }

    class ReviewItem extends BaseAdapterItem<SpuReviewInfoEntity> {
        RoundImageView avatarImage;
        TextView nameText;
        ImageView vipIcon;
        TextView timeText;
        CustomRecyclerView imagesRecycler;
        ExpandTextView contentText;
        LinearLayout contentLayout;
        View divider;
        YitIconTextView arrowIcon;
        TextView arrowText;
        LinearLayout seeMoreLayout;

        /**
         * Replaced with a new instance on every bind by setupImages.
         */
        private ImgsAdapter imgsAdapter;

        ReviewItem() {

        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_trial_experience;
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);

            avatarImage = view.findViewById(R.id.iv_photo);
            nameText = view.findViewById(R.id.tv_name);
            vipIcon = view.findViewById(R.id.iv_vipLevel);
            timeText = view.findViewById(R.id.tv_time);
            imagesRecycler = view.findViewById(R.id.recyclerView);
            contentText = view.findViewById(R.id.tv_decs);
            contentLayout = view.findViewById(R.id.ll_content);
            divider = view.findViewById(R.id.v_devider);
            arrowIcon = view.findViewById(R.id.icon_arrow);
            arrowText = view.findViewById(R.id.tv_arrowDecs);
            seeMoreLayout = view.findViewById(R.id.ll_seeMore);
        }

        @Override
        public void bindData(final SpuReviewInfoEntity entity, final int pos) {
            // If any level of the review is missing, the method returns before any view is set, so
            // such a row keeps whatever its views already held.
            if (entity == null) {
                return;
            }
            Api_TRIAL_TrialSpuReviewInfo reviewInfo = entity.reviewInfo;
            if (reviewInfo == null) {
                return;
            }
            if (reviewInfo.trialUser == null) {
                return;
            }
            if (reviewInfo.trialReview == null) {
                return;
            }

            // Set again on every bind, so the handler captures the entity now at this position,
            // not one bound earlier to a recycled row.
            seeMoreLayout.setOnClickListener(v ->
            {
                // Flips the stored state; for example, isOpen false becomes true and the row
                // switches to its collapse label.
                boolean isExpanded = !entity.isOpen;
                entity.isOpen = isExpanded;
                setExpanded(isExpanded);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            setupImages(entity.reviewInfo.trialReview.urls, pos);
            timeText.setText(ProductSpecUtils.formatDate(entity.reviewInfo.trialReview.createTime));
            // The see-more row is shown when the text view reports an expand or a collapse, and
            // hidden when it reports the content as not expandable.
            contentText.setContent(entity.reviewInfo.trialReview.content, entity.isOpen, new ExpandTextView.OnExpandListener() {
                @Override
                public void onExpand() {
                    seeMoreLayout.setVisibility(View.VISIBLE);
                    entity.isOpen = true;
                    setExpanded(true);
                }

                @Override
                public void onCollapse() {
                    entity.isOpen = false;
                    setExpanded(false);
                    seeMoreLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNotExpandable() {
                    seeMoreLayout.setVisibility(View.GONE);
                }
            });
            contentText.setChanged(entity.isOpen);
            nameText.setText(entity.reviewInfo.trialUser.name);
            setVipLevel(entity.reviewInfo.trialUser.vipLevel);
            Glide.with(getContext()).load(entity.reviewInfo.trialUser.avatar).placeholder(R.mipmap.img_userdef).into(avatarImage);
            // Only the last row hides its divider; with four reviews, position 3 hides it and
            // positions 0 to 2 show it.
            if (pos == TrialExperienceAdapter.this.getData().size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Skips the first character of the level and parses the rest, so "V3" gives 3 and the v3
         * badge. Any result outside 1 to 5 leaves drawId at 0, which hides the badge and uses the
         * plain name color.
         */
        private void setVipLevel(String vipLevel) {
            int drawId = 0;
            if (!StringUtils.isBlank(vipLevel)) {
                int level = StringUtils.toInt(vipLevel.substring(1));
                if (level > 0) {
                    if (level == 1) {
                        drawId = R.drawable.v1;
                    } else if (level == 2) {
                        drawId = R.drawable.v2;
                    } else if (level == 3) {
                        drawId = R.drawable.v3;
                    } else if (level == 4) {
                        drawId = R.drawable.v4;
                    } else if (level == 5) {
                        drawId = R.drawable.v5;
                    }
                }
            }

            // A badge also switches the name to the VIP color.
            if (drawId > 0) {
                vipIcon.setImageResource(drawId);
                vipIcon.setVisibility(View.VISIBLE);
                nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), R.color.color_ac8849));
            } else {
                vipIcon.setVisibility(View.GONE);
                nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), R.color.color_333333));
            }
        }

        private void setupImages(List<String> imgs, int pos) {
            // The grid and its adapter are rebuilt on each bind, so a recycled row starts from a
            // fresh image list.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            imgsAdapter = new ImgsAdapter(pos);
            imagesRecycler.setHasFixedSize(true);
            imagesRecycler.setLayoutManager(manager);
            imagesRecycler.setAdapter(imgsAdapter);
            imgsAdapter.setItems(imgs);
        }

        /**
         * Swaps the label and arrow glyph and passes the same state to the text view; it is called
         * from both the click handler and the expand callbacks.
         */
        private void setExpanded(boolean expanded) {
            if (expanded) {
                arrowText.setText("收起");
                arrowIcon.setText("\ue66b");
            } else {
                arrowText.setText("展开");
                arrowIcon.setText("\ue669");
            }

            contentText.setChanged(expanded);
        }


    }

}
