/*
 * Shows a tagged business as a card with its image, title and address, and passes the delete
 * icon's clicks to a caller-supplied listener. Both constructors end in initViews, which inflates
 * the layout and looks up the child views. bind and setDeleteListener depend on those lookups, so
 * they can only be used after construction.
 */
package com.dorsavex.modules.social.publish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.module.social.R;
import com.dorsavex.modules.social.publish.bean.PublishBusiness;
import com.milania.common.image.ImageLoader;

public class CardBusinessView extends FrameLayout {

    public CardBusinessView(@NonNull Context context) {
        // Delegates to the two-argument constructor so that initViews runs exactly once.
        this(context, null);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.wgt_social_card_business, this);

        thumbView = findViewById(R.id.iv_card_business_thumb);
        nameView = findViewById(R.id.tv_card_business_name);
        descView = findViewById(R.id.tv_card_business_desc);
        copyView = findViewById(R.id.tv_card_business_copy);
        deleteView = findViewById(R.id.iv_card_business_delete);
    }

    private ImageView thumbView, deleteView;
    private TextView nameView, descView, copyView;

    public void setDeleteListener(View.OnClickListener listener) {
        // Replaces any listener set earlier; the caller decides what deleting the card does.
        deleteView.setOnClickListener(listener);
    }

    /**
     * Shows a business of the post: its picture, name and address.
     */
    public void bind(PublishBusiness business) {
        // business must be non-null, because its fields are read directly without a check.
        ImageLoader.loadImageSafe(thumbView, business.imageUrl);
        // The business title fills the name view, and the address goes into the description view.
        nameView.setText(business.title);
        descView.setText(business.address);
    }

    public CardBusinessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }
}
