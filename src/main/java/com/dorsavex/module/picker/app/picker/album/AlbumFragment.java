/*
 * Lists device media by folder in a four-column grid, with a folder list that toggles over it.
 * initData turns the arguments into mode, imageLimit and a preselected list of paths. initView
 * builds both lists and starts AlbumLoadTask on the thread pool; its callback fills folders and
 * checked and then shows the first folder. checked is the ordered selection: its order numbers the
 * grid badges and is the order passed to PickerLauncher.publishImages. files always refers to the
 * shown folder's own list, which both showFolder and onFileClick work from.
 */
package com.dorsavex.module.picker.app.picker.album;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorsavex.module.picker.R;
import com.dorsavex.module.picker.api.BaseFragment;
import com.dorsavex.module.picker.app.picker.BackPressHandler;
import com.dorsavex.module.picker.bean.AlbumFile;
import com.dorsavex.module.picker.bean.AlbumFolder;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.picker.util.PickerLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album page of the media picker: the device's photos and videos by folder. Photos are picked
 * up to imageLimit and go on with "next"; a tapped video goes on at once. imageOnly, or a filter
 * or media type of photos or of videos, narrows what is listed.
 */
public class AlbumFragment extends BaseFragment implements BackPressHandler {
    /**
     * Stays at 9 unless the "imageLimit" argument is given.
     */
    private int imageLimit = 9;
    /**
     * Kind code handed to AlbumLoadTask: initData sets 1 for photos and 2 for videos, and
     * otherwise it stays 3.
     */
    private int mode = 3;
    /**
     * Path-only AlbumFiles built from the incoming MediaFiles and handed to the load task.
     */
    private final List<AlbumFile> preselected = new ArrayList<>();

    private final List<AlbumFolder> folders = new ArrayList<>();
    /**
     * Not final, because showFolder points it at whichever folder's list is shown.
     */
    private List<AlbumFile> files = new ArrayList<>();
    /**
     * Ordered by when each file was checked; badge numbers and the published list both follow this
     * order.
     */
    private final ArrayList<AlbumFile> checked = new ArrayList<>();

    private TextView titleText;
    private TextView emptyText;
    private TextView selectText;
    private TextView nextText;
    private RecyclerView fileList;
    private RecyclerView folderList;

    @Override
    protected int getContentView() {
        return R.layout.fragment_picker_album;
    }

    @Override
    protected void initData(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        // The current value is the fallback, so a missing key keeps 9.
        imageLimit = arguments.getInt("imageLimit", imageLimit);
        String filter = arguments.getString("filter");
        String mediaType = arguments.getString("mediaType");
        // Photos are tested first, so arguments that match both kinds give mode 1.
        if (arguments.getBoolean("imageOnly") || isKind(filter, mediaType, "PHOTO", "IMAGE")) {
            mode = 1;
        } else if (isKind(filter, mediaType, "VIDEO", "VIDEO")) {
            mode = 2;
        }
        ArrayList<MediaFile> picked = arguments.getParcelableArrayList("mediaFiles");
        if (picked != null) {
            for (MediaFile file : picked) {
                // Only the path is set, and the path is all that AlbumFile.equals compares.
                AlbumFile albumFile = new AlbumFile();
                albumFile.setFilePath(file.getPath());
                preselected.add(albumFile);
            }
        }
    }

    /**
     * Matches either argument case-insensitively; equalsIgnoreCase(null) is false, so absent
     * arguments match nothing. For example, mediaType "photo" or filter "image" both give mode 1.
     */
    private static boolean isKind(String filter, String mediaType, String type, String filterKind) {
        return type.equalsIgnoreCase(mediaType) || filterKind.equalsIgnoreCase(filter);
    }

