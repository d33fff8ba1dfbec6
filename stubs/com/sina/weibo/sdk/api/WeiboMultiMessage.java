// Stands in for the Weibo SDK's WeiboMultiMessage (com.sina.weibo.sdk.api.WeiboMultiMessage, not served): one Weibo post.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
