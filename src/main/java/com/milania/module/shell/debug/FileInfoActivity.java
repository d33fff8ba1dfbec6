/*
 * Loads the whole file named by the launch intent into one string through IoUtil and puts it into
 * the single TextView of the debug layout.
 */
package com.milania.module.shell.debug;

import android.os.Bundle;
import android.widget.TextView;

import com.milania.common.base.BaseActivity;
import com.milania.module.shell.R;
import com.milania.utils.IoUtil;

import java.io.File;

/**
 * Debug viewer that shows the text of the file given as "file_path".
 */
public class FileInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_info);

        TextView infoText = findViewById(R.id.tv_debug_fileinfo);
        // The path is read and the file loaded once, in onCreate, so the text does not follow
        // later changes to the file.
        infoText.setText(IoUtil.readFileToString(new File(getIntent().getStringExtra("file_path"))));
    }
}
