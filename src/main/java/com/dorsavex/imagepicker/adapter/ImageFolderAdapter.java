/*
 * Shows album folders in a RecyclerView, one row per AlbumFolder, with the folder's first image as
 * a center-cropped thumbnail, its name, its image count and a selected mark. setFolders replaces
 * the data and redraws. A row click records that row as selectedPosition, redraws every row so
 * only that row shows the mark, and passes the folder name and image list to the registered
 * OnFolderClickListener.
 */
package com.dorsavex.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.imagepicker.R;
import com.dorsavex.imagepicker.model.AlbumFolder;
import com.dorsavex.imagepicker.model.AlbumImage;
import com.milania.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.FolderViewHolder> {

    private Context context;
    private List<AlbumFolder> folders;
    private OnFolderClickListener onItemClickListener;
    /**
     * Adapter position of the row that shows the selected icon; starts at 0, the first folder.
     */
    private int selectedPosition;

    public ImageFolderAdapter(Context context) {
        this.folders = new ArrayList<>();
        this.selectedPosition = 0;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    public void setOnItemClickListener(OnFolderClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    /**
     * Keeps the caller's list itself and redraws every row; selectedPosition is left unchanged.
     */
    public void setFolders(List<AlbumFolder> folders) {
        this.folders = folders;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, final int position) {
        final AlbumFolder folder = folders.get(position);
        // The thumbnail request runs only when StringUtils.isEmpty does not report the image list
        // empty; the grey placeholder colour shows while loading and on error.
        if (folder != null && !StringUtils.isEmpty(folder.getImages())) {
            Glide.with(context).load(new File(folder.getImages().get(0).getPath()))
                    .placeholder(R.color.grey_placeholder)
                    .error(R.color.grey_placeholder)
                    .centerCrop()
                    .into(holder.firstImage);
        }

        holder.folderName.setText(folder.getName());
        // Fills the num_postfix format with the image list size, so a folder of 12 images is
        // passed "12".
        holder.imageNum.setText(context.getString(R.string.num_postfix, String.valueOf(folder.getImages().size())));
        holder.selectedIcon.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Selection moves and the listener fires only when a listener is set; the
                // analytics helper records the click either way.
                if (onItemClickListener != null) {
                    // position is the one captured at bind time; the full redraw after it hides
                    // the mark on the previously selected row.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    onItemClickListener.onFolderSelected(folder.getName(), folder.getImages());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView firstImage, selectedIcon;
        TextView folderName, imageNum;
        View container;

        public FolderViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            firstImage = (ImageView) itemView.findViewById(R.id.first_image);
            folderName = (TextView) itemView.findViewById(R.id.folder_name);
            imageNum = (TextView) itemView.findViewById(R.id.image_num);
            selectedIcon = (ImageView) itemView.findViewById(R.id.is_selected);
        }
    }

    public interface OnFolderClickListener {
        void onFolderSelected(String folderName, List<AlbumImage> images);
    }

}
