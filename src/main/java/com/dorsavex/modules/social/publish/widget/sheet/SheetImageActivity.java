/*
 * Shows a post's media as a column of tappable images and opens the album preview at the tapped
 * one. start packs the list into the launching intent under the "medias" key, and onCreate reads
 * it back under that same key, so the two must agree. Each image is built in code and added to the
 * layout's list container. The done button closes the screen.
 */
package com.dorsavex.modules.social.publish.widget.sheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.picker.util.PickerLauncher;
import com.dorsavex.module.social.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.image.ImageLoader;
import com.milania.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * The sheet of a post's images: each image in turn, a tap previews it from there.
 */
public class SheetImageActivity extends BaseActivity {

    /**
     * Any list, even an empty one, is accepted; an empty list gives a screen with only the done
     * button.
     */
    public static void start(Activity from, ArrayList<MediaFile> medias) {
        Intent intent = new Intent(from, SheetImageActivity.class);
        intent.putParcelableArrayListExtra("medias", medias);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_sheet_image);
        ArrayList<MediaFile> medias = getIntent().getParcelableArrayListExtra("medias");
        // Without the extra the screen still opens, with an empty column.
        if (medias == null) {
            medias = new ArrayList<>();
        }
        LinearLayout list = findViewById(R.id.ll_sheet_image_list);
        for (int i = 0; i < medias.size(); i++) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            ImageLoader.loadImageSafe(image, medias.get(i).getPath());
            final int index = i;
            // The lambda below can capture only effectively final locals. medias is reassigned
            // above, so it is copied to all, and the loop counter is copied to index. Tapping the
            // third image passes index 2 with the full list.
            final ArrayList<MediaFile> all = medias;
            image.setOnClickListener(v -> PickerLauncher.previewAlbumWithOptions(this, all, false, index));
            // Every image is full width and 200dp tall, with 10dp below it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(200f));
            params.bottomMargin = DisplayUtils.dpToPx(10f);
            list.addView(image, params);
        }
        TextView done = findViewById(R.id.tv_sheet_image_done);
        done.setOnClickListener(v -> finish());
    }
}
