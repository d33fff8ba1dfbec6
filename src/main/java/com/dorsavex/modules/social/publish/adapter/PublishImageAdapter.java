/*
 * Drives the media strip of the publish screen and keeps the adapter's list in step with the
 * activity's draft. setMediaList rebuilds the list from the real media plus an "add" placeholder
 * entry. Each click handler edits activity.draft first, then calls setMediaList and
 * notifyDataSetChanged so every row rebinds. Image mode allows up to nine pictures with the
 * placeholder at the end, while video mode shows the picked video, whose local items open an edit
 * dialog. getData returns the list without the placeholder for code that needs only real media.
 */
package com.dorsavex.modules.social.publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.module.picker.util.PickerLauncher;
import com.dorsavex.module.picker.api.CallbackHolder;
import com.dorsavex.module.picker.api.CallbackRegistry;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.social.R;
import com.dorsavex.modules.social.publish.PublishActivity;
import com.dorsavex.modules.social.publish.bean.PublishDraft;
import com.dorsavex.modules.social.publish.dialog.OptMediaDialog;
import com.dorsavex.modules.social.publish.widget.sheet.SheetImageActivity;
import com.milania.common.adapter.RecyclerSingleAdapter;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.ToastUtils;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends RecyclerSingleAdapter<MediaFile> {

    private PublishActivity activity;
    private String mediaType;

    public PublishImageAdapter(PublishActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Drops any existing placeholders, then appends one only in image mode with fewer than nine
     * real items, so three images give four rows and nine give nine. An empty input yields just
     * the placeholder, whatever the type. The activity is told the row count, placeholder
     * included.
     */
    public void setMediaList(List<MediaFile> mediaFiles, String mediaType) {

        // placeholder entry rendered as the add button
        MediaFile addTag = new MediaFile();
        addTag.setPath("add");
        List<MediaFile> retList = new ArrayList<>();
        this.mediaType = mediaType;
        if (StringUtils.isEmpty(mediaFiles)) {
            retList.add(addTag);
        } else {
            for (MediaFile l : mediaFiles) {
                if (!"add".equals(l.getPath()))
                    retList.add(l);
            }
            if ("IMAGE".equalsIgnoreCase(mediaType) && retList.size() < 9) {
                retList.add(addTag);
            }
        }

        dataList = retList;
        activity.setMediaCount(dataList.size());
    }

    /**
     * Returns a copy of the rows minus the placeholder, which is never null and is empty when
     * there are no rows.
     */
    @NonNull
    public List<MediaFile> getData() {
        List<MediaFile> itemData = getItemData();
        List<MediaFile> retList = new ArrayList<>();
        if (!StringUtils.isEmpty(itemData)) {
            for (MediaFile l : itemData) {
                if (!"add".equals(l.getPath()))
                    retList.add(l);
            }
        }
        return retList;
    }

    @Override
    public View createItemView(ViewGroup parent, int layoutResId) {
        return inflater.inflate(R.layout.item_social_publish_image, parent, false);
    }

    /**
     * The first row gets 15 dp left and 10 dp right, the last row 15 dp right and the others 10 dp
     * right. Left margins of the other rows are not set here, and a lone row counts as first.
     */
    private void setItemMargin(RecyclerHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getItemView().getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(15.0F);
            layoutParams.rightMargin = DisplayUtils.dpToPx(10.0F);
        } else {
            if (position == getItemCount() - 1) {
                layoutParams.rightMargin = DisplayUtils.dpToPx(15.0F);
            } else {
                layoutParams.rightMargin = DisplayUtils.dpToPx(10.0F);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        setItemMargin(holder, position);
        // Placeholder rows hide the delete button and the tip. In image mode a row opens its photo
        // and deletes by position. In video mode a row shows the cover with the tip and opens the
        // edit dialog.
        MediaFile mediaFile = getItemData().get(position);
        if ("add".equals(mediaFile.getPath())) {
            holder.getView(R.id.iv_publish_image_delete).setVisibility(View.GONE);
            holder.getView(R.id.tv_publish_tip).setVisibility(View.GONE);
            bindAddButton(((ImageView) holder.getView(R.id.iv_publish_image_thumb)), (ImageView) holder.getView(R.id.iv_publish_image_delete));
        } else if (!isVideoMode()) {
            bindImageItem(mediaFile, ((ImageView) holder.getView(R.id.iv_publish_image_thumb)));
            bindVideoDeleteAction(holder.getView(R.id.iv_publish_image_delete), position);
            holder.getView(R.id.iv_publish_image_delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_publish_tip).setVisibility(View.GONE);
        } else if (isVideoMode()) {
            bindVideoItem(mediaFile, ((ImageView) holder.getView(R.id.iv_publish_image_thumb)), (TextView) holder.getView(R.id.tv_publish_tip));
            bindImageDeleteAction(holder.getView(R.id.iv_publish_image_delete), position);
            holder.getView(R.id.iv_publish_image_delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_publish_tip).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter's list is cleared and rebuilt from that now-empty list, so after a delete in
     * video mode only the add placeholder remains.
     */
    private void bindImageDeleteAction(View removeBtn, int position) {
        removeBtn.setVisibility(View.VISIBLE);
        removeBtn.setOnClickListener((view) -> {
            activity.draft.medias.remove(position);
            getItemData().clear();
            setMediaList(getItemData(), mediaType);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Removes the draft item at the bound position and rebuilds the list from the draft. This
     * relies on draft.medias following the adapter's order, which holds while the placeholder
     * stays last. notifyDataSetChanged rebinds every row, so the captured positions are refreshed.
     */
    private void bindVideoDeleteAction(View removeBtn, int position) {
        removeBtn.setVisibility(View.VISIBLE);
        removeBtn.setOnClickListener((view) -> {
            activity.draft.medias.remove(position);
            PublishDraft draft = activity.draft;
            setMediaList(draft.medias, draft.mediaType);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Counts as video if either the adapter's last media type or the draft's type says so,
     * ignoring case.
     */
    private boolean isVideoMode() {
        return "VIDEO".equalsIgnoreCase(mediaType) || "VIDEO".equalsIgnoreCase(activity.draft.mediaType);
    }

    private void bindVideoItem(MediaFile mediaFile, ImageView iv, TextView tvTip) {
        if (TextUtils.equals("add", mediaFile.getPath())) {
            ImageLoader.loadResourceImage(iv, R.drawable.yit_social_add);
        } else {
            ImageLoader.loadImageSafe(iv, mediaFile.getCover());
        }
        iv.setOnClickListener((view) -> {
            String path = mediaFile.getPath() == null ? "" : mediaFile.getPath();
            String videoPath = mediaFile.getVideoPath() == null ? "" : mediaFile.getVideoPath();
            String videoCover = mediaFile.getCover() != null ? mediaFile.getCover() : "";
            // remote media can no longer be edited
            if (!path.startsWith("http") && !videoPath.startsWith("http") && !videoCover.startsWith("http")) {
                // Clears the picker callbacks already registered before opening the dialog, and
                // both of the dialog's result callbacks go to onMediaPicked.
                CallbackRegistry.getInstance().clearAll();
                OptMediaDialog.newInstance(mediaFile, mediaType, (ignoreType, medias) -> {
                    onMediaPicked(medias);
                }, (ignoreType, medias) -> {
                    onMediaPicked(medias);
                }).show(activity.getSupportFragmentManager(), "OptMediaDialog");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                ToastUtils.showToastApp("不能再编辑视频了哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The tip text forwards its click to the thumbnail, so both open the same dialog or show
        // the same toast.
        tvTip.setOnClickListener((view) -> {
            iv.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Accepts exactly one result, which becomes both the draft's cover and its only media. The
     * list is rebuilt in video mode, so no placeholder is added. Null, empty or multiple results
     * change nothing.
     */
    private void onMediaPicked(ArrayList<MediaFile> medias) {
        if (medias != null && medias.size() == 1) {
            activity.draft.videoCover = medias.get(0);
            activity.draft.medias = medias;
            setMediaList(medias, "VIDEO");
            notifyDataSetChanged();
        }
    }

    private void bindImageItem(MediaFile mediaFile, ImageView iv) {
        ImageLoader.loadImageSafe(iv, mediaFile.getPath());
        iv.setOnClickListener((view) -> {
            // Snapshots the real items into the draft before opening. More than one item goes to
            // the sheet browser, and a single one goes to the picker's preview.
            activity.draft.medias = (ArrayList<MediaFile>) getData();
            if (activity.draft.medias.size() > 1) {
                SheetImageActivity.start(activity, activity.draft.medias);
            } else {
                PickerLauncher.previewPhotosWithFlag(activity, activity.draft.medias, true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void bindAddButton(ImageView addBtn, ImageView removeBtn) {
        ImageLoader.loadResourceImage(addBtn, R.drawable.yit_social_add);
        addBtn.setOnClickListener((view) -> {
            CallbackRegistry.getInstance().clearAll();
            // size counts real items only, and each pick is limited to 9 - size, so with three
            // images the picker may return six more.
            int size = getData().size();
            // False with no real items, or with one item when the draft's first entry is the
            // placeholder; then the typed picker is opened with an empty type. Otherwise the plain
            // picker is opened with both flags true.
            boolean singleMediaType = size != 0 && (size != 1 || !"add".equals(activity.draft.medias.get(0).getPath()));
            if (singleMediaType) {
                PickerLauncher.launchMediaPicker(activity, singleMediaType, singleMediaType, 9 - size);
            } else {
                PickerLauncher.launchMediaPickerWithType(activity, singleMediaType, singleMediaType, 9 - size, "");
            }
            // The callback appends the new picks after the existing real items. It sets the
            // draft's media type and the rebuilt list's mode from the result type.
            CallbackHolder.setCallback((ignoreType, medias) -> {
                activity.draft.medias = (ArrayList<MediaFile>) getData();
                ArrayList<MediaFile> list = new ArrayList<>();
                list.addAll(activity.draft.medias);
                list.addAll(medias);
                activity.draft.mediaType = ignoreType;
                activity.draft.medias = list;
                setMediaList(list, ignoreType);
                notifyDataSetChanged();
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        removeBtn.setVisibility(View.GONE);
    }

}
