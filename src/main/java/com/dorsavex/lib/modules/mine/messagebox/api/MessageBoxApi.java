/*
 * Wraps the message-box and push-setting requests. Each public load, delete or update method hands
 * an AsyncWork to BaseFacade.execute along with the caller's EmptyCallback. Inside that work a
 * private fetch method builds an ApiCall, runs it with BaseFacade.request and checks its return
 * code. A non-zero code is recorded through BaseFacade.setPendingMessage as a SimpleMsg and null
 * is returned; a zero code returns the call's response, and for message lists that response is
 * first converted into a page of items. createComment instead returns a CancelableCall built from
 * a ResultSupplier, with the same return-code handling.
 */
package com.dorsavex.lib.modules.mine.messagebox.api;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Messagetemplate_GetAppPushSettings;
import com.dorsavex.m.app.client.api.request.Messagetemplate_UpdateAppPushSettingItem;
import com.dorsavex.m.app.client.api.request.Messagetemplate_UpdateAppPushSettings;
import com.dorsavex.m.app.client.api.request.Newmessagebox_DeleteMessageById;
import com.dorsavex.m.app.client.api.request.Newmessagebox_GetMessagesList;
import com.dorsavex.m.app.client.api.request.Node_clientIm_GetMessageCountV2;
import com.dorsavex.m.app.client.api.request.YitShopCommentService_CreateComment;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_MESSAGETEMPLATE_AppNotificationSettings;
import com.dorsavex.m.app.client.api.resp.Api_NEWMESSAGEBOX_NewMessageBoxPageResult;
import com.dorsavex.m.app.client.api.resp.Api_NEWMESSAGEBOX_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeCLIENTIM_GetMessageCountResp;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_CommentInfo;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.lib.modules.mine.messagebox.convert.MessageBoxItemConverter;
import com.dorsavex.lib.modules.mine.model.PageResult;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.UserApi;

public class MessageBoxApi extends RequestFacade {
    /**
     * Unread-count query; fetchMessageCount does the request inside the async work.
     */
    public static void loadMessageCount(EmptyCallback<Api_NodeCLIENTIM_GetMessageCountResp> callback) {
        BaseFacade.execute(new AsyncWork<Api_NodeCLIENTIM_GetMessageCountResp>() {
            @Override
            public Api_NodeCLIENTIM_GetMessageCountResp doWork() throws Exception {
                return fetchMessageCount();
            }
        }, callback);
    }

    private static Api_MESSAGETEMPLATE_AppNotificationSettings fetchPushSettings() throws Exception {
        ApiCall<Api_MESSAGETEMPLATE_AppNotificationSettings> call = new Messagetemplate_GetAppPushSettings();
        BaseFacade.request(call);
        // A non-zero return code is failure: the code and message are passed to BaseFacade as a
        // pending SimpleMsg, and the work yields null instead of a response.
        if (call.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
            return null;
        } else {
            Api_MESSAGETEMPLATE_AppNotificationSettings pushStatus = call.getResponse();
            return pushStatus;
        }
    }

    private static Api_NodeCLIENTIM_GetMessageCountResp fetchMessageCount() throws Exception {
        ApiCall<Api_NodeCLIENTIM_GetMessageCountResp> call = new Node_clientIm_GetMessageCountV2();
        BaseFacade.request(call);
        // Same failure handling as fetchPushSettings: a pending SimpleMsg and null.
        if (call.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
            return null;
        } else {
            Api_NodeCLIENTIM_GetMessageCountResp countRes = call.getResponse();
            return countRes;
        }
    }

    /**
     * Returns the server's delete result; MessageBaseAdapter reads its value field to decide
     * whether to drop the row.
     */
    private static Api_BoolResp deleteMessageById(String messageId) throws Exception {
        ApiCall<Api_BoolResp> call = new Newmessagebox_DeleteMessageById(messageId);
        BaseFacade.request(call);
        if (call.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
            return null;
        } else {
            Api_BoolResp boolRes = call.getResponse();
            return boolRes;
        }
    }

