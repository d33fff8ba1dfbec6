/*
 * Fills a vertical column with one full-width image per card of the entrance, each opening the
 * card's link. bind clears the column first, so a rebound view never keeps the previous entrance's
 * cards. A null entrance or card list leaves the view empty.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Article;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CardEntrance;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CardEntranceSetting;

/**
 * One side of a card entrance block: its cards, each an image at the block's ratio.
 */
public class CMSCardEntranceView extends CMSBlockView {

    public CMSCardEntranceView(Context context) {
        super(context);
    }

    public CMSCardEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Api_NodeCMS_CardEntrance entrance, Api_NodeCMS_CardEntranceSetting setting, float ratio, boolean isLeft) {
        removeAllViews();
        if (entrance == null || entrance.cardList == null) {
            return;
        }
        for (Api_NodeCMS_Article card : entrance.cardList) {
            // ratio is the fallback height ratio when a card's URL gives none.
            addImage(card.imgUrl, ratio, card.h5link);
        }
    }
}
