/*
 * Base for message-box list adapters: it binds each message row with a friendly time, tap
 * navigation and a long-press delete menu, and it carries out the deletion. A long press opens a
 * one-entry menu on the hosting BaseActivity, and picking it calls deleteMessage. deleteMessage
 * sends the request through MessageBoxApi and, on a true response, drops the matching FeedItem
 * from the shared items list. Then either a registered MessageOperation handles the result, or the
 * adapter refreshes itself: it asks the AbsMessageActivity given to setContext to reload, or it
 * inserts a view type -2 row that createRow inflates as the empty layout.
 */
package com.dorsavex.lib.modules.mine.messagebox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.messagebox.AbsMessageActivity;
import com.dorsavex.lib.modules.mine.messagebox.api.MessageBoxApi;
import com.dorsavex.lib.modules.mine.model.FeedItem;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.adapter.BaseRefreshRecyclerAdapter;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ToastUtils;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;
import com.milania.utils.DateUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

abstract public class MessageBaseAdapter extends BaseRefreshRecyclerAdapter {
    private String deleteSpm= "";
    /**
     * Read only when no MessageOperation is set and a delete leaves the list empty, so setContext
     * must have been called before that can happen.
     */
    private AbsMessageActivity messageActivity;
    /**
     * When non-null, this takes over everything after a successful delete, including refreshing
     * the view.
     */
    private MessageOperation messageOperation;

    public MessageBaseAdapter(Context context, List<ItemViewType> list) {
        super(context, list);
    }

    public String getDeleteSpm() {
        return deleteSpm;
    }

    public void setContext(AbsMessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    public void setDeleteSpm(String deleteSpm) {
        this.deleteSpm = deleteSpm;
    }

    void setMessageOperation(MessageOperation messageOperation) {
        this.messageOperation = messageOperation;
    }
    /**
     * The id is sent as its decimal string. The loading indicator is shown in onStart and hidden
     * in onFinish, and both happen only when the context is a BaseActivity.
     */
    void deleteMessage(final long messageId) {
        MessageBoxApi.deleteMessage(String.valueOf(messageId), new EmptyCallback<Api_BoolResp>() {
            @Override
            public void onSuccess(Api_BoolResp resp) {
                // A false value means the server did not delete the message, so the list is left
                // untouched and a failure toast is shown.
                if (resp.value) {
                    if (!StringUtils.isEmpty(items)) {
                        // Only the first FeedItem with a matching id is removed. The break ends
                        // the loop right after the removal, so the for-each iterator is never
                        // advanced over the changed list.
                        for (ItemViewType item : items) {
                            if (item instanceof FeedItem) {
                                FeedItem feedItem = (FeedItem) item;
                                if (messageId == feedItem.getId()) {
                                    items.remove(item);
                                    break;
                                }
                            }
                        }
                    }
                    // With a listener set, the adapter does not call notifyDataSetChanged itself;
                    // the listener must refresh the view.
                    if (messageOperation != null) {
                        messageOperation.onMessageDeleted(messageId);
                    } else {
                        if (StringUtils.isEmpty(items)) {
                            // If the activity prefers reloading, the list is fetched again.
                            // Otherwise the -2 row keeps the list non-empty, and createRow renders
                            // it as the empty layout.
                            if (messageActivity.shouldReloadWhenEmpty()) {
                                messageActivity.reload(true);
                            } else {
                                // placeholder item shown for an empty list
                                items.add(new ItemViewType(-2));
                                notifyDataSetChanged();
                            }
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), "删除消息失败");
                }
            }

            @Override
            public void onStart() {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showLoading("");
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                ToastUtils.showToast(getContext(), msg.getMessage());
            }

            @Override
            public void onFinish() {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).hideLoading();
                }
            }
        });
    }

    void showDeleteMenu(final long messageId) {
        // Without a BaseActivity context no menu is shown, so a long press has no visible effect.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showMenuDialog(Collections.singletonList("删除"), new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The menu has a single entry, so any position triggers the delete.
                    deleteMessage(messageId);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
    }

    /**
     * Inflates layout for a row, or the placeholder of an empty list for view type -2.
     */
    protected RecyclerHolder createRow(ViewGroup parent, int viewType, int layout) {
        // -2 is the placeholder type that deleteMessage inserts when the list becomes empty.
        int id = viewType == -2 ? R.layout.yit_mine_item_message_empty : layout;
        return RecyclerHolder.from(LayoutInflater.from(getContext()).inflate(id, parent, false));
    }

    /**
     * Shows the message's time in timeId; a tap opens url (nothing when it is blank) and a long
     * press offers deleting the message.
     */
    protected void bindRow(RecyclerHolder holder, final FeedItem item, int timeId, final String url) {
        // getTime is passed to Date, so it is read as epoch milliseconds.
        holder.setText(timeId, DateUtil.formatFriendly(new Date(item.getTime())));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    Navigator.open(getContext(), url);
                }
            }
        });
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteMenu(item.getId());
                // Returning true consumes the long press, so the click listener's navigation does
                // not also run.
                return true;
            }
        });
    }

    /**
     * Called after the server confirms a delete and the row has already been removed from items.
     */
    public interface MessageOperation {
        void onMessageDeleted(long messageId);
    }

}
