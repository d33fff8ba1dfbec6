/*
 * Turns paged message-box responses into lists of view items for list adapters, and builds the
 * list of notification settings. buildPage picks a builder by category string. Each builder walks
 * the rows, picks a view type from the row's content type, parses the row's JSON content, copies
 * selected keys onto a new item and appends it. A row whose parsing or copying throws is dropped,
 * so the item list can be shorter than the rows while the total still comes from the server.
 * buildSettingItems is independent and builds a header switch, followed by a title, one row per
 * setting and a footer only when notifications are on.
 */
package com.dorsavex.lib.modules.mine.messagebox.convert;

import com.dorsavex.lib.modules.mine.messagebox.adapter.InteractAdapter;
import com.dorsavex.lib.modules.mine.messagebox.adapter.NewsAdapter;
import com.dorsavex.lib.modules.mine.messagebox.adapter.RemindAdapter;
import com.dorsavex.lib.modules.mine.messagebox.adapter.SettingAdapter;
import com.dorsavex.lib.modules.mine.model.ArticleItem;
import com.dorsavex.lib.modules.mine.model.CommentItem;
import com.dorsavex.lib.modules.mine.model.NotificationSettingItem;
import com.dorsavex.lib.modules.mine.model.PageResult;
import com.dorsavex.lib.modules.mine.model.ThumbnailItem;
import com.dorsavex.m.app.client.api.resp.Api_MESSAGETEMPLATE_AppNotificationSettingItem;
import com.dorsavex.m.app.client.api.resp.Api_MESSAGETEMPLATE_AppNotificationSettings;
import com.dorsavex.m.app.client.api.resp.Api_NEWMESSAGEBOX_NewMessageBoxPageResult;
import com.dorsavex.m.app.client.api.resp.Api_NEWMESSAGEBOX_NewMessageBoxResult;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless static helpers; nothing is cached between calls, so calls may come in any order.
 */
public class MessageBoxItemConverter {
    /**
     * Prefix joined with ".1" as the key when remind-item failures are reported to Logger.
     */
    private static final String tag = "a";

    /**
     * Returns a page whose total is the server's count and whose items are built by the builder
     * matching the category. A blank or unknown type yields an empty item list with the total
     * still set. For example, type "REMINDER" with three rows, one holding malformed JSON, gives
     * the server total and two items.
     */
    public static PageResult<ItemViewType> buildPage(String type, Api_NEWMESSAGEBOX_NewMessageBoxPageResult pageResult) {
        PageResult<ItemViewType> result = new PageResult<>();
        // With no response or no rows, neither total nor item list is set on the returned page.
        // This check also lets the builders below iterate rows without guarding themselves.
        if (pageResult == null || StringUtils.isEmpty(pageResult.rows)) {
            return result;
        }
        result.setTotal(pageResult.total);
        List<ItemViewType> itemData = new ArrayList<>();
        if (!StringUtils.isBlank(type)) {
            // Order/logistics and reminder categories share one builder; the view type is chosen
            // per row later, from the row's content type.
            if ("ORDER_OR_LOGISTICS".equals(type) || "REMINDER".equals(type)) {
                addRemindItems(pageResult, itemData);
            } else if ("SELECTED_ACTIVITY".equals(type)) {
                addNewsItems(pageResult, itemData);
            } else if ("INTERACTION_V2".equals(type)) {
                addInteractItems(pageResult, itemData);
            }
        }
        result.setItemData(itemData);
        return result;
    }

