/*
 * Runs the image picker screen. onCreate wires a four-column image grid, an album list that opens
 * over it and a done button, then starts a background scan of the media store whose albums fill
 * both lists, with the first album shown. Picks reach the activity through the adapter's listener,
 * which updates the done button. The done button, a single tap when only one image is allowed, or
 * a camera shot all end in finishWith, which either returns the local paths at once or first hands
 * them to the uploader and returns its result.
 */
package com.dorsavex.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.imagepicker.adapter.ImageFolderAdapter;
import com.dorsavex.imagepicker.adapter.ImageListAdapter;
import com.dorsavex.imagepicker.model.AlbumFolder;
import com.dorsavex.imagepicker.model.AlbumImage;
import com.dorsavex.imagepicker.scan.MediaScanTask;
import com.dorsavex.imagepicker.transfer.ImageListFetcher;
import com.milania.common.base.BaseActivity;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image picker that image_picker.html opens (see ImagePickerUtil): a grid of the device's
 * images by album, picking up to imageCount of them. The picked paths, or with isUploadImage the
 * uploaded images' URLs, go back to the caller as "outputList". Type 3 opens the camera at once.
 */
public class ImagePickerActivity extends BaseActivity implements ImageListAdapter.OnImageSelectChangedListener {
    private static final int REQUEST_CAMERA = 1;

    /**
     * Defaults to 2; only the value 3 changes what onCreate and the camera result do.
     */
    public int type = 2;
    public boolean isUploadImage;
    public String uploadType;
    /**
     * Read when onCreate builds the adapter, in the done label and in the single-tap check, so it
     * must hold its final value before onCreate runs.
     */
    public int imageCount = 9;
    /**
     * A JSON array, parsed into a list and handed to the media scan; a blank value gives an empty
     * list.
     */
    public String mCheckedImages;

    private ImageListAdapter imageAdapter;
    private ImageFolderAdapter folderAdapter;
    private TextView doneText;
    private TextView albumName;
    private View folderLayout;
    /**
     * The file the camera was told to write; onActivityResult checks it for content.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        doneText = findViewById(R.id.done_text);
        albumName = findViewById(R.id.album_name);
        folderLayout = findViewById(R.id.folder_layout);

        RecyclerView grid = findViewById(R.id.recycler);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageListAdapter(this, imageCount, 1, true, true, true);
        imageAdapter.setOnImageSelectChangedListener(this);
        grid.setAdapter(imageAdapter);

        RecyclerView folders = findViewById(R.id.folder_list);
        folders.setLayoutManager(new LinearLayoutManager(this));
        folderAdapter = new ImageFolderAdapter(this);
        folderAdapter.setOnItemClickListener(new ImageFolderAdapter.OnFolderClickListener() {
            @Override
            public void onFolderSelected(String folderName, List<AlbumImage> images) {
                albumName.setText(folderName);
                imageAdapter.setImages(images);
                folderLayout.setVisibility(View.GONE);
            }
        });
        folders.setAdapter(folderAdapter);

        // Tapping the album name toggles the album list; tapping its backdrop or picking an album
        // closes it.
        albumName.setOnClickListener(v -> folderLayout.setVisibility(folderLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        folderLayout.setOnClickListener(v -> folderLayout.setVisibility(View.GONE));
        doneText.setOnClickListener(v -> finishWith(pathsOf(imageAdapter.getSelectedImages())));

        // Type 3 launches the camera at once, and the scan below still runs behind it.
        if (type == 3) {
            onTakePhoto();
        }
        scanImages();
    }

    @SuppressWarnings("unchecked")
    private void scanImages() {
        List<String> checked = StringUtils.isBlank(mCheckedImages) ? new ArrayList<>()
                : (List<String>) GsonUtil.fromJson(mCheckedImages, ArrayList.class);
        new MediaScanTask(new MediaScanTask.ScanCallback() {
            @Override
            public void onScanFinished(List<?> medias) {
                // The task reports a list of any type, which is taken here as albums; an empty
                // scan leaves the grid and the album name as they were.
                List<AlbumFolder> albums = (List<AlbumFolder>) medias;
                folderAdapter.setFolders(albums);
                if (!albums.isEmpty()) {
                    albumName.setText(albums.get(0).getName());
                    imageAdapter.setImages(albums.get(0).getImages());
                }
            }
        }, new ArrayList<>(), true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, checked);
    }

    private static ArrayList<String> pathsOf(List<AlbumImage> images) {
        ArrayList<String> paths = new ArrayList<>();
        for (AlbumImage image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    /**
     * Hands the paths back, uploaded first when the caller asks for URLs.
     */
    private void finishWith(ArrayList<String> paths) {
        // With nothing picked, the method returns nothing and keeps the screen open.
        if (paths.isEmpty()) {
            return;
        }
        if (!isUploadImage) {
            setResult(RESULT_OK, new Intent().putExtra("outputList", paths));
            finish();
            return;
        }
        // Disabled during the upload so a second tap cannot start another one; only an empty
        // result enables it again.
        doneText.setEnabled(false);
        ImageListFetcher.fetchList(paths, new ImageListFetcher.ResultCallback() {
            @Override
            public void onLoaded(List<String> result) {
                // Copied into an ArrayList so the extra has the same type as the one in the branch
                // without upload.
                setResult(RESULT_OK, new Intent().putExtra("outputList", new ArrayList<>(result)));
                finish();
            }

            @Override
            public void onEmpty() {
                doneText.setEnabled(true);
                Toast.makeText(ImagePickerActivity.this, R.string.upload_image_failed, Toast.LENGTH_SHORT).show();
            }
        }, uploadType);
    }

    @Override
    public void onSelectionChanged(List<AlbumImage> selectedImages) {
        // Shows the count against the limit, for example 2 picked of 9, and enables done only when
        // at least one image is picked.
        doneText.setText(getString(R.string.picker_done_count, selectedImages.size(), imageCount));
        doneText.setEnabled(!selectedImages.isEmpty());
    }

    @Override
    public void onImageClick(AlbumImage image, int position) {
        ArrayList<String> one = new ArrayList<>();
        one.add(image.getPath());
        // A tap returns at once only when a single image is allowed; otherwise the tap returns
        // nothing here.
        if (imageCount == 1) {
            finishWith(one);
        }
    }

    @Override
    public void onVideoClick(String videoPath, int position) {
    }

    @Override
    public void onTakePhoto() {
        // Named by the current time so each shot gets its own file, placed in the external cache
        // when there is one and in the internal cache otherwise.
        cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onTakeVideo() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A shot counts only if the file was written with some bytes; it then goes through
        // finishWith like a pick.
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(cameraFile.getAbsolutePath());
            finishWith(paths);
        } else if (type == 3) {
            finish();
        }
    }
}
