/*
 * Wraps one barcode lookup in an AsyncWork handed to execute with the caller's callback, so the
 * callback receives the looked-up product's spuId as a string.
 */
package com.dorsavex.lib.modules.qr.barcode;

import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

public class BarcodeApi extends BaseFacade {
    public static void queryBarcodeInfo(final String barcode,EmptyCallback<String> callback) {
        execute(new AsyncWork<String>() {
            @Override
            public String doWork() throws Exception {
                BarcodeInfoRequest request = new BarcodeInfoRequest(barcode);
                request(request);
                // A return code of 0 is the only success path; any other code is stored as the
                // pending message and the work yields an empty string, so a failed lookup gives ""
                // rather than null.
                if (request.getReturnCode() == 0) {
                    return String.valueOf(request.getResponse().spuId);
                }else{
                    setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
                    return "";
                }
            }
        },callback);
    }
}