    private static void addNewsItems(Api_NEWMESSAGEBOX_NewMessageBoxPageResult pageResult, List<ItemViewType> items) {
        // Repeats buildPage's guard, so this builder stays harmless if called with a null list or
        // empty page.
        if (items == null || pageResult == null || StringUtils.isEmpty(pageResult.rows)) {
            return;
        }
        ThumbnailItem item;
        JSONObject object;
        for (Api_NEWMESSAGEBOX_NewMessageBoxResult record : pageResult.rows) {
            // Comparing against the constant keeps a null content type from throwing; null or any
            // unlisted type falls to OTHER.
            if ("BIG_IMAGE_NEWS".equals(record.messageContentType)) {
                item = new ThumbnailItem(NewsAdapter.ViewType.BIG.getValue());
            } else if ("SMALL_IMAGE_NEWS".equals(record.messageContentType)) {
                item = new ThumbnailItem(NewsAdapter.ViewType.SMALL.getValue());
            } else {
                item = new ThumbnailItem(NewsAdapter.ViewType.OTHER.getValue());
            }
            try {
                // Prefers the new content when it is non-blank and marks the item new; otherwise
                // it falls back to the older content. A parse failure on either jumps to the catch
                // and the row is skipped.
                if (StringUtils.isBlank(record.newMessageContent)) {
                    item.setIsNew(false);
                    object = new JSONObject(record.messageContent);
                } else {
                    item.setIsNew(true);
                    object = new JSONObject(record.newMessageContent);
                }
                item.setId(record.id);
                item.setTime(record.createdTime);
                item.setType(record.messageType);
                item.setContentType(record.messageContentType);
                // Each key is copied only when present, so an absent key leaves the item's field
                // at whatever ArticleItem or ThumbnailItem starts with.
                if (object.has("imageUrl")) {
                    item.setThumbUrl(object.optString("imageUrl"));
                }
                if (object.has("mainTitle")) {
                    item.setTitle(object.optString("mainTitle"));
                }
                if (object.has("mainContent")) {
                    item.setSubTitle(object.optString("mainContent"));
                }
                if (object.has("linkUrl")) {
                    item.setDetailUrl(object.optString("linkUrl"));
                }
                if (object.has("extendContent")) {
                    item.setSegment(object.optString("extendContent"));
                }
                item.setSpm(record.spm);
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No null guard here: buildPage has already ensured the page and its rows are non-empty.
     */
    private static void addRemindItems(Api_NEWMESSAGEBOX_NewMessageBoxPageResult pageResult, List<ItemViewType> items) {
        ArticleItem item;
        JSONObject object;
        for (Api_NEWMESSAGEBOX_NewMessageBoxResult record : pageResult.rows) {
            String contentType = record.messageContentType;
            // Several content types share one view type: two coupon reminders map to COUPON, and
            // delivery and sign reminders map to LOGISTICS. Any type not matched, including null,
            // gets OTHER, so every row gets an item type before parsing.
            if ("SINGLE_COUPON_EXPIRE_REMIND".equals(contentType) || "COUPONS_EXPIRE_REMIND".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.COUPON.getValue());
            } else if ("ORDER_CANCEL_REMIND".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.ORDER.getValue());
            } else if ("ORDER_ITEM_DELIVERY_REMIND".equals(contentType)
                    || "ORDER_ITEM_SIGN_REMIND".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.LOGISTICS.getValue());
            } else if ("SHARE_GIFT_REMIND".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.VIP.getValue());
            } else if ("RMA".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.RMA.getValue());
            } else if ("PRODUCT_PRICE_CUT".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.PRICE_CUT.getValue());
            } else if ("FLASH_SALE_APPOINT".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.FLASH_SALE.getValue());
            } else if ("PRESALE_ORDER_TAILMONEY_NOTIFY".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.PRESALE_ORDER_TAILMONEY_NOTIFY.getValue());
            } else if ("PRESALE_ORDER_CALL_TAILMONEY".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.PRESALE_ORDER_CALL_TAILMONEY.getValue());
            } else if ("PRESALE_ORDER_CLOSE".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.PRESALE_ORDER_CLOSE.getValue());
            } else if ("GROUP_BUY_START".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.GROUP_BUY_START.getValue());
            } else if ("TRIAL_SUBMIT_REVIEW_REMIND".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.TRIAL_SUBMIT_REVIEW_REMIND.getValue());
            } else if ("NAME_DISCOUNT".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.NAME_DISCOUNT.getValue());
            } else if ("TRIAL_NOT_QUALIFIED".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.TRIAL_NOT_QUALIFIED.getValue());
            } else if ("RIAL_FILL_ADDRESS_REMIND".equals(contentType)) {
                item = new ArticleItem(RemindAdapter.ViewType.RIAL_FILL_ADDRESS_REMIND.getValue());
            } else {
                item = new ArticleItem(RemindAdapter.ViewType.OTHER.getValue());
            }
            try {
                // Same new-versus-old content rule as the news builder; the flag is set after
                // parsing, but on failure the whole item is dropped anyway.
                if (StringUtils.isBlank(record.newMessageContent)) {
                    object = new JSONObject(record.messageContent);
                    item.setIsNew(false);
                } else {
                    object = new JSONObject(record.newMessageContent);
                    item.setIsNew(true);
                }
                item.setId(record.id);
                item.setTime(record.createdTime);
                item.setType(record.messageType);
                item.setContentType(record.messageContentType);
                if (object.has("imageUrl")) {
                    item.setThumbUrl(object.optString("imageUrl"));
                }
                if (object.has("mainTitle")) {
                    item.setTitle(object.optString("mainTitle"));
                }
                if (object.has("mainContent")) {
                    item.setSubtitle(object.optString("mainContent"));
                }
                if (object.has("mainContent")) {// subtitle tag is read from the "c" key
                    item.setSubtitleTag(object.optString("c"));
                }
                if (object.has("linkUrl")) {
                    item.setDetailUrl(object.optString("linkUrl"));
                }
                // Each array element becomes one label/content pair in array order, with missing
                // keys read as empty strings. A value that is not an array, or an element that is
                // not an object, throws and drops the whole row.
                if (object.has("moreMessageList")) {
                    JSONArray contentArray = object.getJSONArray("moreMessageList");
                    JSONObject lobj;
                    List<ArticleItem.LabelContent> contents = new ArrayList<>();
                    for (int i = 0; i < contentArray.length(); i++) {
                        lobj = contentArray.getJSONObject(i);
                        ArticleItem.LabelContent content = new ArticleItem.LabelContent();
                        content.setLabel(lobj.optString("title"));
                        content.setContent(lobj.optString("content"));
                        contents.add(content);
                    }
                    item.setContents(contents);
                }
                if (object.has("extendContent")) {
                    item.setSegment(object.optString("extendContent"));
                }
                item.setSpm(record.spm);
                items.add(item);
            } catch (Exception e) {
                // Unlike the other two builders, failures here are reported through Logger rather
                // than printed.
                Logger.reportException(tag + ".1", e);
            }
        }
    }


    /**
     * Only four content types are turned into items; every other row is skipped. isComment decides
     * between comment and like layouts, and isYitcom forces the variant whose target is a comment.
     */
    private static void addInteractItems(Api_NEWMESSAGEBOX_NewMessageBoxPageResult pageResult, List<ItemViewType> items) {
        JSONObject object;
        CommentItem item;
        for (Api_NEWMESSAGEBOX_NewMessageBoxResult record : pageResult.rows) {
            try {
                // isComment gets a value on every path that reaches the parse below, because the
                // final else continues the loop.
                boolean isComment, isYitcom = false;
                if ("YIT_COMMENT_V2".equals(record.messageContentType)) {
                    isComment = true;
                } else if ("YIT_LIKE_V2".equals(record.messageContentType)) {
                    isComment = false;
                } else if ("YITCOM_COMMENT".equals(record.messageContentType)) {
                    isComment = true;
                    isYitcom = true;
                } else if ("YITCOM_LIKE".equals(record.messageContentType)) {
                    isComment = false;
                    isYitcom = true;
                } else {
                    continue;
                }
                // Each backslash-quote pair is unescaped before parsing, so text like
                // {\"userId\":7} becomes {"userId":7}. Only messageContent is read here, and no
                // new flag is set, unlike the other builders.
                object = new JSONObject(record.messageContent.replaceAll("\\\\\"", "\""));
                Logger.info("yt_msg", record.messageContentType + ": " + object.toString());
                // YITCOM messages always refer to a comment
                if (isComment) {
                    // For example, YIT_COMMENT_V2 with commentType "POST" gives COMMENT_POST,
                    // while YITCOM_LIKE gives LIKE_COMMENT whatever its likeType says.
                    if (isYitcom || "COMMENT".equals(object.optString("commentType"))) {
                        item = new CommentItem(InteractAdapter.ViewType.COMMENT_COMMENT.getValue());
                    } else {
                        item = new CommentItem(InteractAdapter.ViewType.COMMENT_POST.getValue());
                    }
                } else {
                    if (isYitcom || "COMMENT".equals(object.optString("likeType"))) {
                        item = new CommentItem(InteractAdapter.ViewType.LIKE_COMMENT.getValue());
                    } else {
                        item = new CommentItem(InteractAdapter.ViewType.LIKE_POST.getValue());
                    }
                }

                Logger.info("yt_msg", record.messageContentType + ": " + object.toString());
                item.setId(record.id);
                item.setType(record.messageType);
                item.setContentType(record.messageContentType);
                // The get* accessors throw when a present value cannot be converted, for instance
                // a non-numeric userId, and that drops the whole row. hasImage uses optBoolean, so
                // a bad value there becomes false instead.
                if (object.has("userId"))
                    item.setUserId(object.getInt("userId"));
                if (object.has("userName"))
                    item.setUserName(object.getString("userName"));
                if (object.has("headImageUrl"))
                    item.setUserThumbUrl(URLDecoder.decode(object.getString("headImageUrl"), "utf-8"));
                if (object.has("createTime")) {
                    String createTime = object.getString("createTime");
                    // The time comes from the JSON with minute precision, not from the record's
                    // createdTime as in the other builders.
                    item.setTime(DateUtil.parseTime(createTime, "yyyy-MM-dd HH:mm"));
                }
                if (object.has("entityId"))
                    item.setEntityId(object.getInt("entityId"));
                if (object.has("entityImageInfo")) {
                    // A present entityImageInfo that is not an object throws and drops the row;
                    // its url, width and height are each optional.
                    JSONObject img = object.getJSONObject("entityImageInfo");
                    if (img.has("url"))
                        item.setEntityThumbUrl(URLDecoder.decode(img.getString("url"), "utf-8"));
                    if (img.has("width"))
                        item.setEntityThumbWidth(img.getInt("width"));
                    if (img.has("height"))
                        item.setEntityThumbHeight(img.getInt("height"));
                }
                if (object.has("commentId"))
                    item.setCommentId(object.getInt("commentId"));
                if (object.has("originalComment"))
                    item.setOriginalComment(object.getString("originalComment"));
                if (object.has("comment"))
                    item.setComment(object.getString("comment"));
                if (object.has("h5Url"))
                    item.setEntityLinkUrl(object.getString("h5Url"));
                if (object.has("source"))
                    item.setSource(object.getString("source"));
                if (object.has("hasImage"))
                    item.setHasImage(object.optBoolean("hasImage"));
                if (object.has("textContent"))
                    item.setTextContent(object.getString("textContent"));
                if (object.has("userType"))
                    item.setUserType(object.getString("userType"));
                item.setSpm(record.spm);
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成消息设置列表
     */
    public static List<ItemViewType> buildSettingItems(
            Api_MESSAGETEMPLATE_AppNotificationSettings notificationSettings) {
        // A null response gives an empty list, not even the header switch.
        List<ItemViewType> items = new ArrayList<>();
        if (notificationSettings == null) {
            return items;
        }

        //顶部通知开关
        NotificationSettingItem noticeItem = new NotificationSettingItem(SettingAdapter.ViewType.NOTICE.getValue());
        // The fixed key "main" marks this row as the master switch, and its value mirrors the
        // server's enabled flag.
        noticeItem.setKey("main");
        noticeItem.setValue(notificationSettings.isNotificationEnabled);
        items.add(noticeItem);

        // When notifications are off or there are no settings, the list holds only the header
        // switch. When enabled with three settings, the list holds header, title, three setting
        // rows and the footer, six entries in all.
        if (StringUtils.isEmpty(notificationSettings.items) || !notificationSettings.isNotificationEnabled) {
            return items;
        }
        items.add(new NotificationSettingItem(SettingAdapter.ViewType.TITLE.getValue()));

        for (Api_MESSAGETEMPLATE_AppNotificationSettingItem content : notificationSettings.items) {
            NotificationSettingItem item = new NotificationSettingItem(SettingAdapter.ViewType.ITEM.getValue());
            // Each server setting is bound to its own row item, in server order, between the title
            // and the footer.
            item.bind(content);
            items.add(item);
        }

        //底部说明
        items.add(new NotificationSettingItem(SettingAdapter.ViewType.REMINDER.getValue()));
        // Callers get a fresh list on every call, so changing it does not affect later results.
        return items;
    }
}
