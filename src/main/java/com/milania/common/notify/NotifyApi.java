/*
 * Sends subscribe and unsubscribe requests for activity items, auction items and live rooms. The
 * activity pair runs a blocking request inside BaseFacade.execute and reduces the outcome to a
 * Boolean for the callback. A call counts as success only when the return code is 0 and the
 * response carries a true value. Any other outcome stores the code and message with
 * setPendingMessage before returning false. Auction reminders go out through requestAsync, and
 * live-room reminders come back to the caller as a CancelableCall built by createTask.
 */
package com.milania.common.notify;

import com.dorsavex.m.app.client.api.request.AuctionClient_AddOrCancelNotify;
import com.dorsavex.m.app.client.api.request.LiveVideoNotify_AddLiveVideoNotify;
import com.dorsavex.m.app.client.api.request.LiveVideoNotify_CancelLiveVideoNotify;
import com.dorsavex.m.app.client.api.request.Node_activityNotify_AddActivityNotifyV2;
import com.dorsavex.m.app.client.api.request.Node_activityNotify_CancelActivityNotifyV2;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AddOrCancelNotifyResp;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_NotifySettingRequest;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;

/**
 * Description：订阅接口
 */
public class NotifyApi extends RequestFacade {
  /**
   * Blocks until the request finishes, so it must run off the caller's thread, as
   * addActivityNotifyAsync does. A non-zero code, a null response and a false value all give
   * false; for example, code 0 with value false still records the message.
   */
  private static boolean addActivityNotify(String origin, int mode, int spuId, int skuId) {
    Node_activityNotify_AddActivityNotifyV2 task = new Node_activityNotify_AddActivityNotifyV2(mode, origin);
    task.setSkuId(skuId);
    task.setSpuId(spuId);
    BaseFacade.request(task);
    if (task.getReturnCode() == 0 && task.getResponse() != null && task.getResponse().value) {
      return true;
    }

    // Only failures reach this line, so the code and message stored here always belong to a false
    // result.
    BaseFacade.setPendingMessage(new SimpleMsg(task.getReturnCode(), task.getReturnMessage()));
    return false;
  }

  /**
   * Same flow as addActivityNotify, but with the cancel request type, and it uses the same success
   * test.
   */
  private static boolean cancelActivityNotify(String origin, int mode, int spuId, int skuId) {
    Node_activityNotify_CancelActivityNotifyV2 task = new Node_activityNotify_CancelActivityNotifyV2(mode, origin);
    task.setSkuId(skuId);
    task.setSpuId(spuId);
    BaseFacade.request(task);
    if (task.getReturnCode() == 0 && task.getResponse() != null && task.getResponse().value) {
      return true;
    }

    BaseFacade.setPendingMessage(new SimpleMsg(task.getReturnCode(), task.getReturnMessage()));
    return false;
  }

  /**
   * 设置订阅
   */
  public static void addActivityNotifyAsync(final String origin, final int mode, final int spuId, final int skuId, EmptyCallback<Boolean> callBack) {
    // The parameters are final because the anonymous AsyncWork captures them; execute runs doWork
    // and hands the Boolean to callBack.
    BaseFacade.execute(new AsyncWork<Boolean>() {
      @Override
      public Boolean doWork() {
        return addActivityNotify(origin, mode, spuId, skuId);
      }
    }, callBack);
  }

  /**
   * 取消订阅
   */
  public static void cancelActivityNotifyAsync(final String origin, final int mode, final int spuId, final int skuId, EmptyCallback<Boolean> callBack) {
    BaseFacade.execute(new AsyncWork<Boolean>() {
      @Override
      public Boolean doWork() {
        return cancelActivityNotify(origin, mode, spuId, skuId);
      }
    }, callBack);
  }

  /**
   * 设置拍卖商品提醒我
   */
  public static void setAuctionNotify(int amActivityId, int skuId, boolean isAdd, FacadeCallback<Api_AUCTIONCLIENT_AddOrCancelNotifyResp> callback) {
    // One request object covers both directions: addNotify true subscribes and false cancels, on
    // the same endpoint.
    Api_AUCTIONCLIENT_NotifySettingRequest param = new Api_AUCTIONCLIENT_NotifySettingRequest();
    param.amActivityId = amActivityId;
    param.skuId = skuId;
    param.addNotify = isAdd;
    BaseFacade.requestAsync(new AuctionClient_AddOrCancelNotify(param), callback);
  }

  /**
   * 设置直播提醒
   */
  public static CancelableCall<Api_BoolResp> setLiveVideoNotify(boolean isAdd, String roomNo) {
    Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest param = new Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest();
    param.roomNo = roomNo;
    // isAdd only picks the request type; both types take the same room-number parameter.
    if (isAdd) {
      return RequestFacade.createTask(new LiveVideoNotify_AddLiveVideoNotify(param));
    } else {
      return RequestFacade.createTask(new LiveVideoNotify_CancelLiveVideoNotify(param));
    }
  }
}
