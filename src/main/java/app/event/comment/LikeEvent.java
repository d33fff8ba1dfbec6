/*
 * Carries a like count for a post; instances built by createLikeEvent always have event code 1000,
 * while the count is taken as given.
 */
package app.event.comment;

public class LikeEvent {
    private String postId;
    private int event;
    private long likeCount;

    public static LikeEvent createLikeEvent(String postId, long count) {
        LikeEvent event = new LikeEvent();
        event.event = 1000;
        event.postId = postId;
        event.likeCount = count;
        return event;
    }

    public int getEvent() {
        return event;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public String getPostId() {
        return postId;
    }
}
