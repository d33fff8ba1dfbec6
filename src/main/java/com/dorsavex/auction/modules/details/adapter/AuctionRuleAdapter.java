/*
 * Shows one row on an auction item's detail page: a rule image loaded with Glide and a "more"
 * area. The image URL given to setData is only read when the row binds. Tapping the "more" area
 * records a BI click, then calls the optional callback, then opens the rule page through
 * AuctionRouter.
 */
package com.dorsavex.auction.modules.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.dorsavex.auction.AuctionRouter;
import com.dorsavex.auction.R;
import com.milania.bi.BiEventTracker;
import com.milania.bi.SpmViewBinder;

/**
 * 拍品详情-规则说明
 */
public class AuctionRuleAdapter extends BaseAuctionAdapter<AuctionRuleAdapter.RuleViewHolder> {

    /**
     * Optional. When it is null, a click still records the BI event and opens the rule page.
     */
    private RuleAnalysisCallback ruleAnalysisCallback;

    public void setAuctionDetailRuleAnalysisCallback(RuleAnalysisCallback ruleAnalysisCallback){
        this.ruleAnalysisCallback=ruleAnalysisCallback;
    }

    public interface RuleAnalysisCallback{
        void onRuleClick();
    }

    private String ruleImageUrl;

    /**
     * Only stores the URL and makes no notify call, so a new URL appears only after the row is
     * bound again.
     */
    public void setData(@NonNull String ruleImageUrl) {
        this.ruleImageUrl = ruleImageUrl;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new com.alibaba.android.vlayout.i.j();
    }

    @NonNull
    @Override
    public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RuleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_auction_item_details_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RuleViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not a URL has been set.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, matching the single row.
        return 4;
    }


    final class RuleViewHolder extends RecyclerView.ViewHolder {

        private ImageView ruleImage;
        private View moreLayout;

        RuleViewHolder(View itemView) {
            super(itemView);

            ruleImage = itemView.findViewById(R.id.iv_auction_rule);
            moreLayout = itemView.findViewById(R.id.rule_more_layout);
        }

        void bind() {
            // The image loads from ruleImageUrl as it stands at bind time.
            Glide.with(ruleImage.getContext())
                    .load(ruleImageUrl)
                    .into(ruleImage);
            // The SPM binding and the click tracking both use instructions_more, so exposure and
            // clicks are reported under the same key.
            SpmViewBinder.bind(moreLayout, getSpmCollective().instructions_more);
            // Each bind sets a fresh listener, which replaces the one from any earlier bind of
            // this holder.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BiEventTracker.get().trackClick(moreLayout, getSpmCollective().instructions_more);
                    // The callback runs before navigation. Both happen on the same tap.
                    if(ruleAnalysisCallback != null){
                        ruleAnalysisCallback.onRuleClick();
                    }
                    AuctionRouter.openRulePage(v.getContext());
                }
            });
        }
    }
}
