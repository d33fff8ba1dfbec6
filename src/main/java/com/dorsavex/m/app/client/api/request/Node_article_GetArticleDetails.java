/*
 * Builds the node-origin lookup of one article with the first pages of its likes and comments. The
 * article id and optional segment offset go in as text and the two page objects as JSON text. The
 * reply is read as an Api_ARTICLE_ArticleDetails_Node.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.API_LIKE_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_ARTICLE_ArticleDetails_Node;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_PageParameter;

/**
 * Fetches an article with the first pages of its likes and comments.
 */
public class Node_article_GetArticleDetails extends ApiCall<Api_ARTICLE_ArticleDetails_Node> {

    public Node_article_GetArticleDetails(int articleId, String segmentOffset, API_LIKE_PageParameter likePage, Api_YITSHOPCOMMENTSERVICE_PageParameter commentPage) {
        super("node_article.getArticleDetails", 0);
        setOrigin("node");
        try {
            // The article id goes as decimal text, so 7 becomes "7".
            params.put("articleId", String.valueOf(articleId));
            if (segmentOffset != null) {
                params.put("segmentOffset", segmentOffset);
            }
            // Both page objects must be non-null. A null likePage throws here, before commentPage
            // is tried, and either failure becomes a SERIALIZE_ERROR LocalException.
            params.put("likePage", likePage.serialize().toString());
            params.put("commentPage", commentPage.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_ARTICLE_ArticleDetails_Node getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ARTICLE_ArticleDetails_Node::deserialize);
    }
}
