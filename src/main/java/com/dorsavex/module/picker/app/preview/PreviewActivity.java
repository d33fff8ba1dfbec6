/*
 * Pages through the "mediaFiles" extra in a ViewPager2, one full-size ImageView per page. Each
 * page view carries a PhotoViewAttacher in its tag for zooming, refitted whenever Glide delivers
 * an image. A title shows the current page out of the total, and when "previewOnly" is true a next
 * button publishes every page as videos or images according to "mediaType".
 */
package com.dorsavex.module.picker.app.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorsavex.module.picker.R;
import com.dorsavex.module.picker.api.BaseActivity;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.picker.media.ui.photoview.PhotoViewAttacher;
import com.dorsavex.module.picker.util.PickerLauncher;

import java.util.ArrayList;

/**
 * Pages through photos or video covers (see PickerLauncher), starting at targetIndex; each can be
 * zoomed and moved. When the opener allows choosing ("previewOnly"), "next" hands the files on as
 * the picker does.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_preview);
        String mediaType = getIntent().getStringExtra("mediaType");
        // A missing extra becomes an empty list, so the adapter shows no pages.
        ArrayList<MediaFile> files = getIntent().getParcelableArrayListExtra("mediaFiles");
        if (files == null) {
            files = new ArrayList<>();
        }
        // A final alias that the anonymous adapter, callback and listener can capture.
        final ArrayList<MediaFile> pages = files;
        boolean canChoose = getIntent().getBooleanExtra("previewOnly", false);

        TextView title = findViewById(R.id.tv_preview_title);
        ViewPager2 pager = findViewById(R.id.vp_preview_photo);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // One attacher is created per page view and kept in its tag, so recycled views
                // reuse it across binds.
                image.setTag(new PhotoViewAttacher(image));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MediaFile file = pages.get(position);
                // Only the exact string "VIDEO" shows the cover, and a video without a cover falls
                // back to its path.
                String shown = "VIDEO".equals(mediaType) && file.getCover() != null ? file.getCover() : file.getPath();
                PhotoViewAttacher attacher = (PhotoViewAttacher) holder.itemView.getTag();
                Glide.with(holder.itemView).load(shown).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable itself; the posted update
                        // then runs after that and fits the new image, resetting any zoom left
                        // from the view's previous page.
                        holder.itemView.post(attacher::update);
                        return false;
                    }
                }).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Shows the page out of the total, so position 2 of 5 pages shows "3/5".
                title.setText((position + 1) + "/" + pages.size());
            }
        });
        // ViewPager2 clamps the index to the pages that exist, and false jumps there without
        // scrolling through the pages before it.
        pager.setCurrentItem(getIntent().getIntExtra("targetIndex", 0), false);
        // Reads back where the pager actually landed rather than the raw extra.
        title.setText((pager.getCurrentItem() + 1) + "/" + pages.size());

        TextView next = findViewById(R.id.tv_preview_next);
        next.setVisibility(canChoose ? TextView.VISIBLE : TextView.GONE);
        next.setOnClickListener(v -> {
            // Publishes all pages, not just the current one, and only the exact "VIDEO" goes out
            // as videos.
            if ("VIDEO".equals(mediaType)) {
                PickerLauncher.publishVideos(this, pages);
            } else {
                PickerLauncher.publishImages(this, pages);
            }
        });
    }
}
