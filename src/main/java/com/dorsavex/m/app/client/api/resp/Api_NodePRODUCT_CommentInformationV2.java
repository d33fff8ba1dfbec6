/*
 * Summarises a product's reviews, with counts, score text, tags and a link, and carries one shown
 * review's author, vip level, text, image, trial flag and rating.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Summary of a product's reviews with one review shown.
 */
public class Api_NodePRODUCT_CommentInformationV2 implements JsonSerializable {

    public String commentPageLink;
    public int salesVolume;
    public int allCommentCount;
    public String scoreText;
    /**
     * score is a String and rating a double; they are separate fields and nothing here converts
     * one into the other.
     */
    public String score;
    public List<Api_NodePRODUCT_CommentTag> commentTags;
    public String headImgUrl;
    public String nickname;
    public String vipLevel;
    public String comment;
    public String imgUrl;
    /**
     * Primitive, so false when unset.
     */
    public boolean isTrial;
    public double rating;

    public static Api_NodePRODUCT_CommentInformationV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_CommentInformationV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
