/*
 * Shows a grid of album images or videos, chosen by isImageMode, optionally led by a camera tile
 * at position 0 that shifts every media index down by one. In image mode it keeps a selection list
 * capped at maxCount, matched by file path, and tints selected thumbnails; whether the check icon
 * or a tap toggles selection depends on selectMode and checkClickable. Video mode shows each
 * duration and forwards taps. Callers fill data through setImages or setVideos, and selection
 * changes made here are reported to OnImageSelectChangedListener.onSelectionChanged.
 */
package com.dorsavex.imagepicker.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.imagepicker.R;
import com.dorsavex.imagepicker.model.AlbumImage;
import com.dorsavex.imagepicker.model.AlbumVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The camera ImageView inside cameraView is looked up at bind time, not held here.
     */
    static class CameraViewHolder extends RecyclerView.ViewHolder {
        View cameraView;

        public CameraViewHolder(View itemView) {
            super(itemView);
            cameraView = itemView;
        }
    }

    /**
     * Shared by image and video items; binding toggles the duration bar, grey overlay and check
     * icon per mode.
     */
    static class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        ImageView grayBg;
        ImageView check;
        LinearLayout videoTimeLayout;
        TextView videoTime;
        View container;

        public PictureViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            picture = (ImageView) itemView.findViewById(R.id.picture);
            grayBg = (ImageView) itemView.findViewById(R.id.iv_gray_bg);
            check = (ImageView) itemView.findViewById(R.id.check);
            videoTimeLayout = (LinearLayout) itemView.findViewById(R.id.ll_video_time);
            videoTime = (TextView) itemView.findViewById(R.id.tv_video_time);
        }
    }

    private Context context;
    /**
     * These defaults are overwritten by every value the constructor receives.
     */
    private boolean showCamera = true;
    private boolean checkClickable = true;
    /**
     * Mode 2 hides the check icon and routes taps to the listener instead of toggling selection.
     */
    private int selectMode = 1;
    private int maxCount;
    private boolean isImageMode;

    private List<AlbumVideo> videos = new ArrayList<>();
    private List<AlbumImage> images = new ArrayList<>();
    private List<AlbumImage> selectedImages = new ArrayList<>();
    /**
     * Only the first setImages call seeds selectedImages from each image's checked flag.
     */
    private boolean firstLoad = true;

    private OnImageSelectChangedListener listener;

    public ImageListAdapter(Context context, int maxCount, int selectMode, boolean showCamera, boolean checkClickable, boolean isImageMode) {
        this.context = context;
        this.selectMode = selectMode;
        this.maxCount = maxCount;
        this.showCamera = showCamera;
        this.checkClickable = checkClickable;
        this.isImageMode = isImageMode;
    }

    public List<AlbumImage> getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        // The camera tile adds one item, so 10 images with showCamera give a count of 11.
        if (isImageMode) {
            return (showCamera) ? images.size() + 1 : images.size();
        } else {
            return (showCamera) ? videos.size() + 1 : videos.size();
        }

    }

    // view type 1 is the camera item, 2 a picture or video item
    @Override
    public int getItemViewType(int position) {
        // With showCamera off, every position is a media item.
        if (showCamera) {
            if (position == 0) {
                return 1;
            }
        }
        return 2;
    }

    /**
     * Returns the live selection list, which later toggles keep changing.
     */
    public List<AlbumImage> getSelectedImages() {
        return this.selectedImages;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            CameraViewHolder cameraHolder = (CameraViewHolder) holder;
            ImageView selectIv = cameraHolder.cameraView.findViewById(R.id.camera);
            selectIv.setImageResource(isImageMode ? R.drawable.btn_image_selector : R.drawable.btn_video_selector);
            cameraHolder.cameraView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        if (isImageMode) {
                            listener.onTakePhoto();
                        } else {
                            listener.onTakeVideo();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            final PictureViewHolder pictureHolder = (PictureViewHolder) holder;
            if (isImageMode) {
                // Removes the camera offset: with showCamera, adapter position 3 binds
                // images.get(2).
                final AlbumImage image = images.get((showCamera) ? position - 1 : position);
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                        .load(new File(image.getPath()))
                        .centerCrop();

                thumbnailRequest.thumbnail(0.5f);
                ((RequestBuilder<Drawable>) thumbnailRequest
                        .placeholder(R.color.grey_placeholder)
                        .error(R.color.grey_placeholder)
                        .dontAnimate())
                        .into(pictureHolder.picture);

                if (selectMode == 2) {
                    pictureHolder.check.setVisibility(View.GONE);
                }

                // Check state and tint follow whether this image's path is in selectedImages.
                setItemSelected(pictureHolder, isSelected((image)));
                // Without checkClickable the check icon gets no listener and selection happens by
                // tapping the item.
                if (checkClickable) {
                    pictureHolder.check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View arg0) {
                            toggleSelection(pictureHolder, image);
                            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                        }
                    });
                }

                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(new File(image.getPath())).centerCrop();

                requestBuilder.thumbnail(0.5f);
                ((RequestBuilder<Drawable>) requestBuilder.dontAnimate())
                        .into(pictureHolder.picture);
                // Images never show the video duration bar.
                pictureHolder.videoTimeLayout.setVisibility(View.GONE);

                pictureHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // With selectMode 2 or checkClickable, and a listener set, the tap goes to
                        // onImageClick with the offset-free index; otherwise it toggles selection,
                        // e.g. selectMode 1 with checkClickable false.
                        if (((selectMode == 2) || checkClickable) && listener != null) {
                            listener.onImageClick(image, (showCamera) ? position - 1 : position);
                        } else {
                            toggleSelection(pictureHolder, image);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                pictureHolder.grayBg.setVisibility(View.GONE);
            } else {
                // Same camera offset as the image branch, applied to the videos list.
                final AlbumVideo video = videos.get((showCamera) ? position - 1 : position);
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                        .load(Uri.fromFile(new File(video.getPath())))
                        .centerCrop();

                thumbnailRequest.thumbnail(0.5f);
                ((RequestBuilder<Drawable>) thumbnailRequest
                        .dontAnimate())
                        .into(pictureHolder.picture);
                // Videos get the grey overlay and the duration text and never show a check icon.
                pictureHolder.grayBg.setVisibility(View.VISIBLE);
                pictureHolder.videoTimeLayout.setVisibility(View.VISIBLE);
                pictureHolder.videoTime.setText(video.getDuring());
                pictureHolder.check.setVisibility(View.GONE);

                pictureHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Reports the video path and its index within videos, with the camera tile
                        // already subtracted.
                        listener.onVideoClick(video.getPath(), (showCamera) ? position - 1 : position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType: 1 inflates the camera tile, any other value a
        // picture item.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_camera, parent, false);
            holder = new CameraViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_picture, parent, false);
            holder = new PictureViewHolder(view);
        }

        return holder;
    }

    public void setOnImageSelectChangedListener(OnImageSelectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the selection with the caller's list, redraws every item so checks and tints match,
     * then reports the new list.
     */
    public void setSelectedImages(List<AlbumImage> selectImages) {
        this.selectedImages = selectImages;
        this.notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(this.selectedImages);
        }
    }

    public void setVideos(List<AlbumVideo> videos) {
        this.videos = videos;
        this.notifyDataSetChanged();
    }

    /**
     * On the first call, images already flagged checked are appended to selectedImages and the
     * listener is told; later calls only swap the list and redraw.
     */
    public void setImages(List<AlbumImage> images) {
        this.images = images;
        if (firstLoad) {
            firstLoad = false;
            for (AlbumImage image : images) {
                if (image.isChecked()) {
                    selectedImages.add(image);
                }
            }
            if (listener != null) {
                listener.onSelectionChanged(selectedImages);
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Reads the current state from the check icon rather than from selectedImages, then updates
     * the list, the visuals and the listener in that order.
     */
    private void toggleSelection(PictureViewHolder pictureHolder, AlbumImage image) {

        boolean selected = pictureHolder.check.isSelected();

        // The cap only blocks adding: with maxCount 9 and 9 selected, selecting another shows the
        // toast and returns, while deselecting still works.
        if (selectedImages.size() >= maxCount && !selected) {
            Toast.makeText(context, context.getString(R.string.message_max_num, String.valueOf(maxCount)), Toast.LENGTH_LONG).show();
            return;
        }

        if (selected) {
            // Removes the first entry with the same path; the break is needed because continuing
            // the for-each after remove would throw ConcurrentModificationException.
            for (AlbumImage i : selectedImages) {
                if (i.getPath().equals(image.getPath())) {
                    selectedImages.remove(i);
                    break;
                }
            }
        } else {
            selectedImages.add(image);
        }

        // Flips the check and tint only after the list has been updated.
        setItemSelected(pictureHolder, !selected);

        if (listener != null) {
            listener.onSelectionChanged(selectedImages);
        }
    }

    /**
     * Matches by path, so an AlbumImage from another scan of the same file counts as selected.
     */
    public boolean isSelected(AlbumImage image) {
        for (AlbumImage i : selectedImages) {
            if (i.getPath().equals(image.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selected items get the image_overlay2 colour drawn over the picture with SRC_ATOP; a null
     * filter removes it.
     */
    public void setItemSelected(PictureViewHolder pictureHolder, boolean isSelected) {
        pictureHolder.check.setSelected(isSelected);

        if (isSelected) {
            pictureHolder.picture.setColorFilter(context.getResources().getColor(R.color.image_overlay2),
                    PorterDuff.Mode.SRC_ATOP);
        } else {
            pictureHolder.picture.setColorFilter(null);
        }
    }

    public interface OnImageSelectChangedListener {
        void onSelectionChanged(List<AlbumImage> selectedImages);

        void onImageClick(AlbumImage image, int position);

        void onVideoClick(String videoPath, int position);

        void onTakePhoto();

        void onTakeVideo();
    }

}
