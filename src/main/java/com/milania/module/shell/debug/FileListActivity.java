/*
 * Picks a folder from the launch intent, lists its entries once in onCreate and hands them to
 * FileListAdapter, which fills the ListView. The adapter gets a mutable ArrayList built from the
 * array that listFiles returned.
 */
package com.milania.module.shell.debug;

import android.os.Bundle;
import android.widget.ListView;

import com.milania.common.base.BaseActivity;
import com.milania.module.shell.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Debug file browser: lists the folder given as "dir_path", or the app's data folder without it.
 */
public class FileListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);

        String dirPath = getIntent().getStringExtra("dir_path");
        // Only a missing extra selects the app's data folder; any string that is given, even an
        // empty one, is used as the path.
        File dir = new File(dirPath == null ? getApplicationInfo().dataDir : dirPath);
        // listFiles gives null for an unreadable folder, which shows as an empty list.
        File[] files = dir.listFiles();
        List<File> fileList = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));

        ListView listView = findViewById(R.id.lv_list);
        // Entries keep the order that listFiles returned, and File.listFiles does not promise any
        // order.
        listView.setAdapter(new FileListAdapter(this, fileList));
    }
}
