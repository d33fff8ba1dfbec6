/*
 * Reports a video play count increment by handing an AsyncWork to BaseFacade.execute, together
 * with the caller's EmptyCallback.
 */
package app.video;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.SecondFloor_AddVideoPlayCount;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;

public class VideoPlayApi extends RequestFacade {

   public static void addPlayCountAsync(final int softId, EmptyCallback<Api_BoolResp> taskCallback) {
      BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
         @Override
         public Api_BoolResp doWork() throws Exception {
            return addPlayCount(softId);
         }
      }, taskCallback);
   }

   /**
    * Reads the return code once BaseFacade.request returns. On a non-zero code it stores the code
    * and message as BaseFacade's pending message and returns null, so doWork yields null for that
    * case instead of throwing.
    */
   private static Api_BoolResp addPlayCount(int softId) throws Exception {
      ApiCall<Api_BoolResp> call = new SecondFloor_AddVideoPlayCount(softId);
      BaseFacade.request(call);
      if (call.getReturnCode() == 0) {
         return call.getResponse();
      } else {
         BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
         return null;
      }
   }

}
