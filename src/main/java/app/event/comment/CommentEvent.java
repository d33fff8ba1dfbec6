/*
 * Builds comment events through static factories, each stamping an event code and only the fields
 * that kind needs: 1000 for a comment or reply, 1001 for a post event, 1003 for an updated comment
 * and 1004 for a deletion with its count. Receivers branch on getEvent and read the payload
 * through getters; fields a factory leaves alone stay null, zero or empty. The volatile consumed
 * flag lets one receiver mark the event handled so readers on other threads see the change.
 */
package app.event.comment;

import com.dorsavex.m.app.client.api.resp.Api_SOCIALCOMMENT_CommentDetail;

public class CommentEvent {
    private Api_SOCIALCOMMENT_CommentDetail commentDetail;
    private int deleteCount;
    private int event;
    private String postId;
    private long replyCommentId;
    private String targetComment;
    private String targetUserName;
    /**
     * Volatile so a consumed mark set on one thread is visible to handlers on another.
     */
    private volatile boolean consumed = false;

    /**
     * Delegates to the reply factory with empty target strings and reply id 0, so a plain comment
     * shares code 1000 with a reply and differs only by those empty fields.
     */
    public static CommentEvent createCommentEvent(String postId) {
        return createReplyEvent(postId, "", "", 0);
    }

    public static CommentEvent createReplyEvent(String postId, String targetUserName, String targetComment, long replyCommentId) {
        CommentEvent event = new CommentEvent();
        event.event = 1000;
        event.postId = postId;
        event.targetUserName = targetUserName;
        event.targetComment = targetComment;
        event.replyCommentId = replyCommentId;
        return event;
    }

    public static CommentEvent createPostEvent(String postId) {
        CommentEvent event = new CommentEvent();
        event.event = 1001;
        event.postId = postId;
        return event;
    }

    /**
     * Reuses replyCommentId to carry the given id next to the updated comment detail.
     */
    public static CommentEvent createCommentUpdate(String postId, Api_SOCIALCOMMENT_CommentDetail comment, long id) {
        CommentEvent event = new CommentEvent();
        event.event = 1003;
        event.postId = postId;
        event.commentDetail = comment;
        event.replyCommentId = id;
        return event;
    }

    public static CommentEvent createDeleteEvent(String postId, int delCount) {
        CommentEvent event = new CommentEvent();
        event.event = 1004;
        event.postId = postId;
        event.deleteCount = delCount;
        return event;
    }

    public Api_SOCIALCOMMENT_CommentDetail getCommentDetail() {
        return commentDetail;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public int getDeleteCount() {
        return deleteCount;
    }

    public int getEvent() {
        return event;
    }

    public long getReplyCommentId() {
        return replyCommentId;
    }

    public String getPostId() {
        return postId;
    }

    public String getTargetComment() {
        return targetComment;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
