/*
 * Four static calls to the comment service, each run as a task from createTaskFromSupplier and
 * returned as a CancelableCall. Each task builds one request, runs it synchronously through
 * BaseFacade.request and then checks the return code. Code 0 yields the response data. Any other
 * code posts the code and message through BaseFacade.setPendingMessage and yields a fallback: null
 * from the list and create calls, false from delete and like. The context string is passed
 * unchanged into every request.
 */
package com.dorsavex.lib.modules.post.deals;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.YitShopCommentService_CreateComment;
import com.dorsavex.m.app.client.api.request.YitShopCommentService_DeleteComment;
import com.dorsavex.m.app.client.api.request.YitShopCommentService_GetCommentLikedSorted;
import com.dorsavex.m.app.client.api.request.YitShopCommentService_LikeComment;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_CommentEntity;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_CommentInfo;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_PageParameter;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.UserApi;

import java.util.List;

public class CommentApi extends RequestFacade {

    public static CancelableCall<List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>> getCommentList(final int page, final String itemId, final String context) {
        return createTaskFromSupplier(new ResultSupplier<List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>>() {
            @Override
            public List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> run() throws Exception {
                // A null or non-numeric itemId throws NumberFormatException out of run(), so it
                // never reaches setPendingMessage.
                int itemId_ = Integer.valueOf(itemId);
                Api_YITSHOPCOMMENTSERVICE_PageParameter pagePar = new Api_YITSHOPCOMMENTSERVICE_PageParameter();
                pagePar.limit = 20;
                // Page numbers start at zero: page 0 asks for offset 0 and page 3 for offset 60,
                // each page holding 20 comments.
                pagePar.offset = page * pagePar.limit;

                ApiCall<Api_YITSHOPCOMMENTSERVICE_CommentEntity> call = new YitShopCommentService_GetCommentLikedSorted(itemId_, context, pagePar);
                BaseFacade.request(call);
                if (call.getReturnCode() == 0) {
                    return call.getResponse().commentCursorList;
                } else {
                    BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
                }
                // After a nonzero return code the error goes to setPendingMessage and null is returned,
                // so callers must handle a null list.
                return null;
            }
        });
    }

    public static CancelableCall<Api_YITSHOPCOMMENTSERVICE_CommentInfo> createComment(final String itemId, final String message, final long replyCommentId, final String context) {
        return createTaskFromSupplier(new ResultSupplier<Api_YITSHOPCOMMENTSERVICE_CommentInfo>() {
            @Override
            public Api_YITSHOPCOMMENTSERVICE_CommentInfo run() throws Exception {
                // When the session has no user info yet, UserApi.getUserInfo is called first and
                // its return value is ignored here.
                if (AppSession.getInstance().getUserInfo() == null) UserApi.getUserInfo();
                // Integer.parseInt throws out of run() on a null or non-numeric itemId before any
                // request is sent. The reply id is set on every call, including 0, unlike
                // likeComment, which skips a zero id.
                ApiCall<Api_YITSHOPCOMMENTSERVICE_CommentInfo> call = new YitShopCommentService_CreateComment(Integer.parseInt(itemId), context, message);
                ((YitShopCommentService_CreateComment) call).setReplyCommentId(replyCommentId);
                BaseFacade.request(call);
                if (call.getReturnCode() == 0) {
                    return call.getResponse();
                } else {
                    BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
                }
                // This is reached only after a nonzero code, so a null result means the message
                // was already posted.
                return null;
            }
        });
    }

    /**
     * itemId is already an int here, so there is no parsing step that could throw before the
     * request.
     */
    public static CancelableCall<Boolean> deleteComment(final int itemId, final long commentId, final String context) {
        return createTaskFromSupplier(new ResultSupplier<Boolean>() {
            @Override
            public Boolean run() throws Exception {
                ApiCall<Api_BoolResp> call = new YitShopCommentService_DeleteComment(itemId, context, commentId);
                BaseFacade.request(call);
                if (call.getReturnCode() == 0) {
                    // The server's boolean is returned as is, so false can mean either a
                    // server-side false or a failed call; only the pending message tells them
                    // apart.
                    return call.getResponse().value;
                } else {
                    BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
                }
                return false;
            }
        });
    }

    /**
     * repliedCommentId is not declared final but is never reassigned, so the anonymous class can
     * still capture it.
     */
    public static CancelableCall<Boolean> likeComment(final int itemId, final long commentId, long repliedCommentId, final long ownerId, final boolean isLike, final String context) {
        return createTaskFromSupplier(new ResultSupplier<Boolean>() {
            @Override
            public Boolean run() throws Exception {
                YitShopCommentService_LikeComment likeCommentRequest = new YitShopCommentService_LikeComment(itemId, context, commentId, ownerId, isLike);
                // Zero means there is no replied comment, so the field is left unset on the
                // request.
                if (repliedCommentId != 0) {
                    likeCommentRequest.setRepliedCommentId(repliedCommentId);
                }

                BaseFacade.request(likeCommentRequest);
                if (likeCommentRequest.getReturnCode() == 0) {
                    return likeCommentRequest.getResponse().value;
                } else {
                    BaseFacade.setPendingMessage(new SimpleMsg(likeCommentRequest.getReturnCode(), likeCommentRequest.getReturnMessage()));
                }
                return false;
            }
        });
    }
}
