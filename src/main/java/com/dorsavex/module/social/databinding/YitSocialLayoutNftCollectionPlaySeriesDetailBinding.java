/*
 * Holds direct references to the five child views of the series-detail layout so callers can skip
 * repeated lookups. `inflate` adds the layout's views into the given parent and then binds against
 * that parent, while `bind` finds each view by id and builds an instance only when all five are
 * present. All fields are final and are set once in the private constructor.
 */
package com.dorsavex.module.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.module.social.R;
import com.milania.common.widgets.LoadingView;

public final class YitSocialLayoutNftCollectionPlaySeriesDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView seriesList;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView titleText;

    private YitSocialLayoutNftCollectionPlaySeriesDetailBinding(@NonNull View rootView,
                                                                @NonNull ImageView closeButton,
                                                                @NonNull LoadingView loadingView,
                                                                @NonNull RecyclerView seriesList,
                                                                @NonNull TextView ruleText,
                                                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.seriesList = seriesList;
        this.ruleText = ruleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitSocialLayoutNftCollectionPlaySeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                             @NonNull ViewGroup parent) {
        // The check is explicit because `@NonNull` is not enforced at runtime. The layout must be
        // added to a real container, since `bind` searches that container for the ids.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument `inflate` attaches the inflated views to `parent`, so the lookups in
        // `bind` find them under `parent`.
        inflater.inflate(R.layout.yit_social_layout_nft_collection_play_series_detail, parent);
        return bind(parent);
    }

    @NonNull
    public static YitSocialLayoutNftCollectionPlaySeriesDetailBinding bind(@NonNull View rootView) {
        // Set to each view's name just before its lookup, so a `break` leaves behind the name of
        // the first view that was absent.
        String missingId;
        // Any failed lookup breaks out of this labelled block and falls through to the throw. Only
        // when all five lookups succeed does the block return a binding.
        missingId:
        {
            missingId = "ivClose";
            ImageView closeButton = rootView.findViewById(R.id.iv_close);
            if (closeButton == null) {
                break missingId;
            }

            missingId = "lvLoading";
            LoadingView loadingView = rootView.findViewById(R.id.lv_loading);
            if (loadingView == null) {
                break missingId;
            }

            missingId = "rvPledgeSeries";
            RecyclerView seriesList = rootView.findViewById(R.id.rv_pledge_series);
            if (seriesList == null) {
                break missingId;
            }

            missingId = "tvPledgeSeriesRule";
            TextView ruleText = rootView.findViewById(R.id.tv_pledge_series_rule);
            if (ruleText == null) {
                break missingId;
            }

            missingId = "tvSeriesTitle";
            TextView titleText = rootView.findViewById(R.id.tv_series_title);
            if (titleText == null) {
                break missingId;
            }

            return new YitSocialLayoutNftCollectionPlaySeriesDetailBinding(rootView, closeButton, loadingView,
                    seriesList, ruleText, titleText);
        }
        // For example, if `rv_pledge_series` is absent, `missingId` is "rvPledgeSeries" and the
        // message ends with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
