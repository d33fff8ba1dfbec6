/*
 * Holds an unfinished post (ids, text fields, picked media, video cover, topic, and tagged
 * products, users and businesses) and converts it to and from a JSON string. toJson writes only
 * non-blank strings and non-empty lists, encoding each nested item through its own toJson.
 * fromJson reverses this: it keeps field defaults for missing keys, skips entries that fail to
 * parse, and returns null for empty or unparseable input. containsProduct looks up a tagged
 * product by id.
 */
package com.dorsavex.modules.social.publish.bean;

import android.text.TextUtils;

import com.dorsavex.module.picker.bean.MediaFile;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishDraft {

    /**
     * postId and userId are always written, even when they are 0, so a round trip keeps them.
     */
    public int postId = 0;
    public long userId = 0;

    public String mediaType = "";
    public String title = "";
    public String content = "";

    public ArrayList<MediaFile> medias = new ArrayList<>();
    public MediaFile videoCover; // 发布视频时选择的视频封面
    /**
     * Starts as an empty topic so callers can fill in its name directly. toJson leaves it out
     * while the name is blank, and fromJson replaces it with whatever PublishTopic.fromJson
     * returns.
     */
    public PublishTopic topic = new PublishTopic();
    public ArrayList<PublishProduct> products = new ArrayList<>();
    public ArrayList<PublishUser> users = new ArrayList<>();

    public ArrayList<PublishBusiness> businesses = new ArrayList<>();

    public String toJson() {
        try {
            JSONObject object = new JSONObject();

            object.put("postId", postId);
            object.put("userId", userId);

            // Blank strings are not written at all; fromJson restores them as "" because optString
            // returns "" for a missing key.
            if (!StringUtils.isBlank(mediaType)) {
                object.put("mediaType", mediaType);
            }
            if (!StringUtils.isBlank(title)) {
                object.put("title", title);
            }
            if (!StringUtils.isBlank(content)) {
                object.put("content", content);
            }

            if (!StringUtils.isEmpty(medias)) {
                JSONArray array = new JSONArray();
                for (MediaFile file : medias) {
                    // fromJson reads each entry back with getString and hands it to
                    // MediaFile.fromJson, so the two methods must agree on this per-item form.
                    array.put(file.toJson());
                }
                object.put("medias", array);
            }
            if (videoCover != null) {
                object.put("videoCover", videoCover.toJson());
            }
            // The topic is written only when it has a non-blank name, so the empty default topic
            // never reaches the stored JSON.
            if (topic != null && !StringUtils.isBlank(topic.name)) {
                object.put("topic", topic.toJson());
            }
            if (!StringUtils.isEmpty(products)) {
                JSONArray array = new JSONArray();
                for (PublishProduct product : products) {
                    // Null products are skipped, but unlike users they are not filtered on any
                    // field.
                    if (product == null) {
                        continue;
                    }
                    array.put(product.toJson());
                }
                object.put("products", array);
            }
            if (!StringUtils.isEmpty(users)) {
                JSONArray array = new JSONArray();
                for (PublishUser user : users) {
                    // Users with a blank name are dropped. If every entry is dropped, an empty
                    // "users" array is still written because the outer check only looked at the
                    // list size.
                    if (user != null && !StringUtils.isBlank(user.name)) {
                        array.put(user.toJson());
                    }
                }
                object.put("users", array);
            }
            if (!StringUtils.isEmpty(businesses)) {
                JSONArray array = new JSONArray();
                for (PublishBusiness business : businesses) {
                    if (business != null) {
                        array.put(business.toJson());
                    }
                }
                object.put("businesses", array);
            }

            return object.toString();
        } catch (Exception ex) {
            // Any failure gives "", which fromJson treats as empty input and turns into null.
            return "";
        }
    }

    /**
     * Scans the list and compares each non-null product's id. It returns false when the list is
     * empty.
     */
    public boolean containsProduct(int product_id) {
        if (StringUtils.isEmpty(products)) {
            return false;
        }
        for (PublishProduct product : products) {
            if (product != null && product.id == product_id) {
                return true;
            }
        }
        return false;
    }

    public static PublishDraft fromJson(String json) {
        // Empty input returns null without logging, unlike a parse failure below.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            PublishDraft draft = new PublishDraft();

            JSONObject object = new JSONObject(json);
            // optInt and optLong give 0 for a missing key, matching the field defaults.
            draft.postId = object.optInt("postId");
            draft.userId = object.optLong("userId");

            draft.mediaType = object.optString("mediaType");
            draft.title = object.optString("title");
            draft.content = object.optString("content");

            JSONArray array = object.optJSONArray("medias");
            if (array != null && array.length() > 0) {
                // A fresh list replaces the default only when the array has entries. Otherwise the
                // default empty list stays, so the list fields are never left null by this method.
                draft.medias = new ArrayList<>();
                for (int i = 0, len = array.length(); i < len; i++) {
                    // Entries whose parse returns null are skipped, so the list can be shorter
                    // than the array; for example, 3 entries with 1 bad one give 2 items.
                    MediaFile file = MediaFile.fromJson(array.getString(i));
                    if (file != null) {
                        draft.medias.add(file);
                    }
                }
            }
            // When the key is absent, optString passes "" to MediaFile.fromJson, and its result is
            // assigned as is.
            draft.videoCover = MediaFile.fromJson(object.optString("videoCover"));
            draft.topic = PublishTopic.fromJson(object.optString("topic"));

            array = object.optJSONArray("products");
            if (array != null && array.length() > 0) {
                draft.products = new ArrayList<>();
                for (int i = 0, len = array.length(); i < len; i++) {
                    PublishProduct product = PublishProduct.fromJson(array.getString(i));
                    if (product != null) {
                        draft.products.add(product);
                    }
                }
            }
            array = object.optJSONArray("users");
            if (array != null && array.length() > 0) {
                draft.users = new ArrayList<>();
                for (int i = 0, len = array.length(); i < len; i++) {
                    PublishUser user = PublishUser.fromJson(array.getString(i));
                    if (user != null) {
                        draft.users.add(user);
                    }
                }
            }
            array = object.optJSONArray("businesses");
            if (array != null && array.length() > 0) {
                draft.businesses = new ArrayList<>();
                for (int i = 0, len = array.length(); i < len; i++) {
                    PublishBusiness business = PublishBusiness.fromJson(array.getString(i));
                    if (business != null) {
                        draft.businesses.add(business);
                    }
                }
            }

            return draft;
        } catch (Exception ex) {
            // The failure is reported under this tag, and control falls through to return null.
            Logger.reportException("PublishDraft.deserialize", ex);
        }

        return null;
    }
}
