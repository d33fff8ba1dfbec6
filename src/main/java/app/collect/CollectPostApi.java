/*
 * Checks and sets whether the user has collected a single post. checkCollected sends a one-item
 * check request and reduces the reply to a Boolean. collectPost builds a collect request and hands
 * it to createTask without inspecting the result here.
 */
package app.collect;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.CollectPostService_CheckUserCollectPost;
import com.dorsavex.m.app.client.api.request.CollectPostService_CollectPost;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CheckUserCollectItem;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CollectPostReq;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.RequestFacade;

import java.util.ArrayList;
import java.util.List;

public class CollectPostApi extends RequestFacade {

   public static CancelableCall<Boolean> checkCollected(final int id, final String collectType) {
      return createTaskFromSupplier(new ResultSupplier<Boolean>() {
         @Override
         public Boolean run() throws Exception {
            // The service takes a list, so the single id and type are wrapped in a one-element
            // list and only the first result is read back.
            List<Api_COLLECTPOSTSERVICE_CheckUserCollectItem> itemList = new ArrayList<>();
            Api_COLLECTPOSTSERVICE_CheckUserCollectItem item = new Api_COLLECTPOSTSERVICE_CheckUserCollectItem();
            item.id = id;
            item.collectType = collectType;
            itemList.add(item);

            ApiCall<Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp> apiEx = new CollectPostService_CheckUserCollectPost(itemList);
            BaseFacade.request(apiEx);
            if (apiEx.getReturnCode() == 0) {
               // Any exception while reading, such as a null response or an empty value list, is
               // swallowed and falls through to false, as does a non-zero return code. False
               // therefore also covers failures.
               try {
                  return apiEx.getResponse().value.get(0).collect;
               } catch (Exception ignored) {
               }
            }
            return false;
         }
      });
   }

   public static CancelableCall<Api_BoolResp> collectPost(int id, boolean isAdd, String collectType) {
      Api_COLLECTPOSTSERVICE_CollectPostReq req = new Api_COLLECTPOSTSERVICE_CollectPostReq();
      req.id = id;
      req.collectType = collectType;
      req.collect = isAdd;
      return createTask(new CollectPostService_CollectPost(req));
   }

}
