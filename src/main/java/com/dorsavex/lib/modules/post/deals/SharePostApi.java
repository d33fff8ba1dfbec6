/*
 * Wraps the share-post request in a cancelable task. The task parses the shop item id, sends it
 * with the comment through BaseFacade.request and returns the server's boolean on return code 0.
 * Any other code posts the code and message as a pending message and yields false, so false alone
 * does not separate a refusal from a failed call.
 */
package com.dorsavex.lib.modules.post.deals;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.YitShopContentService_SharePost;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;

public class SharePostApi extends RequestFacade {

    /**
     * A null or non-numeric shopItemId makes parseInt throw out of run(), so setPendingMessage is
     * bypassed.
     */
    public static CancelableCall<Boolean> sharePost(final String shopItemId, final String comment) {
        return createTaskFromSupplier(new ResultSupplier<Boolean>() {

            @Override
            public Boolean run() throws Exception {
                ApiCall<Api_BoolResp> call = new YitShopContentService_SharePost(Integer.parseInt(shopItemId), comment);
                BaseFacade.request(call);
                if (call.getReturnCode() == 0) {
                    return call.getResponse().value;
                } else {
                    BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
                }
                return false;
            }
        });
    }
}
