/*
 * Renders a short preview of a post's comment threads and sends taps to the full comment list.
 * bindWithType settles the comment type, then wires the list area, the input bar, the see-all
 * label, the empty label and each row to openCommentList. It shows the input bar with the user's
 * avatar when posting is allowed, then either shows the empty state or rebuilds up to maxCount
 * rows. Each row is one styled line built with SpanBuilder: author name, an author mark, an
 * official tag, the comment text and a reply count. bind is the short form with no type, post type
 * or post id.
 */
package com.dorsavex.lib.modules.post.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail;
import com.milania.common.base.app.AppSession;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.span.SpanBuilder;
import com.milania.common.utils.span.item.TagSpan;
import com.milania.common.utils.span.item.TextSpan;
import com.milania.common.widgets.RoundImageView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.List;

public class PostCommentView extends LinearLayout {

    TextView countView;
    LinearLayout commentList;
    TextView lookAllView;
    TextView noCommentView;
    View topLine;
    LinearLayout inputLayout;
    RoundImageView avatarView;
    LinearLayout avatarLayout;
    /**
     * Read by the click listeners when they fire, so they use the type from the latest bind.
     */
    private String commentType = "";

    public PostCommentView(Context context) {
        this(context, null);
    }

    public PostCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setFocusableInTouchMode(true);
        setFocusable(true);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_post_comment, this, true);
        // Sets full width and wrapped height as the view's own default params.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countView = (TextView) findViewById(R.id.tv_count);
        commentList = (LinearLayout) findViewById(R.id.ll_comment_list);
        lookAllView = (TextView) findViewById(R.id.tv_look_all_comment);
        noCommentView = (TextView) findViewById(R.id.tv_no_comment);
        topLine = findViewById(R.id.line_comment_top);
        inputLayout = (LinearLayout) findViewById(R.id.ll_comment_input);
        avatarView = findViewById(R.id.iv_common_input_avatar);
        avatarLayout = findViewById(R.id.ll_common_input_avatar);
    }

    /**
     * Passes a null type, which bindWithType replaces with the default. It also passes an empty
     * post type and post id, so the tracking branches for special post types never run.
     */
    public void bind(String id, String postUserId, long count, int maxCount, boolean canPost, List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> commentCursors) {
        bindWithType(id, postUserId, count, maxCount, canPost, null, commentCursors, "", "");
    }

    public void bindWithType(String id, String postUserId, long count, int maxCount, boolean canPost, String type, List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> commentCursors, String postType, String postId) {
        // A blank type falls back to a fixed default, and the result is kept in commentType for
        // the click handlers.
        if (StringUtils.isBlank(type)) {
            this.commentType = "YITCOM";
        } else {
            this.commentType = type;
        }

        commentList.setFocusable(false);
        commentList.setFocusableInTouchMode(false);

        // All five click targets share one rule: with an empty id they only record the click for
        // auto-tracking; otherwise they open the full list with the same arguments.
        commentList.setOnClickListener(v -> {
            if (TextUtils.isEmpty(id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            openCommentList(PostCommentView.this.getContext(), id, postUserId, PostCommentView.this.commentType, postType, postId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        inputLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Only these two post types report an extra click event keyed by the post id before
            // navigating.
            if ("EVERYDAY_NEW".equals(postType) || "MUST_BUY_LIST".equals(postType)) {
                SAStat.trackClick(this, "e_2021120621434834", SAStat.EventMore.build().putKv("event_topic_id", postId));
            }

            openCommentList(PostCommentView.this.getContext(), id, postUserId, PostCommentView.this.commentType, postType, postId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        lookAllView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            openCommentList(PostCommentView.this.getContext(), id, postUserId, PostCommentView.this.commentType, postType, postId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        noCommentView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            openCommentList(PostCommentView.this.getContext(), id, postUserId, PostCommentView.this.commentType, postType, postId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The input bar shows only when posting is allowed, and the avatar beside it shows only
        // for a logged-in user, loaded from the session user's head image.
        if (canPost) {
            if (AppSession.getInstance().isLoggedIn()) {
                ImageLoader.loadImageFitted(avatarView, AppSession.getInstance().getUserInfo().headImgUrl, R.mipmap.img_userdef);
                avatarLayout.setVisibility(VISIBLE);
            } else {
                avatarLayout.setVisibility(GONE);
            }

            inputLayout.setVisibility(VISIBLE);

            // The same two post types report an exposure of the input bar.
            if ("EVERYDAY_NEW".equals(postType) || "MUST_BUY_LIST".equals(postType)) {
                SAStat.trackExposure(this, "e_2021120621341248", SAStat.EventMore.build().putKv("event_topic_id", postId));
            }
        } else {
            inputLayout.setVisibility(GONE);
        }

        // A null or empty list shows only noCommentView. The return comes before removeAllViews, so
        // earlier rows stay inside the hidden container.
        if (StringUtils.isEmpty(commentCursors) || commentCursors.size() == 0) {
            noCommentView.setVisibility(VISIBLE);
            lookAllView.setVisibility(GONE);
            commentList.setVisibility(GONE);
            countView.setVisibility(GONE);
            return;
        } else {
            noCommentView.setVisibility(GONE);

            lookAllView.setVisibility(VISIBLE);
            commentList.setVisibility(VISIBLE);
            countView.setVisibility(VISIBLE);
        }

        // Rows are rebuilt from scratch on each non-empty bind.
        commentList.removeAllViews();
        // subList is a view backed by the caller's list and holds at most maxCount threads; with 5
        // threads and maxCount 3, the first 3 are drawn.
        List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> comments = commentCursors.size() > maxCount ? commentCursors.subList(0, maxCount) : commentCursors;

        // The see-all label depends on the total count, not on how many threads arrived. With
        // count 12 and maxCount 3 it shows and names 12; with count 3 it stays hidden even if more
        // threads were passed.
        if (count > maxCount) {
            lookAllView.setVisibility(VISIBLE);
            lookAllView.setText("查看全部" + count + "条评论");
        } else {
            lookAllView.setVisibility(GONE);
        }

        // The header shows the total count, not the number of rows drawn.
        countView.setText(String.valueOf(count));

        for (Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor commentCursor : comments) {
            // A row that fails to build, an empty thread among them, is skipped with its stack
            // trace printed, and the remaining rows still render.
            try {
                // The first entry is the top-level comment and the rest are replies.
                Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail commentDetail = commentCursor.commentList.get(0);

                // Inflated with a null root, so the row layout's own root params are dropped and
                // addView applies the list's defaults.
                View commentView = LayoutInflater.from(getContext()).inflate(R.layout.wgt_item_details_comment, null);

                TextView contentView = commentView.findViewById(R.id.tv_comment);
                SpanBuilder sb = new SpanBuilder();

                // the post's author gets a mark after the name
                String authorMark = postUserId != null && commentDetail.userBrief != null
                        && postUserId.equals(String.valueOf(commentDetail.userBrief.id)) ? "(作者)" : "";
                // A missing user brief shows a fixed placeholder name with no author mark.
                sb.append(commentDetail.userBrief == null ? "小编" : commentDetail.userBrief.name + authorMark);

                // Official accounts get a small rounded tag after the name, with corner radius and
                // paddings given in dp so they scale with screen density.
                if (commentDetail.userBrief != null && "OFFICIAL".equals(commentDetail.userBrief.userType)) {
                    sb.append(" ");

                    int color = StringUtils.firstValidColor("#999999", "#999999");

                    TagSpan tag = new TagSpan("官方", -1, 10.0F, color);
                    tag.setCornerRadius(DisplayUtils.dpToPx(2.0F));
                    tag.setVerticalPadding(DisplayUtils.dpToPx(2.0F));
                    tag.setHorizontalPadding(DisplayUtils.dpToPx(5.0F));
                    tag.setAlignment(2);

                    sb.append(tag);
                }

                sb.append(" ：");

                TextSpan cs = null;

                // A shielded comment keeps its row but shows a fixed notice in light gray in place
                // of its text.
                if ("SHIELD".equals(commentDetail.state)) {
                    cs = new TextSpan("该评论已删除", Color.parseColor("#cccccc"), 14.0F);
                } else {
                    cs = new TextSpan(commentDetail.comment, Color.parseColor("#333333"), 14.0F);
                }

                // Long comments are cut at two lines, and the reply count is part of the same
                // text, so it can be cut off as well.
                contentView.setMaxLines(2);
                sb.append(cs);

                // Every entry after the first is a reply, so a thread of 4 entries ends with a
                // count of 3.
                if (commentCursor.commentList.size() > 1) {
                    sb.append(" (" + (commentCursor.commentList.size() - 1) + "回复)");
                }

                contentView.setText(sb.build());

                // Tapping a row opens the whole comment list, not the single thread.
                commentView.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(id)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    openCommentList(PostCommentView.this.getContext(), id, postUserId, PostCommentView.this.commentType, postType, postId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Reached only when every step above succeeded, so a failing row adds nothing to
                // the list.
                commentList.addView(commentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideTopLine() {
        topLine.setVisibility(GONE);
    }

    /**
     * Builds a navigator request to the comment list page with the five values as string extras
     * and opens it from the given context; being static, it needs no instance of this view.
     */
    public static void openCommentList(Context context, String id, String postUserId, String type, String postType, String postId) {
        Postcard request = Navigator.newRequest("https://h5app.example/r/comment/list");
        request.withString("id", id);
        request.withString("postUserId", postUserId);
        request.withString("type", type);
        request.withString("contentType", postType);
        request.withString("postId", postId);
        request.navigate(context);
    }
}
