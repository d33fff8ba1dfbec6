/*
 * List adapter for the environment-switch dialog in DebugActivity. Each item is a String array:
 * element 0 is shown as the web host and element 1 as the service host, so every entry needs at
 * least two elements. The row at EnvConfig.envIndex shows a marker. Tapping a row asks for
 * confirmation, then clears the cache, stores the new index, wipes the device credentials and
 * restarts to the home screen.
 */
package com.milania.module.shell.debug;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.CacheCleaner;
import com.milania.common.widgets.YitIconTextView;
import com.milania.module.shell.R;
import com.milania.module.shell.home.HomeTabActivity;
import com.milania.module.shell.home.HomeTabArtActivity;
import com.milania.utils.app.DeviceIdentity;

import java.util.List;

public class EnvListAdapter extends ArrayAdapter<String[]> {

    private LayoutInflater inflater;
    /**
     * Used to show and dismiss the confirm dialog, and to start the home screen and finish during
     * a restart.
     */
    private BaseActivity activity;

    public EnvListAdapter(BaseActivity activity, List<String[]> urlList) {
        super(activity, 0, urlList);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EnvViewHolder holder;
        // Inflated rows keep their holder in the view tag, so the view lookups happen only once
        // per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.yit_shell_item_debug_url, null);
            holder = new EnvViewHolder();
            holder.webText = (TextView) convertView.findViewById(R.id.tv_web);
            holder.serText = (TextView) convertView.findViewById(R.id.tv_ser);
            holder.selectedIcon = (YitIconTextView) convertView.findViewById(R.id.wgt_sel);

            convertView.setTag(holder);
        } else {
            holder = (EnvViewHolder) convertView.getTag();
        }

        final String[] item = getItem(position);
        holder.webText.setText("网页：" + item[0]);
        holder.serText.setText("服务：" + item[1]);

        // The marker is set in both directions because a recycled row may still be marked from an
        // earlier position.
        if (position == EnvConfig.envIndex) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String content = "确定修改到：" + item[0] + " | " + item[1] + "环境，app将要重启";
                activity.showDialog("提示", content, "确定", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The new index is stored before restartToHome, so the relaunched home
                        // screen reads the new environment. The cache and credentials are also
                        // cleared before the restart.
                        activity.dismissDialog();
                        CacheCleaner.clearAppCache(activity);
                        EnvConfig.setEnvIndex(position);
                        DeviceIdentity.wipeCredentials();

                        restartToHome();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, "否", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    private void restartToHome() {
        Class homeClass;
        try {
            // The class is looked up by name first. Only if it is not found is a home class picked
            // by EnvConfig.platformId.
            homeClass = Class.forName("com.dorsavex.v1.home.activity.HomeActivity");
        } catch (ClassNotFoundException e) {
            homeClass = "52".equals(EnvConfig.platformId) ? HomeTabArtActivity.class : HomeTabActivity.class;
        }

        try {
            Intent intent = new Intent(activity, homeClass);
            // This extra tells the home screen that it was opened by an environment switch.
            intent.putExtra("yit_action", "switch_env");
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            // If starting the home screen fails, the app relaunches through its launcher intent
            // with CLEAR_TOP. The current process is then killed whether or not that intent was
            // found.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    static class EnvViewHolder {
        TextView webText;
        TextView serText;
        YitIconTextView selectedIcon;
    }
}
