/*
 * Shows a post's comments as a list of threads, each row holding a nested list of entries.
 * onCreate reads id, type and postUserId from the intent and wires the list, the load-more
 * listener and the input bar, then loads page 0. loadComments fetches the page at pageIndex and
 * either replaces or extends the thread adapter's data. The activity is the click handler that
 * every nested adapter reports to. Taps offer deletion for one's own entries and open the comment
 * dialog otherwise, and a posted comment reloads from page 0.
 */
package com.dorsavex.lib.modules.post.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.lib.modules.mine.util.CommentDialog;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.lib.modules.post.adapter.CommentChildAdapter;
import com.dorsavex.lib.modules.post.deals.CommentApi;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_CommentInfo;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.utils.LoginNavigator;
import com.milania.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The full comment list of a post (route comment/list): its threads page by page, a reply to a
 * comment on tap, deleting one's own comment, and a new comment from the input bar.
 */
public class PostCommentTActivity extends BaseActivity implements CommentChildAdapter.CommentItemClickHandler {

    /**
     * Created with this activity as handler, so taps on every thread's entries come back here.
     */
    final CommentThreadAdapter commentAdapter = new CommentThreadAdapter(this);
    /**
     * The zero-based page that loadComments asks for. Load-more increments it before calling, and
     * a new comment resets it to 0.
     */
    int pageIndex = 0;
    String targetId;
    String targetType;
    String postUserId;

    private SmartRefreshLayout refreshLayout;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comment_list);
        targetId = getIntent().getStringExtra("id");
        targetType = getIntent().getStringExtra("type");
        postUserId = getIntent().getStringExtra("postUserId");

        RecyclerView list = findViewById(R.id.rv_comment);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(commentAdapter);
        emptyView = findViewById(R.id.tv_no_comment);
        refreshLayout = findViewById(R.id.refresh_layout);
        // It is incremented before loading because page 0 is already shown after onCreate, so the
        // first load-more asks for page 1.
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            loadComments(false);
        });
        // The input bar passes 0 as reply id; answering an entry passes that entry's id instead.
        findViewById(R.id.ll_comment_input).setOnClickListener(v -> writeComment(0));
        // The first load uses refresh, so page 0 replaces whatever the adapter holds.
        loadComments(true);
    }

    /**
     * Loads page pageIndex; refresh replaces the loaded threads, otherwise the page is added.
     */
    void loadComments(boolean refresh) {
        CommentApi.getCommentList(pageIndex, targetId, targetType).bind(new EmptyCallback<List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>>() {
            @Override
            public void onSuccess(List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> cursors) {
                // Clearing happens only on success, so a failed refresh keeps the old threads on
                // screen.
                if (refresh) {
                    commentAdapter.getData().clear();
                }
                if (cursors != null) {
                    commentAdapter.getData().addAll(cursors);
                }
                commentAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                // A page shorter than 20 ends paging. 20 threads still allow another load, while
                // 13 threads or a null list stop it.
                if (cursors == null || cursors.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty text shows only when no thread is loaded at all, counted after any
                // clearing and adding.
                emptyView.setVisibility(commentAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                // Passing false reports the load as failed to the refresh layout.
                refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(context, simpleMsg.getMessage());
            }
        });
    }

    /**
     * One's own comment can be deleted; any other is answered.
     */
    @Override
    public void handleCommentClick(View itemView, Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail commentDetail, int position) {
        // An entry counts as one's own only when logged in and its user id equals the session's.
        // An entry without userBrief is always answered.
        if (AppSession.getInstance().isLoggedIn() && commentDetail.userBrief != null
                && commentDetail.userBrief.id == AppSession.getInstance().getUserId()) {
            showMenuDialog(Collections.singletonList("删除"), (parent, view, which, id) -> {
                showLoading();
                // targetId must hold an int here, since it is parsed with Integer.parseInt; the
                // callback receives the activity and the deleted entry.
                CommentApi.deleteComment(Integer.parseInt(targetId), commentDetail.id, targetType)
                        .bind(new DeleteCommentCallback(this, commentDetail));
            });
        } else {
            writeComment(commentDetail.id);
        }
    }

    private void writeComment(long replyCommentId) {
        // Logged-out users go to login and nothing is written; after logging in they have to tap
        // again.
        if (!AppSession.getInstance().isLoggedIn()) {
            LoginNavigator.login(this);
            return;
        }
        // The dialog hands back the typed text, which is posted as a comment with replyCommentId
        // as its reply id.
        CommentDialog.show(this, 200, content -> CommentApi.createComment(targetId, content, replyCommentId, targetType)
                .bind(new EmptyCallback<Api_YITSHOPCOMMENTSERVICE_CommentInfo>() {
                    @Override
                    public void onSuccess(Api_YITSHOPCOMMENTSERVICE_CommentInfo info) {
                        ToastUtils.showToast(context, "评论成功");
                        // Reloads from page 0 so the new comment shows; any pages loaded beyond
                        // the first are dropped until load-more fetches them again.
                        pageIndex = 0;
                        loadComments(true);
                    }

                    @Override
                    public void onFailed(SimpleMsg simpleMsg) {
                        ToastUtils.showToast(context, simpleMsg.getMessage());
                    }
                }));
    }

    /**
     * The loaded threads, one row each, with their entries listed by a CommentChildAdapter.
     */
    static class CommentThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Owned by the adapter; loadComments changes it in place through getData and then
         * notifies.
         */
        private final List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> data = new ArrayList<>();
        private final CommentChildAdapter.CommentItemClickHandler handler;

        CommentThreadAdapter(CommentChildAdapter.CommentItemClickHandler handler) {
            this.handler = handler;
        }

        List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> getData() {
            return data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The thread layout's root must be a RecyclerView, as the cast requires, and each
            // thread row gets its own linear layout manager.
            RecyclerView thread = (RecyclerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comment_thread, parent, false);
            thread.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return new RecyclerView.ViewHolder(thread) {
            };
        }

        /**
         * Every bind sets a fresh CommentChildAdapter over the thread's commentList, so a recycled
         * row shows only the new thread's entries.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new CommentChildAdapter(data.get(position).commentList, handler));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
