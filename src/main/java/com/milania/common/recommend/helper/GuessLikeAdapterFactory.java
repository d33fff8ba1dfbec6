/*
 * Builds the product adapter for a recommendation section inside a vlayout DelegateAdapter,
 * optionally preceded by a one-row header. The header text is the first feed tab's name when that
 * name is present and not blank. Otherwise it is one of two fixed strings, chosen by
 * RecommendSwitchUtil.recommendEnabled. addGuessLikeSection appends both the header and the
 * product adapter to the DelegateAdapter. createGuessLikeAdapter appends only the header and
 * returns the product adapter for the caller to add.
 */
package com.milania.common.recommend.helper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp;
import com.milania.common.R;
import com.milania.common.recommend.model.RecParams;
import com.milania.common.modules.recommend.adapter.GuessLikeProductAdapter;
import com.milania.common.utils.RecommendSwitchUtil;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

public class GuessLikeAdapterFactory {
    public static GuessLikeProductAdapter addGuessLikeSection(Activity activity, int source, DelegateAdapter delegateAdapter, final RecParams recParams, boolean showHeader, Api_NodeUSERREC_getGuessLikeListResp data) {
        // Overload with no item listener.
        return addGuessLikeSection(activity, source, delegateAdapter, recParams, showHeader, data, null);
    }

    public static GuessLikeProductAdapter createGuessLikeAdapter(Activity activity, int source, DelegateAdapter delegateAdapter, final RecParams recParams, boolean showHeader, Api_NodeUSERREC_getGuessLikeListResp data, GuessLikeProductAdapter.ItemListener itemListener) {
        // A null DelegateAdapter returns null before any view is inflated, so callers must check
        // the result.
        if (delegateAdapter == null) return null;
        if (showHeader) {
            String header;
            // data is read only when showHeader is true, so null data with a header throws here.
            if (!StringUtils.isEmpty(data.feedTabInfos) && !StringUtils.isBlank(data.feedTabInfos.get(0).name)) {
                header = data.feedTabInfos.get(0).name;
            } else {
                header = RecommendSwitchUtil.recommendEnabled ? "猜你喜欢" : "发现好物";
            }
            View headerView = View.inflate(activity, R.layout.item_rec_cms_card_header, null);
            TextView tvRecHeader = headerView.findViewById(R.id.tvRecHeader);
            // The header text view is sized to the full display width.
            tvRecHeader.setWidth(DisplayUtils.getDisplayWidth());
            tvRecHeader.setText(header);

            // The header is added as its own single-view adapter with a linear layout, ahead of
            // any adapter added later.
            delegateAdapter.addAdapter(DelegateAdapter.simpleAdapter(headerView, new LinearLayoutHelper()));
        }

        GuessLikeProductAdapter guessLikeProductAdapter = new GuessLikeProductAdapter(activity,
                source, recParams, data);
        // The listener may be null; it is passed on as given.
        guessLikeProductAdapter.setGuessLikeProductItemListener(itemListener);
        return guessLikeProductAdapter;
    }

    public static GuessLikeProductAdapter addGuessLikeSection(Activity activity, int source, DelegateAdapter delegateAdapter, final RecParams recParams, boolean showHeader, Api_NodeUSERREC_getGuessLikeListResp data, GuessLikeProductAdapter.ItemListener itemListener) {
        if (delegateAdapter == null) return null;
        if (showHeader) {
            String header;
            if (!StringUtils.isEmpty(data.feedTabInfos) && !StringUtils.isBlank(data.feedTabInfos.get(0).name)) {
                header = data.feedTabInfos.get(0).name;
            } else {
                header = RecommendSwitchUtil.recommendEnabled ? "猜你喜欢" : "发现好物";
            }
            View headerView = View.inflate(activity, R.layout.item_rec_cms_card_header, null);
            TextView tvRecHeader = headerView.findViewById(R.id.tvRecHeader);
            tvRecHeader.setWidth(DisplayUtils.getDisplayWidth());
            tvRecHeader.setText(header);

            delegateAdapter.addAdapter(DelegateAdapter.simpleAdapter(headerView, new LinearLayoutHelper()));
        }

        GuessLikeProductAdapter guessLikeProductAdapter = new GuessLikeProductAdapter(activity,
                source, recParams, data);
        guessLikeProductAdapter.setGuessLikeProductItemListener(itemListener);
        // The product adapter is appended after the header, so the section reads header first,
        // then products.
        delegateAdapter.addAdapter(guessLikeProductAdapter);
        // Returned so the caller can work with the same adapter that is already attached.
        return guessLikeProductAdapter;
    }
}
