/*
 * Backs a RecyclerView list of report reasons inside ShareActivity. Each row shows one reason
 * text. Tapping a row shows an acknowledgement toast, submits the report through the
 * ShareDialogLauncher bridge service using the entity from the share info, and then closes the
 * activity.
 */
package com.dorsavex.modules.share.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ReportEntity;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareInfo;
import com.dorsavex.modules.share.R;
import com.milania.common.callback.ShareDialogLauncher;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.List;

class ShareReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ShareActivity activity;
    /**
     * Raw list whose items are cast to CharSequence when bound; its positions are also used as
     * indices into shareInfo.reportInfo.reportReasonType, so both lists must line up.
     */
    final List reportReasons;
    final Api_SHARE_ShareInfo shareInfo;

    ShareReportAdapter(ShareActivity shareActivity, List list, Api_SHARE_ShareInfo api_SHARE_ShareInfo) {
        this.activity = shareActivity;
        this.reportReasons = list;
        this.shareInfo = api_SHARE_ShareInfo;
    }

    @Override
    public int getItemCount() {
        return this.reportReasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_share_report);
        textView.setText((CharSequence) this.reportReasons.get(i));
        View findViewById = viewHolder.itemView.findViewById(R.id.view_share_report);
        // The last row hides its divider; INVISIBLE rather than GONE keeps that row the same
        // height as the others.
        if (i == this.reportReasons.size() - 1) {
            findViewById.setVisibility(View.INVISIBLE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
        }
        textView.setOnClickListener(
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string = "已收到您的举报";
                Toast toast = Toast.makeText(YitBridgeTrojan.getApplicationContext(), string, 0);
                toast.setText(string);
                toast.show();
                ShareDialogLauncher launcher = BridgeHelper.getService(ShareDialogLauncher.class);
                // Without the bridge service the report is not sent, yet the toast has already
                // been shown and the activity still finishes.
                if (launcher != null) {
                    Api_SHARE_ReportEntity reportEntity = shareInfo.reportInfo;
                    // The reason type is picked by the bound position i, so a list of 3 reasons
                    // needs reportReasonType entries at indices 0 to 2.
                    launcher.queryShareAllowed(reportEntity.entityType, reportEntity.entityId, reportEntity.reportReasonType.get(i), null);
                }
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_share_report, viewGroup, false)) {
        };
    }
}
