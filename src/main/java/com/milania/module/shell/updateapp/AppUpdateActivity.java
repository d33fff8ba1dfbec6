/*
 * Holds the launch parameters in public fields that the injector fills, and passes them to an
 * AppUpdater. The screen then lives exactly as long as that dialog does: dismissing the dialog
 * finishes the activity.
 */
package com.milania.module.shell.updateapp;

import android.os.Bundle;

import com.milania.common.base.BaseActivity;

/**
 * The update offer that apponly_updateapp.html opens: a see-through screen under the dialog of
 * {@link AppUpdater}, closed when that dialog is dismissed. Launch parameters: newVersion,
 * comments, download_url and force_update ("1" for an update that can't be put off).
 */
public class AppUpdateActivity extends BaseActivity {
    public String newVersion;
    public String comments;
    public String downloadUrl;
    public boolean forceUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpdater updater = new AppUpdater(this, newVersion, comments, downloadUrl, forceUpdate);
        // The listener is attached before the dialog shows, so every dismiss also closes the
        // see-through screen.
        updater.setOnDismissListener(dialog -> finish());
        updater.showDialog();
    }
}
