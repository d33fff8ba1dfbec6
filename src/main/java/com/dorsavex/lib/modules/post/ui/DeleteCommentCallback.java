/*
 * Handles the server reply to deleting one comment shown in PostCommentTActivity, and edits the
 * activity's adapter data and paging fields directly. On success it drops the comment from the
 * loaded threads and redraws the list. It then reloads from page 0 if no thread is left, posts a
 * delete CommentParams event on EventBus carrying the remaining data and how many comments went
 * away, shows a toast and hides the loading state. On failure it shows the server message and
 * hides the loading state.
 */
package com.dorsavex.lib.modules.post.ui;

import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.utils.ToastUtils;
import com.milania.utils.StringUtils;

import app.collect.CommentParams;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

class DeleteCommentCallback extends EmptyCallback<Boolean> {
    final Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail detail;
    final PostCommentTActivity activity;

    DeleteCommentCallback(PostCommentTActivity activity, Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // Stays 1 for a reply, and also for a top-level comment whose thread is not found in the
        // loaded data.
        int count = 1;

        if (this.detail.repliedCommentDetail == null) {
            // a top-level comment takes its whole thread with it
            for (Iterator<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> iterator = activity.commentAdapter.getData().iterator(); iterator.hasNext(); ) {
                Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor c = iterator.next();

                // Only the first entry of each thread is compared, because that entry is the
                // top-level comment; the check expects every thread to hold at least one entry.
                if (c.commentList.get(0).id == this.detail.id) {
                    // The whole thread goes, so a top comment with 3 replies gives a count of 4.
                    count = c.commentList.size();
                    // Removing through the iterator keeps the loop valid while the list shrinks.
                    iterator.remove();
                    break;
                }
            }
        } else {
            // a reply is only removed from its own thread
            for (Iterator<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> iterator = activity.commentAdapter.getData().iterator(); iterator.hasNext(); ) {
                Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor c = iterator.next();

                for (Iterator<Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail> details = c.commentList.iterator(); details.hasNext(); ) {
                    Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail d = details.next();

                    // There is no break, so every entry with this id in every thread is removed.
                    if (d.id == this.detail.id) {
                        details.remove();
                    }
                }
            }
        }

        activity.commentAdapter.notifyDataSetChanged();

        // Once the last thread is gone, the page index is reset so the reload starts from the
        // first page.
        if (StringUtils.isEmpty(activity.commentAdapter.getData())) {
            activity.pageIndex = 0;
            activity.loadComments(true);
        }

        CommentParams param = new CommentParams(CommentParams.Companion.getTYPE_DELETE(), activity.targetId, activity.targetType, activity.commentAdapter.getData());
        param.setDeleteCount(count);
        EventBus.getDefault().post(param);
        ToastUtils.showToast(activity, "删除成功");
        activity.hideLoading();
    }

    @Override
    public void onFailed(SimpleMsg simpleMsg) {
        ToastUtils.showToast(activity, "删除失败-" + simpleMsg.getMessage());
        activity.hideLoading();
    }
}