    /**
     * messageId is captured by the anonymous work without a final modifier, so it must stay
     * effectively final.
     */
    public static void deleteMessage(String messageId, EmptyCallback<Api_BoolResp> callback) {
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return deleteMessageById(messageId);
            }
        }, callback);
    }

    /**
     * page is zero-based. segmentKey goes both into the request and into the converter that builds
     * the result.
     */
    public static void loadMessages(int page, String segmentKey, EmptyCallback<PageResult<ItemViewType>> callback) {
        BaseFacade.execute(new AsyncWork<PageResult<ItemViewType>>() {

            @Override
            public PageResult<ItemViewType> doWork() throws Exception {
                return fetchMessages(page, segmentKey);
            }
        }, callback);
    }

    public static void loadPushSettings(EmptyCallback<Api_MESSAGETEMPLATE_AppNotificationSettings> callback) {
        BaseFacade.execute(new AsyncWork<Api_MESSAGETEMPLATE_AppNotificationSettings>() {
            @Override
            public Api_MESSAGETEMPLATE_AppNotificationSettings doWork() throws Exception {
                return fetchPushSettings();
            }
        }, callback);
    }

    /**
     * isSelected is passed unchanged to whichever update request requestPushSettingUpdate picks
     * for the key.
     */
    public static void updatePushSetting(final String key, final boolean isSelected, EmptyCallback<Api_BoolResp> callback) {
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return requestPushSettingUpdate(key, isSelected);
            }
        }, callback);
    }

    private static PageResult<ItemViewType> fetchMessages(int page, String segmentKey) throws Exception {
        Api_NEWMESSAGEBOX_PageParameter pageParameter = new Api_NEWMESSAGEBOX_PageParameter();
        // The page size is fixed at 20, so offset is page times 20. For example, page 0 asks for
        // offset 0, and page 3 asks for offset 60, which covers items 60 to 79.
        pageParameter.offset = page * 20;
        pageParameter.limit = 20;
        ApiCall<Api_NEWMESSAGEBOX_NewMessageBoxPageResult> call = new Newmessagebox_GetMessagesList(pageParameter, segmentKey);
        BaseFacade.request(call);
        if (call.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
            return null;
        } else {
            Api_NEWMESSAGEBOX_NewMessageBoxPageResult pageResult = call.getResponse();
            // The converter receives segmentKey as well as the raw server page, and its PageResult
            // is handed to the callback unchanged.
            PageResult<ItemViewType> result = MessageBoxItemConverter.buildPage(segmentKey, pageResult);
            return result;
        }
    }

    /**
     * commentId must be a decimal string that fits in an int. Integer.parseInt inside run throws
     * NumberFormatException for anything else, before any request is sent.
     */
    public static CancelableCall<Api_YITSHOPCOMMENTSERVICE_CommentInfo> createComment(final String commentId
            , final String commentContent, final String mediaInfo, final long replyId) {
        return createTaskFromSupplier(new RequestFacade.ResultSupplier<Api_YITSHOPCOMMENTSERVICE_CommentInfo>() {
            @Override
            public Api_YITSHOPCOMMENTSERVICE_CommentInfo run() throws Exception {
                // When the session holds no user info, UserApi.getUserInfo is called first, and
                // only afterwards is the comment request built.
                if (AppSession.getInstance().getUserInfo() == null) {
                    UserApi.getUserInfo();
                }

                YitShopCommentService_CreateComment call = new YitShopCommentService_CreateComment(Integer.parseInt(commentId), mediaInfo, commentContent);
                // replyId is attached to the request through setReplyCommentId before it is sent.
                call.setReplyCommentId(replyId);
                BaseFacade.request(call);
                // The branches are ordered the other way round here, but the outcome matches the
                // other methods: the response on code 0, otherwise a pending SimpleMsg and null.
                if (call.getReturnCode() == 0) {
                    return call.getResponse();
                } else {
                    BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
                    return null;
                }
            }
        });
    }

    private static Api_BoolResp requestPushSettingUpdate(String key, boolean isSelected) throws Exception {
        // "main" switches all push notifications, any other key a single setting
        ApiCall<Api_BoolResp> apicaller;
        if ("main".equals(key)) {
            apicaller = new Messagetemplate_UpdateAppPushSettings(isSelected);
        } else {
            apicaller = new Messagetemplate_UpdateAppPushSettingItem(key, isSelected);
        }

        BaseFacade.request(apicaller);
        if (apicaller.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apicaller.getReturnCode(), apicaller.getReturnMessage()));
            return null;
        }

        // For "main" the response body is not read and a new Api_BoolResp is created; for any
        // other key, the response object from the server is used.
        Api_BoolResp success;
        if ("main".equals(key)) {
            success = new Api_BoolResp();
        } else {
            success = apicaller.getResponse();
        }

        // This line is reached only after a zero return code. value is set to true in both
        // branches, overriding whatever an item response carried, so callers see true for every
        // accepted update.
        success.value = true;
        return success;
    }

}
