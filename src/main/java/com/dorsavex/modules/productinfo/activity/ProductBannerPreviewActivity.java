/*
 * Starts and runs the banner preview. start packs the photo list, an optional video link and the
 * first page into the intent, and onCreate reads them back under the same keys. The pager adapter
 * owns the pages. The activity only keeps the bottom bar's page label and save button in step with
 * the page shown. The save button asks the adapter to save whatever page is current at the moment
 * of the tap.
 */
package com.dorsavex.modules.productinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.adapter.PhotoPagerAdapter;
import com.milania.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen preview of the product banner: the video (when the product has one) and the photos,
 * opened at the tapped photo, with the page number and a save button for the photo shown.
 */
public class ProductBannerPreviewActivity extends BaseActivity {
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_VIDEO_URL = "video_url";
    public static final String EXTRA_POSITION = "position";

    /**
     * Told when the video of the preview is touched.
     */
    public interface PreviewTouchConsumer {
        void onVideoTouched();
    }

    private PhotoPagerAdapter adapter;
    private ViewPager pager;

    /**
     * position is a pager index that counts the video page when there is one, so with a video the
     * first photo is at position 1.
     */
    public static void start(Activity activity, ArrayList<String> photos, String videoUrl, int position) {
        Intent intent = new Intent(activity, ProductBannerPreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yit_productinfo_activity_banner_preview);
        // A missing list becomes an empty one, which leaves a pager with only the video or with no
        // pages.
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        View bottomBar = findViewById(R.id.ll_preview_bar);
        TextView indexView = findViewById(R.id.tv_preview_index);
        View saveView = findViewById(R.id.tv_preview_save);
        // Touching the video shows or hides the page number and the save button.
        adapter = new PhotoPagerAdapter(this, getIntent().getStringExtra(EXTRA_VIDEO_URL),
                photos == null ? new ArrayList<>() : photos,
                () -> bottomBar.setVisibility(bottomBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        pager = findViewById(R.id.vp_preview);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(indexView, saveView, position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        // The labels are filled here as well, because jumping to the start page need not fire
        // onPageSelected, for example when the start page is already page 0.
        showPage(indexView, saveView, position);
        saveView.setOnClickListener(v -> adapter.savePhoto(pager.getCurrentItem()));
    }

    /**
     * With a video and three photos the count is 4: page 0 reads 1/4 and hides save, while page 2
     * reads 3/4 and shows it.
     */
    private void showPage(TextView indexView, View saveView, int position) {
        indexView.setText((position + 1) + "/" + adapter.getCount());
        saveView.setVisibility(adapter.photoAt(position) == null ? View.GONE : View.VISIBLE);
    }
}
