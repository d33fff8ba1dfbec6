/*
 * Models a comment entry in a feed. To FeedItem it adds the commenter's id, name, type and avatar
 * URL, the comment text and an original comment, and the commented entity's id, link and thumbnail
 * with its width and height. Only the comment and original comment getters change what they
 * return: each substitutes an empty string for values its check treats as missing. Every other
 * getter returns the field exactly as stored.
 */
package com.dorsavex.lib.modules.mine.model;

import android.text.TextUtils;

import com.milania.utils.StringUtils;

public class CommentItem extends FeedItem {
    private int commentId;
    private int userId;
    private int entityId;
    private String userName;
    private String comment;
    private String entityThumbUrl;
    private String userThumbUrl;
    private String textContent;
    private String source;
    private String entityLinkUrl;
    /**
     * Width and height are primitive ints, so both read 0 until set.
     */
    private int entityThumbWidth;
    private int entityThumbHeight;
    private String originalComment;
    private String userType;
    /**
     * Primitive boolean, so it reads false until setHasImage is called.
     */
    private boolean hasImage;

    public CommentItem(int type) {
        super(type);
    }

    /**
     * Returns an empty string whenever StringUtils.isBlank reports the stored comment blank. This
     * check is separate from the TextUtils.isEmpty check in getOriginalComment, so the two getters
     * may treat the same input differently.
     */
    public String getComment() {
        return StringUtils.isBlank(this.comment) ? "" : this.comment;
    }

    public int getCommentId() {
        return this.commentId;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public String getEntityLinkUrl() {
        return this.entityLinkUrl;
    }

    public int getEntityThumbHeight() {
        return this.entityThumbHeight;
    }

    public String getEntityThumbUrl() {
        return this.entityThumbUrl;
    }

    public int getEntityThumbWidth() {
        return this.entityThumbWidth;
    }

    public boolean getHasImage() {
        return this.hasImage;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both come back as an
     * empty string; a string of spaces is returned unchanged.
     */
    public String getOriginalComment() {
        return TextUtils.isEmpty(this.originalComment) ? "" : this.originalComment;
    }

    public String getSource() {
        return this.source;
    }

    public String getTextContent() {
        return this.textContent;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserThumbUrl() {
        return this.userThumbUrl;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityLinkUrl(String entityLinkUrl) {
        this.entityLinkUrl = entityLinkUrl;
    }

    public void setEntityThumbHeight(int entityThumbHeight) {
        this.entityThumbHeight = entityThumbHeight;
    }

    public void setEntityThumbUrl(String entityThumbUrl) {
        this.entityThumbUrl = entityThumbUrl;
    }

    public void setEntityThumbWidth(int entityThumbWidth) {
        this.entityThumbWidth = entityThumbWidth;
    }

    public void setHasImage(boolean isHasImage) {
        this.hasImage = isHasImage;
    }

    public void setOriginalComment(String originalComment) {
        this.originalComment = originalComment;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserThumbUrl(String userThumbUrl) {
        this.userThumbUrl = userThumbUrl;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
