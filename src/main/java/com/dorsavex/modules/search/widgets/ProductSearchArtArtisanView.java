/*
 * Fills an artisan row whose children come from its layout. setData loads the avatar, sets the
 * name and title, and makes the whole row open the artisan's link.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_SimpleUserInfo;
import com.dorsavex.modules.search.R;
import com.milania.common.image.ImageLoader;
import com.milania.navigator.Navigator;

/**
 * An artisan found by an art search: avatar, name and title; a tap opens the artisan's page.
 */
public class ProductSearchArtArtisanView extends LinearLayout {

    public ProductSearchArtArtisanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Api_NodeUSER_SimpleUserInfo user, String query, String source) {
        // Children are looked up by id on every call, so the three views must already be in place
        // before setData runs.
        ImageLoader.loadImageSafe((ImageView) findViewById(R.id.iv_search_result_art_product_head), user.avatar);
        ((TextView) findViewById(R.id.tv_search_art_artisan_name)).setText(user.nickname);
        ((TextView) findViewById(R.id.tv_search_art_artisan_title)).setText(user.verifiedTitle);
        // The listener is replaced on each setData, so a tap opens the link of the last user set.
        setOnClickListener(v -> Navigator.newRequest(user.linkUrl).navigate(getContext()));
    }
}
