/*
 * Registers a Flutter method channel whose handler routes publishing requests from Dart to native
 * pages and answers draft queries. For "publishNew" it builds a PublishDraft in one of three ways:
 * from a given topic, by rebuilding an existing image or video post from its JSON, or by resuming
 * the user's cached draft. A draft that still has no media goes through openMediaChooser, whose
 * callback later fills in the media and calls openPublishPage. A draft that is ready goes straight
 * to openPublishPage, which passes it along as JSON. The draft is built and handed off within one
 * call, so no state is kept between calls.
 */
package com.milania.module.flutterlib.engine;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.api.resp.Api_NodeProduct_SpuInfoBaseC;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_EntityInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_ImageInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALUSER_BusinessCardDetail;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetEditPostResp;
import com.dorsavex.module.picker.api.CallbackHolder;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.modules.social.publish.util.PublishDraftCache;
import com.dorsavex.modules.social.publish.bean.PublishBusiness;
import com.dorsavex.modules.social.publish.bean.PublishDraft;
import com.dorsavex.modules.social.publish.bean.PublishProduct;
import com.dorsavex.modules.social.publish.bean.PublishUser;
import com.milania.common.base.app.AppSession;
import com.milania.common.utils.ToastUtils;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class PublishChannel {

    /**
     * Must be called once per engine before Dart uses the channel, since the handler is attached
     * here to that engine's Dart executor.
     */
    public static void registerPublishChannel(@NonNull FlutterEngine engine) {

        MethodChannel methodChannel = new MethodChannel(engine.getDartExecutor(), "yitaction://flutter/publish_channel");

        // Dispatches on call.method: one branch starts publishing, and three answer draft-cache
        // queries through result.
        methodChannel.setMethodCallHandler((call, result)->{
            if ("publishNew".equals(call.method)) {
                String topicId = call.argument("topicId");
                String topicName = call.argument("topicName");
                String post = call.argument("post");
                String filter = call.argument("filter");

                // A topic is used only when both its id and name are non-blank; a topic takes
                // precedence over a post, and a post takes precedence over the cached draft.
                if (!StringUtils.isBlank(topicName) && !StringUtils.isBlank(topicId)) {
                    PublishDraft draft = new PublishDraft();
                    // A non-numeric id falls back to 0 and the name is still kept, so "12" gives
                    // id 12 and "abc" gives id 0.
                    try {
                        draft.topic.id = Integer.parseInt(topicId);
                    } catch (Exception e) {
                        draft.topic.id = 0;
                    }
                    draft.topic.name = topicName;

                    openMediaChooser(draft, filter);

                } else if (!StringUtils.isBlank(post)) {
                    Api_NodeSOCIAL_GetEditPostResp postResponse = Api_NodeSOCIAL_GetEditPostResp.deserialize(post);
                    // Only "IMAGES" and "VIDEO" posts (any letter case) are rebuilt; a post that
                    // fails to deserialize or has another type ends in the toast further down.
                    if (postResponse != null && ("IMAGES".equalsIgnoreCase(postResponse.type) || "VIDEO".equalsIgnoreCase(postResponse.type))) {
                        PublishDraft draft = new PublishDraft();
                        draft.postId = postResponse.entityId;
                        // The draft is tied to the current session user, not to the post's author.
                        draft.userId = AppSession.getInstance().getUserId();

                        if ("IMAGES".equalsIgnoreCase(postResponse.type)) {
                            draft.mediaType = "IMAGE";

                            if (!StringUtils.isEmpty(postResponse.imageList)) {
                                // Null entries are skipped, so a list such as [img, null, img]
                                // yields two media files in their original order.
                                for (Api_NodeSOCIALPOST_ImageInfo image : postResponse.imageList) {
                                    if (image == null) {
                                        continue;
                                    }
                                    MediaFile m = new MediaFile();
                                    m.setId(String.valueOf(image.id));
                                    m.setPath(image.url);
                                    m.setWidth(image.width);
                                    m.setHeight(image.height);

                                    draft.medias.add(m);
                                }
                            }
                        } else {
                            draft.mediaType = "VIDEO";

                            // Without videoInfo the draft keeps the "VIDEO" type but has no media.
                            if (postResponse.videoInfo != null) {
                                MediaFile m = new MediaFile();
                                m.setId(postResponse.videoInfo.videoId);
                                m.setPath(postResponse.videoInfo.videoUrl);
                                m.setWidth(postResponse.videoInfo.width);
                                m.setHeight(postResponse.videoInfo.height);

                                draft.medias.add(m);

                                // The cover is optional, and videoCover stays unset when the post
                                // has none.
                                if (postResponse.videoInfo.coverImage != null) {
                                    draft.videoCover = new MediaFile();
                                    draft.videoCover.setId(String.valueOf(postResponse.videoInfo.coverImage.id));
                                    draft.videoCover.setPath(postResponse.videoInfo.coverImage.url);
                                    draft.videoCover.setWidth(postResponse.videoInfo.coverImage.width);
                                    draft.videoCover.setHeight(postResponse.videoInfo.coverImage.height);
                                }
                            }
                        }

                        draft.title = postResponse.title;
                        draft.content = postResponse.mainText;

                        // The topic comes from the post itself, and its empty topic fields are
                        // copied unchanged.
                        draft.topic.id = postResponse.topicId;
                        draft.topic.name = postResponse.topicName;

                        if (!StringUtils.isEmpty(postResponse.productInfos)) {
                            for (Api_NodeProduct_SpuInfoBaseC pi : postResponse.productInfos) {
                                if (pi == null) {
                                    continue;
                                }

                                PublishProduct p = new PublishProduct();
                                p.spuId = pi.spuId;
                                p.title = pi.title;
                                p.thumbnailUrl = pi.thumbnailUrl;

                                if (pi.spuPriceInfo != null && pi.spuPriceInfo.minPriceInfo != null) {
                                    // The daily price is kept only when it is strictly higher than
                                    // the minimum price. For example, price 1599 with dailyPrice
                                    // 1999 stores 1999, while equal values store 0L.
                                    boolean hasDailyPrice = pi.spuPriceInfo.minPriceInfo.dailyPrice > pi.spuPriceInfo.minPriceInfo.price;
                                    p.price = pi.spuPriceInfo.minPriceInfo.price;
                                    p.dailyPrice = hasDailyPrice ? pi.spuPriceInfo.minPriceInfo.dailyPrice : 0L;
                                }

                                draft.products.add(p);
                            }
                        }

                        // Mentioned users are copied by id and name only, and null entries are
                        // skipped.
                        if (!StringUtils.isEmpty(postResponse.atList)) {
                            for (Api_NodeSOCIALPOST_EntityInfo e : postResponse.atList) {
                                if (e == null) {
                                    continue;
                                }

                                PublishUser u = new PublishUser();
                                u.id = e.id;
                                u.name = e.name;

                                draft.users.add(u);
                            }
                        }

                        // Business cards are copied field by field, and null entries are skipped.
                        if (!StringUtils.isEmpty(postResponse.businessCardInfos)) {
                            for (Api_NodeSOCIALUSER_BusinessCardDetail b : postResponse.businessCardInfos) {
                                if (b == null) {
                                    continue;
                                }

                                PublishBusiness pb = new PublishBusiness();
                                pb.id = b.id;
                                pb.type = b.type;
                                pb.imageUrl = b.imageUrl;
                                pb.title = b.title;
                                pb.address = b.address;

                                draft.businesses.add(pb);
                            }
                        }

                        openPublishPage(draft);
                    } else {
                        ToastUtils.showToastApp("当前文章无法再次编辑");
                    }
                } else {

                    // With neither a topic nor a post, the cached draft for the current user is
                    // resumed. If none exists, a fresh draft starts at the media chooser.
                    PublishDraft draft = PublishDraftCache.load(YitBridgeTrojan.getApplicationContext(), AppSession.getInstance().getUserId());

                    if (draft == null) {
                        draft = new PublishDraft();
                        openMediaChooser(draft, filter);
                    } else {
                        openPublishPage(draft);
                    }
                }

            } else if ("containsDraft".equals(call.method)) {
                // Reports only whether a cached draft exists for the current user; the draft
                // itself is not returned.
                PublishDraft draft = PublishDraftCache.load(YitBridgeTrojan.getApplicationContext(), AppSession.getInstance().getUserId());
                result.success(draft != null);

            } else if ("deleteDraft".equals(call.method)) {
                // Clears the current user's cached draft and always replies true.
                PublishDraftCache.remove(YitBridgeTrojan.getApplicationContext(), AppSession.getInstance().getUserId());
                result.success(true);

            } else if ("isPublishing".equals(call.method)) {
                // Replies with the cache's static enabled flag as is.
                result.success(PublishDraftCache.enabled);
            }
        });

    }

    /**
     * Opens the media picker page, passing the Dart-supplied filter through unchanged, and leaves
     * the draft waiting in a callback.
     */
    private static void openMediaChooser(PublishDraft draft, String filter) {
        String url = "https://h5app.shop.example/social/choose_media";
        Postcard postcard = Navigator.newRequest(url);
        postcard.withString("filter", filter);
        postcard.navigate(YitBridgeTrojan.getApplicationContext());

        // Once media has been picked, continue to the publish page with it
        CallbackHolder.setCallback((mediaType, medias) -> {
            // The picked type and list replace the draft's values outright, so a topic draft keeps
            // its topic but takes its media entirely from the picker.
            draft.mediaType = mediaType;
            draft.medias = medias;
            openPublishPage(draft);
        });
    }

    /**
     * The whole draft travels as a JSON string extra, so the publish page gets a snapshot, and
     * later changes to this object do not reach it.
     */
    private static void openPublishPage(PublishDraft draft) {
        String url = "https://h5app.shop.example/social/publish";
        Postcard postcard = Navigator.newRequest(url);
        postcard.withString("draft", draft.toJson());
        postcard.navigate(YitBridgeTrojan.getApplicationContext());
    }

}
