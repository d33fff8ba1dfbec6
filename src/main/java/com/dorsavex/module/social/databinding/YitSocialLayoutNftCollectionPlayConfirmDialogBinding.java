/*
 * Holds the four text views of the confirm dialog layout, each found once by id when the layout is
 * inflated.
 */
package com.dorsavex.module.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.module.social.R;

/**
 * Views of yit_social_layout_nft_collection_play_confirm_dialog.
 */
public final class YitSocialLayoutNftCollectionPlayConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView rtvLeftBtn;
    @NonNull
    public final TextView tvRightBtn;

    /**
     * Looks up the title, the description and both button views once, so callers read fields
     * instead of searching the view tree each time.
     */
    private YitSocialLayoutNftCollectionPlayConfirmDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvDesc = rootView.findViewById(R.id.tv_desc);
        rtvLeftBtn = rootView.findViewById(R.id.rtv_left_btn);
        tvRightBtn = rootView.findViewById(R.id.tv_right_btn);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitSocialLayoutNftCollectionPlayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root itself.
        // Because there is no parent, the root's layout_ attributes are not resolved against one.
        return new YitSocialLayoutNftCollectionPlayConfirmDialogBinding(
                inflater.inflate(R.layout.yit_social_layout_nft_collection_play_confirm_dialog, null, false));
    }
}
