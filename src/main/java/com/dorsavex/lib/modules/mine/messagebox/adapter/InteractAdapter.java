/*
 * Binds interaction messages to rows and lets the user reply to a comment. onBindViewHolder fills
 * a row from a CommentItem, choosing the action text by the item's view type, and wires the reply
 * button to reply. reply opens CommentDialog and posts the answer through MessageBoxApi.
 */
package com.dorsavex.lib.modules.mine.messagebox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.messagebox.api.MessageBoxApi;
import com.dorsavex.lib.modules.mine.model.CommentItem;
import com.dorsavex.lib.modules.mine.util.CommentDialog;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_CommentInfo;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.base.BaseActivity;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.ToastUtils;

import java.util.List;

/**
 * Interactions: who commented on or liked the user's post or comment, with the comment, the
 * comment it answers and the post's picture. A comment can be answered from its row.
 */
public class InteractAdapter extends MessageBaseAdapter {

    /**
     * The ordinal of each constant is the view type the items carry, so the order of the four
     * constants must match those view types. action is the label shown after the user's name.
     */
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
        // Rows that hold no CommentItem, such as the empty placeholder, keep their layout
        // unfilled.
        if (!(items.get(position) instanceof CommentItem)) {
            return;
        }
        final CommentItem item = (CommentItem) items.get(position);
        bindRow(holder, item, R.id.tv_interact_time, item.getEntityLinkUrl());
        ImageLoader.loadImageSafe(holder.getView(R.id.iv_interact_user), item.getUserThumbUrl());
        holder.setText(R.id.tv_interact_user, item.getUserName());
        // The item's view type indexes the enum, so it must be 0 to 3 here; 1, for example, shows
        // COMMENT_COMMENT's action.
        holder.setText(R.id.tv_interact_action, ViewType.values()[item.getViewType()].action);
        holder.setText(R.id.tv_interact_comment, item.getComment());
        // Empty or null texts hide their line. Every bind sets visibility again because rows are
        // recycled.
        holder.setVisibility(R.id.tv_interact_comment, TextUtils.isEmpty(item.getComment()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_interact_original, item.getOriginalComment());
        holder.setVisibility(R.id.tv_interact_original, TextUtils.isEmpty(item.getOriginalComment()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadImageSafe(holder.getView(R.id.iv_interact_entity), item.getEntityThumbUrl());
        boolean comment = item.getViewType() == ViewType.COMMENT_POST.getValue()
                || item.getViewType() == ViewType.COMMENT_COMMENT.getValue();
        // Only the comment types, 0 and 1, show the reply button, and only when the context is a
        // BaseActivity, which reply needs for its cast.
        holder.setVisibility(R.id.tv_interact_reply, comment && getContext() instanceof BaseActivity ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row replies to the item it now
        // shows.
        holder.getView(R.id.tv_interact_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply(item);
            }
        });
    }

    /**
     * Asks for the answer and sends it as a reply to the item's comment on its post.
     */
    private void reply(final CommentItem item) {
        CommentDialog.show((BaseActivity) getContext(), 200, new CommentDialog.OnCommentSendListener() {
            @Override
            public void onSend(String content) {
                // The reply goes to the item's entity id as text, together with the item's comment
                // id; the third argument is passed as null.
                MessageBoxApi.createComment(String.valueOf(item.getEntityId()), content, null, item.getCommentId())
                        .bind(new EmptyCallback<Api_YITSHOPCOMMENTSERVICE_CommentInfo>() {
                            @Override
                            public void onSuccess(Api_YITSHOPCOMMENTSERVICE_CommentInfo info) {
                                ToastUtils.showToast(getContext(), "回复成功");
                            }

                            @Override
                            public void onFailed(SimpleMsg msg) {
                                ToastUtils.showToast(getContext(), msg.getMessage());
                            }
                        });
            }
        });
    }
}
