/*
 * Loads media folders off the main thread and finds which previously selected files are still
 * present. doInBackground asks the AlbumLoader for images, videos or both, according to mode. It
 * then compares selectedFiles with the first returned folder and marks each match as checked.
 * onPostExecute passes the folders and the matched files to the listener on the main thread.
 */
package com.dorsavex.module.picker.app.picker.album;

import android.os.AsyncTask;

import com.dorsavex.module.picker.bean.AlbumFile;
import com.dorsavex.module.picker.bean.AlbumFolder;

import java.util.LinkedList;
import java.util.List;

public class AlbumLoadTask extends AsyncTask<Void, Void, AlbumLoadTask.Result> {

    private AlbumLoader loader;
    private OnAlbumsLoadedListener listener;

    /**
     * Selects the scan in doInBackground; any value other than 1, 2 or 3 makes the background work
     * throw an AssertionError.
     */
    private int mode;
    /**
     * May be null or empty, in which case no matching is done and the listener receives an empty
     * checked list.
     */
    private List<AlbumFile> selectedFiles;

    /**
     * Bundles both lists so that the single AsyncTask result can carry them to onPostExecute.
     */
    static class Result {
        private List<AlbumFolder> folders;
        private List<AlbumFile> files;
    }

    public AlbumLoadTask(int mode, List<AlbumFile> selectedFiles, AlbumLoader loader,
                         OnAlbumsLoadedListener listener) {
        this.mode = mode;
        this.selectedFiles = selectedFiles;
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    protected AlbumLoadTask.Result doInBackground(Void... params) {
        List<AlbumFolder> allAlbumFolderList;
        // 1: images, 2: videos, 3: images and videos
        switch (mode) {
            case 1:
                allAlbumFolderList = loader.getAllImage();
                break;
            case 2:
                allAlbumFolderList = loader.getAllVideo();
                break;
            case 3:
                allAlbumFolderList = loader.getAllMedia();
                break;
            default:
                throw new AssertionError("This should not be the case.");
        }

        List<AlbumFile> checkedList = new LinkedList<>();
        if (null != selectedFiles && !selectedFiles.isEmpty()) {
            // Index 0 is the aggregate folder, which each loader method adds first even when the
            // scan finds nothing. It holds every scanned file, and the same AlbumFile instances
            // sit in the bucket folders, so setChecked here also shows in those folders.
            List<AlbumFile> albumFileList = allAlbumFolderList.get(0).getAlbumFileList();
            if (!albumFileList.isEmpty()) {
                // Matching relies on AlbumFile.equals. checkedList follows the order of
                // selectedFiles, and one item is added once for each selected entry equal to it.
                for (AlbumFile albumFile : selectedFiles) {
                    for (AlbumFile item : albumFileList) {
                        if (albumFile.equals(item)) {
                            item.setChecked(true);
                            checkedList.add(item);
                        }
                    }
                }
            }
        }

        Result result = new Result();
        result.folders = allAlbumFolderList;
        result.files = checkedList;
        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        listener.onAlbumsLoaded(result.folders, result.files);
    }

    public interface OnAlbumsLoadedListener {
        void onAlbumsLoaded(List<AlbumFolder> albumFolders, List<AlbumFile> checkedFile);
    }
}
