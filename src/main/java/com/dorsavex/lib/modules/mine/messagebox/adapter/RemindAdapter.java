/*
 * Binds reminder rows from ArticleItem data and builds one inflated line for each label and
 * content pair under the row. Earlier lines are cleared first because rows are recycled.
 */
package com.dorsavex.lib.modules.mine.messagebox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.model.ArticleItem;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.image.ImageLoader;

import java.util.List;

/**
 * Reminders (orders, logistics, coupons, price cuts, ...): title, subtitle, an optional picture
 * and the label and content lines of the message.
 */
public class RemindAdapter extends MessageBaseAdapter {

    /**
     * getValue gives the ordinal, from COUPON 0 to OTHER 15, so the order of the constants fixes
     * each type's number.
     */
    public enum ViewType {
        COUPON, ORDER, LOGISTICS, VIP, RMA, PRICE_CUT, FLASH_SALE, PRESALE_ORDER_TAILMONEY_NOTIFY,
        PRESALE_ORDER_CALL_TAILMONEY, PRESALE_ORDER_CLOSE, GROUP_BUY_START, TRIAL_SUBMIT_REVIEW_REMIND,
        NAME_DISCOUNT, TRIAL_NOT_QUALIFIED, RIAL_FILL_ADDRESS_REMIND, OTHER;

        public int getValue() {
            return ordinal();
        }
    }

    public RemindAdapter(Context context, List<ItemViewType> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRow(parent, viewType, R.layout.yit_mine_item_message_remind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // Rows that are not ArticleItem, like the empty placeholder, stay unbound.
        if (!(items.get(position) instanceof ArticleItem)) {
            return;
        }
        ArticleItem item = (ArticleItem) items.get(position);
        bindRow(holder, item, R.id.ytv_item_remind_time, item.getDetailUrl());
        holder.setText(R.id.tv_item_remind_title, item.getTitle());
        holder.setText(R.id.tv_item_remind_subtitle, item.getSubtitle());
        ImageView thumb = holder.getView(R.id.iv_item_remind_thumb);
        // An empty or null thumbnail URL hides the image view.
        thumb.setVisibility(TextUtils.isEmpty(item.getThumbUrl()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadImageSafe(thumb, item.getThumbUrl());
        LinearLayout contents = holder.getView(R.id.ll_item_remind_content);
        // Lines from the item this row showed before are removed here; otherwise they would pile
        // up under the new ones.
        contents.removeAllViews();
        // Null contents leave the area empty; an item with three pairs gets three lines in list
        // order.
        if (item.getContents() != null) {
            for (ArticleItem.LabelContent content : item.getContents()) {
                // Each line is inflated against contents to get its layout params but not
                // attached, then added once by addView.
                View line = LayoutInflater.from(getContext()).inflate(R.layout.yit_mine_item_message_remind_content, contents, false);
                ((TextView) line.findViewById(R.id.tv_item_remind_content_label)).setText(content.getLabel());
                ((TextView) line.findViewById(R.id.tv_item_remind_content_content)).setText(content.getContent());
                contents.addView(line);
            }
        }
    }
}
