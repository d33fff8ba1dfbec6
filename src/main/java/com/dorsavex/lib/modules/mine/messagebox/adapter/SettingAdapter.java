/*
 * Shows the push settings as rows of one RecyclerView and sends each switch flip to the server.
 * onCreateViewHolder picks a layout from the view type, and onBindViewHolder fills the title,
 * description and switch from a NotificationSettingItem. The item's value is the only saved state:
 * it changes only in the success callback, and a failure rebinds every row from it. A successful
 * flip of the item keyed "main" also runs the callback that the page set through setOnMainChanged.
 */
package com.dorsavex.lib.modules.mine.messagebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.messagebox.api.MessageBoxApi;
import com.dorsavex.lib.modules.mine.model.NotificationSettingItem;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.adapter.BaseRefreshRecyclerAdapter;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.utils.ToastUtils;

import java.util.List;

/**
 * The push settings: the master switch, a title, one switch per message template and a note.
 * A switch sends its new state; when the server refuses it, the switch shows the saved state again.
 */
public class SettingAdapter extends BaseRefreshRecyclerAdapter {

    /**
     * The ordinals double as RecyclerView view type ints, so reordering the constants changes
     * which layout and label each stored item gets.
     */
    public enum ViewType {
        NOTICE, TITLE, ITEM, REMINDER;

        public int getValue() {
            return ordinal();
        }
    }

    private Runnable onMainChanged;

    public SettingAdapter(Context context, List<ItemViewType> list) {
        super(context, list);
    }

    /** Runs after the master switch was saved, so the page can show or hide the single switches. */
    public void setOnMainChanged(Runnable onMainChanged) {
        this.onMainChanged = onMainChanged;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TITLE and REMINDER get their own layouts; NOTICE, ITEM and any other type int share the
        // switch row layout.
        int layout = viewType == ViewType.TITLE.getValue() ? R.layout.yit_mine_item_message_setting_title
                : viewType == ViewType.REMINDER.getValue() ? R.layout.yit_mine_item_message_setting_reminder
                : R.layout.yit_mine_item_message_setting;
        return RecyclerHolder.from(LayoutInflater.from(getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // Every item in the list must be a NotificationSettingItem, since it is cast without a
        // check.
        final NotificationSettingItem item = (NotificationSettingItem) items.get(position);
        SwitchCompat toggle = holder.getView(R.id.swc_message_setting);
        // Rows whose layout has no switch view are left as inflated, with no text set.
        if (toggle == null) {
            return;
        }
        // The NOTICE row is the master switch, so it gets a fixed label and an empty description
        // instead of the item's texts.
        boolean main = item.getViewType() == ViewType.NOTICE.getValue();
        holder.setText(R.id.tv_message_setting_title, main ? "接收消息通知" : item.getTitle());
        holder.setText(R.id.tv_message_setting_desc, main ? "" : item.getDesc());
        // The listener is cleared before setChecked, so restoring a recycled row's state does not
        // send a server update.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(item.isValue());
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean checked) {
                MessageBoxApi.updatePushSetting(item.getKey(), checked, new EmptyCallback<Api_BoolResp>() {
                    @Override
                    public void onSuccess(Api_BoolResp resp) {
                        // Only now does the stored value follow the switch; a rebind before this
                        // would still show the old state.
                        item.setValue(checked);
                        if ("main".equals(item.getKey()) && onMainChanged != null) {
                            onMainChanged.run();
                        }
                    }

                    @Override
                    public void onFailed(SimpleMsg msg) {
                        ToastUtils.showToast(getContext(), msg.getMessage());
                        // Rebinding resets this switch to the unchanged item.isValue(), and
                        // because the listener is cleared first, that reset sends no second
                        // update.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
