/*
 * Contract for showing a poster share from an activity, given a media id, schema, width and
 * height.
 */
package com.milania.common.callback;

import androidx.appcompat.app.AppCompatActivity;

public interface PosterShareLauncher {
    void showPosterShare(AppCompatActivity activity, int mediaId, String schema, int width, int height);
}