    @Override
    protected void initView(@NonNull View rootView) {
        titleText = rootView.findViewById(R.id.tv_album_title);
        emptyText = rootView.findViewById(R.id.tv_album_empty);
        selectText = rootView.findViewById(R.id.tv_album_select);
        nextText = rootView.findViewById(R.id.tv_album_next);
        fileList = rootView.findViewById(R.id.rv_album_file);
        folderList = rootView.findViewById(R.id.rv_album_folder);
        fileList.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        fileList.setAdapter(new FileAdapter());
        folderList.setLayoutManager(new LinearLayoutManager(hostActivity));
        folderList.setAdapter(new FolderAdapter());
        // Video mode hides the count and the next button, since a tapped video is published at
        // once.
        rootView.findViewById(R.id.ll_album_select).setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        // Shows a count of zero and disables next before the load finishes.
        updateSelection();

        AlbumLoader loader = new AlbumLoader(hostActivity, null, null, null, false);
        // The callback replaces folders but appends to checked, and it shows folder 0 first.
        new AlbumLoadTask(mode, preselected, loader, (albumFolders, checkedFiles) -> {
            folders.clear();
            folders.addAll(albumFolders);
            checked.addAll(checkedFiles);
            showFolder(folders.get(0));
            folderList.getAdapter().notifyDataSetChanged();
            updateSelection();
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void setListeners() {
        View view = getView();
        view.findViewById(R.id.iv_album_close).setOnClickListener(v -> hostActivity.finish());
        // The title toggles the folder list over the grid.
        view.findViewById(R.id.ll_album_title).setOnClickListener(v ->
                folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        nextText.setOnClickListener(v -> {
            // Guards even though updateSelection disables the button while nothing is checked.
            if (checked.isEmpty()) {
                return;
            }
            ArrayList<MediaFile> picked = new ArrayList<>();
            for (AlbumFile file : checked) {
                picked.add(toMediaFile(file));
            }
            // Publishes every checked photo in check order.
            PickerLauncher.publishImages(hostActivity, picked);
        });
    }

    /**
     * Copies path, width and height only; id, cover and videoPath stay null.
     */
    private static MediaFile toMediaFile(AlbumFile file) {
        MediaFile mediaFile = new MediaFile();
        mediaFile.setPath(file.getFilePath());
        mediaFile.setWidth(file.getWidth());
        mediaFile.setHeight(file.getHeight());
        return mediaFile;
    }

    private void showFolder(AlbumFolder folder) {
        titleText.setText(folder.getName());
        // The adapter now reads the folder's own list, with no copy made.
        files = folder.getAlbumFileList();
        emptyText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        fileList.getAdapter().notifyDataSetChanged();
        // Choosing a folder also closes the folder list.
        folderList.setVisibility(View.GONE);
    }

    private void updateSelection() {
        // With 3 checked and a limit of 9, the string is formatted with 3 and 9.
        selectText.setText(getString(R.string.picker_album_selected, checked.size(), imageLimit));
        nextText.setEnabled(!checked.isEmpty());
    }

    private void onFileClick(AlbumFile file) {
        // Disabled files, drawn at 40% alpha, ignore taps.
        if (!file.isEnabled()) {
            return;
        }
        // Media type 2 is a video: it is published alone, with its own path as cover, and the
        // checked photos are neither used nor changed.
        if (file.getMediaType() == 2) {
            MediaFile video = toMediaFile(file);
            video.setVideoPath(file.getFilePath());
            video.setCover(file.getFilePath());
            ArrayList<MediaFile> picked = new ArrayList<>();
            picked.add(video);
            PickerLauncher.publishVideos(hostActivity, picked);
            return;
        }
        // Unchecking is tested first, so it still works at the limit; remove finds the file by
        // path.
        if (file.isChecked()) {
            file.setChecked(false);
            checked.remove(file);
        } else if (checked.size() >= imageLimit) {
            showToast(getString(R.string.picker_album_limit, imageLimit));
            return;
        } else {
            file.setChecked(true);
            checked.add(file);
        }
        // Rebinds the whole grid because removing one file shifts the badge numbers of the files
        // after it; removing #1 of three makes the old #2 show 1.
        fileList.getAdapter().notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Closes the folder list first when it is open.
     */
    @Override
    public boolean onBackPressed() {
        // The null check covers a back press that arrives before initView.
        if (folderList != null && folderList.getVisibility() == View.VISIBLE) {
            folderList.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * A bare holder; both adapters look up the child views on every bind.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private class FileAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_album_file, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AlbumFile file = files.get(position);
            View item = holder.itemView;
            Glide.with(item).load(new File(file.getFilePath())).centerCrop()
                    .into((ImageView) item.findViewById(R.id.iv_album_file_thumb));
            TextView check = item.findViewById(R.id.tv_album_file_check);
            check.setSelected(file.isChecked());
            // The badge is the file's position in checked plus one, so the third photo checked
            // shows 3.
            check.setText(file.isChecked() ? String.valueOf(checked.indexOf(file) + 1) : "");
            // Videos get no check box and show their duration instead.
            item.findViewById(R.id.fl_album_file_check).setVisibility(file.getMediaType() == 2 ? View.GONE : View.VISIBLE);
            TextView duration = item.findViewById(R.id.tv_album_file_duration);
            duration.setVisibility(file.getMediaType() == 2 ? View.VISIBLE : View.GONE);
            if (file.getMediaType() == 2) {
                duration.setText(PickerLauncher.formatDuration(file.getDuration()));
            }
            item.setAlpha(file.isEnabled() ? 1f : 0.4f);
            // Each bind sets a fresh listener bound to this position's file.
            item.setOnClickListener(v -> onFileClick(file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    private class FolderAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_album_folder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AlbumFolder folder = folders.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_album_folder_title)).setText(folder.getName());
            ((TextView) item.findViewById(R.id.tv_album_folder_count)).setText(String.valueOf(folder.getAlbumFileList().size()));
            // An empty folder loads no cover image.
            if (!folder.getAlbumFileList().isEmpty()) {
                Glide.with(item).load(new File(folder.getAlbumFileList().get(0).getFilePath())).centerCrop()
                        .into((ImageView) item.findViewById(R.id.iv_album_folder_thumb));
            }
            // showFolder both switches the grid and closes this list.
            item.setOnClickListener(v -> showFolder(folder));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }
}
