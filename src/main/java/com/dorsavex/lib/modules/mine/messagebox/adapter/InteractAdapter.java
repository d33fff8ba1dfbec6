package com.dorsavex.lib.modules.mine.messagebox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.model.CommentItem;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.image.ImageLoader;

import java.util.List;

/**
 * Interactions: who commented on or liked the user's post or comment, with the comment, the
 * comment it answers and the post's picture.
 */
public class InteractAdapter extends MessageBaseAdapter {

    public enum ViewType {
        COMMENT_POST("评论了你的内容"), COMMENT_COMMENT("回复了你的评论"),
        LIKE_POST("赞了你的内容"), LIKE_COMMENT("赞了你的评论");

        private final String action;

        ViewType(String action) {
            this.action = action;
        }

        public int getValue() {
            return ordinal();
        }
    }

    public InteractAdapter(Context context, List<ItemViewType> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRow(parent, viewType, R.layout.yit_mine_item_message_interact);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        if (!(items.get(position) instanceof CommentItem)) {
            return;
        }
        CommentItem item = (CommentItem) items.get(position);
        bindRow(holder, item, R.id.tv_interact_time, item.getEntityLinkUrl());
        ImageLoader.loadImageSafe(holder.getView(R.id.iv_interact_user), item.getUserThumbUrl());
        holder.setText3(R.id.tv_interact_user, item.getUserName());
        holder.setText3(R.id.tv_interact_action, ViewType.values()[item.getViewType()].action);
        holder.setText3(R.id.tv_interact_comment, item.getComment());
        holder.setVisibility(R.id.tv_interact_comment, TextUtils.isEmpty(item.getComment()) ? View.GONE : View.VISIBLE);
        holder.setText3(R.id.tv_interact_original, item.getOriginalComment());
        holder.setVisibility(R.id.tv_interact_original, TextUtils.isEmpty(item.getOriginalComment()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadImageSafe(holder.getView(R.id.iv_interact_entity), item.getEntityThumbUrl());
    }
}
