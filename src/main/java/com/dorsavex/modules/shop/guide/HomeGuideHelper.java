/*
 * Shows the home newcomer guide image in a centered, fading dialog once. A stored boolean under
 * GUIDE_STORE_HOME records that it has been shown. Nothing happens if the activity fails
 * ActivityChecks.isActivitySafe or the image url is empty.
 */
package com.dorsavex.modules.shop.guide;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorsavex.modules.shop.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.RatioRelativeLayout;
import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.common.widgets.dialog.CommonDialogBuilder;
import com.milania.common.widgets.dialog.DialogViewHolder;
import com.milania.utils.ActivityChecks;
import com.milania.utils.DisplayUtils;
import com.milania.utils.MmkvStore;

public class HomeGuideHelper {
    /**
     * 用于首页新人引导展示
     */
    public static void showGuide(BaseActivity context, String url) {
        if (!ActivityChecks.isActivitySafe(context) || TextUtils.isEmpty(url)) {
            return;
        }
        // The stored value defaults to false, so the guide shows only while nothing true has been
        // saved under this key.
        boolean isFirstEnter = MmkvStore.getBoolean("GUIDE_STORE_HOME", false);
        if (!isFirstEnter) {
            // The flag is saved before the dialog is built, so even if showing fails, the guide is
            // not offered again.
            MmkvStore.putBoolean("GUIDE_STORE_HOME", true);
            View contentView = View.inflate(context, R.layout.yit_shop_home_guide, null);
            RatioRelativeLayout ratioImage = contentView.findViewById(R.id.ratio_image);
            // The frame's ratio comes from the url's thumbnail scale. When none can be read, 1.24
            // is used, so the space is reserved before the image loads.
            ratioImage.setRatio(UrlUtil.getThumbScaleOrDefault(url, 1.24f));

            ImageView imageView = contentView.findViewById(R.id.siv_image);

            ImageLoader.loadImageWithFade(imageView, url, R.drawable.drawable_loading);

            CommonDialogBuilder builder = CommonDialog.newDialog(context);
            builder.setContentHolder(new DialogViewHolder(contentView));
            builder.setBackgroundColorResId(R.color.transparent);
            // A tap on the tv_know view dismisses the dialog.
            builder.setOnClickListener((dialog, view) -> {
                int id = view.getId();
                if (id == R.id.siv_image) {

                } else if (id == R.id.tv_know) {
                    dialog.dismiss();
                }
            });
            builder.setGravity(Gravity.CENTER);
            // The dialog is 80dp narrower than the display. For example, a 1080px screen at a
            // density of 3 gives 1080 − 240 = 840px.
            builder.setContentWidth(DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(80.0f));

            builder.setInAnimation(R.anim.common_fade_in);
            builder.setOutAnimation(R.anim.common_fade_out);
            builder.create().show();
        }
    }
}
