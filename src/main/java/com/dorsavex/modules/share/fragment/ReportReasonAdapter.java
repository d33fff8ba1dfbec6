/*
 * Lists report reasons in the share fragment's report view. Each row shows one string from
 * reasonList. Tapping a row shows a toast and, when a ShareDialogLauncher service is registered,
 * passes the report entity of shareInfo with the reason type at the same position to it. It then
 * closes the fragment. reasonList and shareInfo.reportInfo.reportReasonType are matched only by
 * index, so they must have the same order and length.
 */
package com.dorsavex.modules.share.fragment;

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

class ReportReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ShareFragment shareFragment;
    final List reasonList;
    final Api_SHARE_ShareInfo shareInfo;

    ReportReasonAdapter(ShareFragment fragment, List list, Api_SHARE_ShareInfo info) {
        this.shareFragment = fragment;
        this.reasonList = list;
        this.shareInfo = info;
    }

    @Override
    public int getItemCount() { return this.reasonList.size(); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every reasonList element is a CharSequence, such as a String.
        TextView textView = (TextView)holder.itemView.findViewById(R.id.tv_share_report);
        textView.setText((CharSequence)this.reasonList.get(position));
        View view = holder.itemView.findViewById(R.id.view_share_report);
        // Both branches are needed because holders are recycled: a reused holder keeps its old
        // visibility otherwise. INVISIBLE keeps the divider's space on the last row, so row
        // heights stay equal.
        if (position == this.reasonList.size() - 1){
            view.setVisibility(View.INVISIBLE);
        }
        else {
            view.setVisibility(View.VISIBLE);
        }

        textView.setOnClickListener(v -> {
            Toast toast = Toast.makeText(YitBridgeTrojan.getApplicationContext(),"已收到您的举报", Toast.LENGTH_SHORT);
            toast.setText("已收到您的举报");
            toast.show();
            // The service may be absent, so the report call is skipped then; the toast and dismiss
            // still run in either case.
            ShareDialogLauncher launcher = BridgeHelper.getService(ShareDialogLauncher.class);
            if (launcher != null){
                Api_SHARE_ReportEntity entity = shareInfo.reportInfo;
                // The position is captured when the row is bound, so row 2 sends
                // reportReasonType.get(2). That list needs at least as many entries as reasonList.
                launcher.queryShareAllowed(entity.entityType, entity.entityId, entity.reportReasonType.get(position), null);
            }
            this.shareFragment.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a plain holder around item_share_report; views are looked up again on every
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_report, parent, false)) {
        };
    }
}
