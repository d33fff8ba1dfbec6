/*
 * Binds the entries of one comment thread into rows with a name line and a text line. Each bind
 * builds the name, picks the text shown from the entry's state, indents replies and attaches a
 * click for the handler. The list is kept by reference, so the caller's list is what gets shown.
 */
package com.dorsavex.lib.modules.post.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.lib.modules.post.R;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail;

import java.util.List;

/**
 * The entries of one comment thread: the top-level comment first, then its replies. A tap on an
 * entry goes to the handler with that entry and its position.
 */
public class CommentChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CommentItemClickHandler {
        void handleCommentClick(View itemView, Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail commentDetail, int position);
    }

    /**
     * May be null; getItemCount then reports no rows.
     */
    private final List<Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail> comments;
    private final CommentItemClickHandler handler;

    public CommentChildAdapter(List<Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail> comments, CommentItemClickHandler handler) {
        this.comments = comments;
        this.handler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comment_child, parent, false);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the views are looked
        // up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail detail = comments.get(position);
        TextView nameView = holder.itemView.findViewById(R.id.tv_name);
        TextView contentView = holder.itemView.findViewById(R.id.tv_comment);
        // An entry without userBrief is shown under the fixed name "小编".
        String name = detail.userBrief == null ? "小编" : detail.userBrief.name;
        // Only replies (position above 0) name whom they answer, so A answering B shows "A 回复 B".
        // The top entry never gets this suffix.
        if (position > 0 && detail.repliedCommentDetail != null && detail.repliedCommentDetail.userBrief != null) {
            name = name + " 回复 " + detail.repliedCommentDetail.userBrief.name;
        }
        nameView.setText(name);
        // Entries in state "SHIELD" show a fixed placeholder instead of their text.
        contentView.setText("SHIELD".equals(detail.state) ? "该评论已删除" : detail.comment);
        // The left indent is derived from the top padding, which stays unchanged, so rebinding
        // does not grow it. A top padding of 8px gives replies 32px and the top entry none; right
        // padding is always set to 0.
        holder.itemView.setPadding(position > 0 ? holder.itemView.getPaddingTop() * 4 : 0, holder.itemView.getPaddingTop(), 0, holder.itemView.getPaddingBottom());
        // Handler, view, entry and position are fixed at bind time, so a tap reports the position
        // from the row's last bind.
        CommentClickRunnable click = new CommentClickRunnable(handler, holder.itemView, detail, position);
        holder.itemView.setOnClickListener(v -> click.run());
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }
}
