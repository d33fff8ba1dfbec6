/*
 * Picks the message segment and its adapter from segmentKey, which its injector fills from the
 * launch extra.
 */
package com.dorsavex.lib.modules.mine.messagebox;

import com.dorsavex.lib.modules.mine.messagebox.adapter.InteractAdapter;
import com.dorsavex.lib.modules.mine.messagebox.adapter.MessageBaseAdapter;
import com.dorsavex.lib.modules.mine.messagebox.adapter.NewsAdapter;
import com.dorsavex.lib.modules.mine.messagebox.adapter.RemindAdapter;
import com.milania.common.adapter.item.ItemViewType;

import java.util.List;

/**
 * The message list that the push message route opens. Its segment comes as the launch parameter
 * "segmentKey"; without one it shows the reminders. Each segment gets the adapter that
 * {@code MessageBoxItemConverter} builds its rows for.
 */
public class MessageListActivity extends AbsMessageActivity {
    public String segmentKey;

    @Override
    protected String getSegmentKey() {
        // Null and empty both map to "REMINDER", the key that createAdapter then falls through on.
        return segmentKey == null || segmentKey.isEmpty() ? "REMINDER" : segmentKey;
    }

    @Override
    protected MessageBaseAdapter createAdapter(List<ItemViewType> items) {
        // Example: "INTERACTION_V2" gives InteractAdapter, "SELECTED_ACTIVITY" gives NewsAdapter,
        // and any other key, "REMINDER" included, gives RemindAdapter. segmentKey must be set
        // before AbsMessageActivity.onCreate calls this.
        String key = getSegmentKey();
        if ("SELECTED_ACTIVITY".equals(key)) {
            return new NewsAdapter(this, items);
        } else if ("INTERACTION_V2".equals(key)) {
            return new InteractAdapter(this, items);
        }
        return new RemindAdapter(this, items);
    }
}
