/*
 * Wraps one comment click into a Runnable: the handler, item view, comment detail and position are
 * captured as final fields, and run() passes exactly those values to handleCommentClick without
 * reading any adapter state again.
 */
package com.dorsavex.lib.modules.post.adapter;

import android.view.View;

import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail;

class CommentClickRunnable implements Runnable {
    final CommentChildAdapter.CommentItemClickHandler handler;
    final View itemView;
    final Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail commentDetail;
    final int position;

    CommentClickRunnable(CommentChildAdapter.CommentItemClickHandler handler, View itemView, Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail commentDetail, int position) {
        this.handler = handler;
        this.itemView = itemView;
        this.commentDetail = commentDetail;
        this.position = position;
    }

    @Override
    public void run() {
        handler.handleCommentClick(itemView, commentDetail, position);
    }
}
