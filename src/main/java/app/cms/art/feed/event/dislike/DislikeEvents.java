/*
 * Carries a product id and its position in a feed as an immutable pair, made only through create.
 */
package app.cms.art.feed.event.dislike;

/**
 * Posted on the event bus when the user says a product of a feed is not to their liking: the
 * product and its position in the feed.
 */
public class DislikeEvents {
    /**
     * Both fields are final and public, so readers take them directly.
     */
    public final int productId;
    public final int position;

    private DislikeEvents(int productId, int position) {
        this.productId = productId;
        this.position = position;
    }

    public static DislikeEvents create(int productId, int position) {
        return new DislikeEvents(productId, position);
    }
}
