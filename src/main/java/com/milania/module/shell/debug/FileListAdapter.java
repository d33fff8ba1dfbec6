/*
 * Adapter for rows in the debug file browser. A directory row opens another FileListActivity on
 * that directory's path and leaves the second text line empty. A file row opens FileInfoActivity
 * on the file's path and shows its formatted size. Recycled rows keep a ViewHolder in their tag.
 */
package com.milania.module.shell.debug;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.module.shell.R;
import com.milania.utils.CacheUtils;

import java.io.File;
import java.util.List;

public class FileListAdapter extends ArrayAdapter<File> {
    LayoutInflater inflater;
    Context context;

    public FileListAdapter(Context context, List<File> fileList) {
        super(context, 0, fileList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only for a new row; recycled rows reuse the holder already stored in
        // the tag.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_file, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_debug_file_type);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final File file = getItem(position);
        // Both branches set the icon, click listener and second text, so a recycled row never
        // keeps the target or size of the file it showed before.
        if (file.isDirectory()) {
            holder.icon.setImageResource(R.mipmap.yit_shell_icon_filedir);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, FileListActivity.class);
                    intent.putExtra("dir_path", file.getPath());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.dateView.setText("");
        } else {
            holder.icon.setImageResource(R.mipmap.yit_shell_icon_file);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, FileInfoActivity.class);
                    intent.putExtra("file_path", file.getPath());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The size comes from CacheUtils.getDirSize called on a plain file, is formatted by
            // formatSize and is shown in dateView.
            holder.dateView.setText(CacheUtils.formatSize(CacheUtils.getDirSize(file)));
        }


        holder.titleView.setText(file.getName());
        return convertView;
    }

    /**
     * Holds the three row views found once when the row is inflated.
     */
    class ViewHolder {
        ImageView icon;
        TextView titleView;
        TextView dateView;
    }
}
