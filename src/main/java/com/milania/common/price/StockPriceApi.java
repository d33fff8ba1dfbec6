/*
 * Sends the stock-price request for a list of product ids and writes the results into
 * PriceManager's cache. fetchStockPrices runs requestStockPrices through BaseFacade.execute and
 * passes its result to the listener. requestStockPrices blocks until the request finishes. On a
 * non-zero code it records the pending message and returns null. requestStockPricesAsync is the
 * page-URL variant that fetchPrices runs in the background.
 */
package com.milania.common.price;

import com.dorsavex.m.app.client.api.request.Product_GetStockPriceV3;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_StockPrice3_ArrayResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

public class StockPriceApi extends BaseFacade {

  /**
   * 异步获取商品价格及相关信息
   *
   * @param listener 请求结果回调
   * @param ids      商品ID列表
   */
  public static void fetchStockPrices(EmptyCallback<Api_PRODUCT_StockPrice3_ArrayResp> listener, final int[] ids) {
    execute(new AsyncWork<Api_PRODUCT_StockPrice3_ArrayResp>() {
      @Override
      public Api_PRODUCT_StockPrice3_ArrayResp doWork() throws Exception {
        return requestStockPrices(ids);
      }
    }, listener);
  }

  /**
   * 加载商品价格，更新PriceManager的缓存
   *
   * @param ids 商品ID列表
   */
  public static Api_PRODUCT_StockPrice3_ArrayResp requestStockPrices(int[] ids) throws Exception {
    Product_GetStockPriceV3 task = new Product_GetStockPriceV3(ids);
    request(task);
    if (task.getReturnCode() != 0) {
      setPendingMessage(new SimpleMsg(task.getReturnCode(), task.getReturnMessage()));
      return null;
    }

    // The cache is updated before the response is returned, so by the time execute delivers the
    // result, notifyListener can read the fetched entries from the cache.
    PriceManager.getInstance().updateCache(task.getResponse());
    return task.getResponse();
  }

  public static void requestStockPricesAsync(String pageUrl, int[] ids) {
    // Runs synchronously; fetchPrices wraps it in ThreadUtils.execute. No result or error reaches the caller,
    // and only a code of 0 changes the cache.
    Product_GetStockPriceV3 task = new Product_GetStockPriceV3(ids);
    try {
      requestWithPageUrl(pageUrl, task);
      if (task.getReturnCode() == 0) {
        PriceManager.getInstance().updateCache(task.getResponse());
      }
    } catch (Exception e) {
    }
  }
}
