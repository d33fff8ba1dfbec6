/*
 * Keeps an in-memory price cache keyed by product id and serves it to UI code. Callers get a
 * PriceRequester from newRequest, add ids, a listener and a cache flag, then call execute. Cached
 * entries are delivered at once, and the rest are fetched through StockPriceApi, whose
 * requestStockPrices fills the cache through updateCache. notifyListener then reads the requested
 * ids back out of the cache. fetchPrices only prefetches into the cache in the background, with
 * the current page URL.
 */
package com.milania.common.price;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_BriefTag;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_Indicator;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_StockPrice3;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_BriefTag;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Indicator;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_StockPrice3;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_StockPrice3_ArrayResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.page.PageUrlManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description：价格管理接口，用于对外提供商品价格
 */
public class PriceManager {

  /**
   * The JVM initializes Holder once, on the first getInstance call, so concurrent first callers
   * still get one instance.
   */
  private static final class Holder {
    private static final PriceManager INSTANCE = new PriceManager();
  }

  /**
   * 获取唯一的实例
   */
  public static PriceManager getInstance() {
    return Holder.INSTANCE;
  }

  /**
   * Written from background request threads through updateCache and read on the caller's thread in
   * executeRequest. Each write replaces the entry for its id, and clearCache is the only removal.
   */
  private ConcurrentHashMap<Integer, PriceInfo> priceCache = new ConcurrentHashMap<>();

  private PriceManager() {
  }

  /**
   * The do/while(false) lets any missing price data break out to the default PriceInfo, with id 0
   * and "¥--" texts.
   */
  private PriceInfo buildPriceInfo(Api_NodePRODUCT_StockPrice3 stockPrice) throws Exception {
    PriceInfo priceInfo = new PriceInfo();

    do {
      if (stockPrice == null || stockPrice.priceInfo == null) break;

      if (stockPrice.priceInfo.minPriceInfo == null || stockPrice.priceInfo.maxPriceInfo == null)
        break;

      boolean hasVideo = false;
      boolean hasGroupBuy = false;

      // Only the VIDEO and GROUPBUY indicator types set flags; other types are ignored.
      if (!StringUtils.isEmpty(stockPrice.indicatorList)) {
        for (Api_NodePRODUCT_Indicator indicator : stockPrice.indicatorList) {
          if ("VIDEO".equals(indicator.type)) {
            hasVideo = true;
          } else if ("GROUPBUY".equals(indicator.type)) {
            hasGroupBuy = true;
          }
        }
      }

      // 可售卖
      PriceRange priceRange = PriceRange.of(stockPrice.priceInfo.minPriceInfo.price, stockPrice.priceInfo.maxPriceInfo.price);
      // Only the minimum entry is compared. A daily price of 12900 against a price of 9900 gives
      // true, while a gap on the maximum entry alone leaves the flag false.
      boolean hasDiscount = stockPrice.priceInfo.minPriceInfo.dailyPrice > stockPrice.priceInfo.minPriceInfo.price;
      isPriceChanged(stockPrice.priceInfo.minPriceInfo.dailyPrice, stockPrice.priceInfo.maxPriceInfo.dailyPrice,
          stockPrice.priceInfo.minPriceInfo.price, stockPrice.priceInfo.maxPriceInfo.price);


      PriceRange dailyPriceRange = PriceRange.of(stockPrice.priceInfo.minPriceInfo.dailyPrice, stockPrice.priceInfo.maxPriceInfo.dailyPrice);
      priceInfo.id = stockPrice.id;
      priceInfo.hasDiscount = hasDiscount;
      priceInfo.dailyPriceRange = dailyPriceRange;
      priceInfo.priceRange = priceRange;

      if (hasGroupBuy) {
        PriceRange.of(stockPrice.priceInfo.minPriceInfo.groupBuyPrice, stockPrice.priceInfo.maxPriceInfo.groupBuyPrice);
      }

      // Being on sale needs both onSale and stock above 0; onSale true with stock 0 is shown as
      // "已售罄". "已下架" replaces it only when visibility is NOT_VISIBLE and onSale is false.
      if (stockPrice.onSale && stockPrice.stock > 0) {
        priceInfo.soldOut = false;
        priceInfo.statusText = "在售中";
      } else {
        priceInfo.soldOut = true;
        priceInfo.statusText = "已售罄";
        if ("NOT_VISIBLE".equals(stockPrice.visibility) && !stockPrice.onSale) {
          priceInfo.statusText = "已下架";
        }
      }

      priceInfo.hasVideo = hasVideo;

      // Copies the label and color into Api_PRODUCT_BriefTag, so both builders produce the same
      // tag type. tags stays null when the source list is empty.
      if (!StringUtils.isEmpty(stockPrice.tagList2)) {
        priceInfo.tags = new ArrayList<>(stockPrice.tagList2.size());
        for (Api_NodePRODUCT_BriefTag tag : stockPrice.tagList2) {
          Api_PRODUCT_BriefTag tagApi = new Api_PRODUCT_BriefTag();
          tagApi.label = tag.label;
          tagApi.color = tag.color;
          priceInfo.tags.add(tagApi);
        }
      }
    } while (false);

    return priceInfo;
  }

  /**
   * Applies the same rules as the Api_NodePRODUCT variant to the other response type.
   */
  private PriceInfo buildPriceInfo(Api_PRODUCT_StockPrice3 stockPrice) throws Exception {
    PriceInfo priceInfo = new PriceInfo();

    do {
      if (stockPrice == null || stockPrice.priceInfo == null) break;

      if (stockPrice.priceInfo.minPriceInfo == null || stockPrice.priceInfo.maxPriceInfo == null)
        break;

      boolean hasVideo = false;
      boolean hasGroupBuy = false;

      if (!StringUtils.isEmpty(stockPrice.indicatorList)) {
        for (Api_PRODUCT_Indicator indicator : stockPrice.indicatorList) {
          if ("VIDEO".equals(indicator.type)) {
            hasVideo = true;
          } else if ("GROUPBUY".equals(indicator.type)) {
            hasGroupBuy = true;
          }
        }
      }

      // 可售卖
      PriceRange priceRange = PriceRange.of(stockPrice.priceInfo.minPriceInfo.price, stockPrice.priceInfo.maxPriceInfo.price);
      boolean hasDiscount = stockPrice.priceInfo.minPriceInfo.dailyPrice > stockPrice.priceInfo.minPriceInfo.price;
      isPriceChanged(stockPrice.priceInfo.minPriceInfo.dailyPrice, stockPrice.priceInfo.maxPriceInfo.dailyPrice,
          stockPrice.priceInfo.minPriceInfo.price, stockPrice.priceInfo.maxPriceInfo.price);


      PriceRange dailyPriceRange = PriceRange.of(stockPrice.priceInfo.minPriceInfo.dailyPrice, stockPrice.priceInfo.maxPriceInfo.dailyPrice);
      priceInfo.id = stockPrice.id;
      priceInfo.hasDiscount = hasDiscount;
      priceInfo.dailyPriceRange = dailyPriceRange;
      priceInfo.priceRange = priceRange;

      if (hasGroupBuy) {
        PriceRange.of(stockPrice.priceInfo.minPriceInfo.groupBuyPrice, stockPrice.priceInfo.maxPriceInfo.groupBuyPrice);
      }

      if (stockPrice.onSale && stockPrice.stock > 0) {
        priceInfo.soldOut = false;
        priceInfo.statusText = "在售中";
      } else {
        priceInfo.soldOut = true;
        priceInfo.statusText = "已售罄";
        if ("NOT_VISIBLE".equals(stockPrice.visibility) && !stockPrice.onSale) {
          priceInfo.statusText = "已下架";
        }
      }

      priceInfo.hasVideo = hasVideo;
      // tagList2 already has the target type, so the PriceInfo holds the response's own list
      // rather than a copy.
      priceInfo.tags = stockPrice.tagList2;
    } while (false);

    return priceInfo;
  }

  /**
   * 对应一次价格请求
   */
  public class PriceRequester {
    /**
     * The HashSet drops duplicate ids. The network query follows the set's iteration order, not
     * the order the ids were added.
     */
    private Set<Integer> ids = new HashSet<>();
    private PriceListener listener;  // 监听器
    /**
     * Defaults to true, so cached entries are used unless a caller calls setUseCache(false).
     */
    private boolean useCache = true;  // true表示使用缓存

    PriceRequester() {
    }

    public PriceRequester setListener(PriceListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * A null array is ignored. Repeated calls add to the same set.
     */
    public PriceRequester addIds(int[] ids) {
      do {
        if (ids == null) break;

        for (Integer id : ids) {
          this.ids.add(id);
        }
      } while (false);

      return this;
    }

    public PriceRequester setUseCache(boolean useCache) {
      this.useCache = useCache;
      return this;
    }

    /**
     * Runs on the caller's thread: onStart and any cached onSuccess fire before this returns, and
     * only the network part completes later.
     */
    public void execute() {
      executeRequest(this);
    }
  }

  public interface PriceListener {
    void onStart();
    void onSuccess(@NonNull Map<Integer, PriceInfo> priceInfoMap);
    void onFailed(SimpleMsg msg);
  }

  public PriceRequester newRequest() {
    return new PriceRequester();
  }

  /**
   * 加载商品价格，更新PriceManager的缓存，并触发listener回调
   *
   * @param ids 商品ID列表
   */
  private void requestPrices(int[] ids, final PriceListener listener) {
    do {
      if (ids == null) break;

      StockPriceApi.fetchStockPrices(new EmptyCallback<Api_PRODUCT_StockPrice3_ArrayResp>() {
        @Override
        public void onSuccess(Api_PRODUCT_StockPrice3_ArrayResp result) {
          notifyListener(listener, ids, null);
        }

        @Override
        public void onFailed(SimpleMsg msg) {
          notifyListener(listener, ids, msg);
        }
      }, ids);
    } while (false);
  }

  /**
   * 异步获取商品价格并更新PriceManager的缓存
   */
  public void fetchPrices(final int[] ids) throws Exception {
    // Takes no listener, so the caller gets no result; callers read the cache later.
    do {
      // The page URL is read on the calling thread before the work moves to execute.
      final String pageUrl = PageUrlManager.findPageUrl();
      ThreadUtils.execute(new Runnable() {
        @Override
        public void run() {
          StockPriceApi.requestStockPricesAsync(pageUrl, ids);
        }
      });
    } while (false);
  }

  /**
   * A null response or value is ignored. A later entry with the same id overwrites an earlier one.
   * An entry without price data becomes a default PriceInfo stored under key 0.
   */
  public void updateCache(Api_PRODUCT_StockPrice3_ArrayResp response) {
    do {
      if (response == null || response.value == null) {  // 客户端异常
        break;
      }

      for (Api_PRODUCT_StockPrice3 stockPrice : response.value) {
        PriceInfo priceInfo = toPriceInfo(stockPrice);
        priceCache.put(priceInfo.id, priceInfo);
      }
    } while (false);
  }

  /**
   * Every exception from the builder is reported under "requestSpkPrice" and replaced by a default
   * PriceInfo, so callers always get an object.
   */
  public PriceInfo toPriceInfo(Api_NodePRODUCT_StockPrice3 stockPrice) {
    try {
      return buildPriceInfo(stockPrice);
    } catch (Exception e) {
      Logger.reportException("requestSpkPrice", e);
      return new PriceInfo();
    }
  }

  public PriceInfo toPriceInfo(Api_PRODUCT_StockPrice3 stockPrice) {
    try {
      return buildPriceInfo(stockPrice);
    } catch (Exception e) {
      Logger.reportException("requestSpkPrice", e);
      return new PriceInfo();
    }
  }

  /**
   * On success, each requested id is looked up in the cache; an id the response did not fill maps
   * to null. Exceptions inside are caught, so a throwing listener does not reach the request
   * callback.
   */
  private void notifyListener(PriceListener listener, int[] ids, SimpleMsg failMessage) {
    do {
      if (listener == null) {
        break;
      }

      try {
        if (failMessage != null) {
          dispatchResult("fail", listener, null, failMessage);
          break;
        }

        Map<Integer, PriceInfo> priceInfoMap = new HashMap<>(ids.length);
        for (int id : ids) {
          PriceInfo priceInfo = priceCache.get(id);
          priceInfoMap.put(id, priceInfo);
        }

        dispatchResult("success", listener, priceInfoMap, failMessage);
      } catch (Exception e) {
      }
    } while (false);
  }

  /**
   * The action string picks the callback, and an unrecognized action does nothing. Exceptions
   * thrown by the listener are caught here.
   */
  private void dispatchResult(String action, PriceListener listener,
                              Map<Integer, PriceInfo> priceInfoMap, SimpleMsg failMessage) {
    do {
      if (listener == null) {
        break;
      }

      try {
        if ("start".equals(action)) {
          listener.onStart();
        } else if ("success".equals(action)) {
          listener.onSuccess(priceInfoMap);
        } else if ("fail".equals(action)) {
          listener.onFailed(failMessage);
        }
      } catch (Exception e) {
      }
    } while (false);
  }

  /**
   * 获取价格信息
   * <p>
   * 已缓存的价格立即回调，其余的发起网络请求。
   */
  private void executeRequest(@NonNull PriceManager.PriceRequester requester) {
    // onStart fires first on every call, even for an empty id set, which then ends with
    // onFailed(null).
    dispatchResult("start", requester.listener, null, null);

    // Becomes true once cached results are delivered or a fetch is issued. If all ids are cached,
    // the listener sees start then success with no fetch. A partly cached set gets onSuccess
    // twice: first with the cached map, later with the fetched ids.
    boolean startSuccess = false;  // 表示是否成功启动加载任务
    try {
      do {
        if (requester.ids.isEmpty()) {  // 商品ID列表为空
          break;
        }

        // step1. 待查询的ID列表
        List<Integer> querySet = new ArrayList<>();

        // step2. 优先从缓存中返回优惠价格
        if (requester.useCache) {
          // The capacity of 5 is only a starting size; the map grows as needed.
          Map<Integer, PriceInfo> priceInfoMap = new HashMap<>(5);
          for (Integer id : requester.ids) {
            PriceInfo priceInfo = priceCache.get(id);
            if (priceInfo != null) {
              // Keyed by priceInfo.id, which equals the requested id, because updateCache stores
              // each entry under its own id.
              priceInfoMap.put(priceInfo.id, priceInfo);
            } else {
              querySet.add(id);
            }
          }

          // With a null listener nothing counts as started here, and the later fail dispatch does
          // nothing because the listener is null.
          if (priceInfoMap.size() != 0 && requester.listener != null) {
            dispatchResult("success", requester.listener, priceInfoMap, null);
            startSuccess = true;
          }
        } else {
          querySet.addAll(requester.ids);
        }

        // step4. 发起网络请求
        if (!querySet.isEmpty()) {
          // Unboxed into int[] because the request types take a primitive array.
          int[] ids = new int[querySet.size()];
          for (int i = 0; i < ids.length; ++i) {
            ids[i] = querySet.get(i);
          }

          this.requestPrices(ids, requester.listener);
          startSuccess = true;
        }
      } while (false);
    } catch (Exception e) {
      // After an exception is reported, onFailed still fires unless a delivery or fetch had
      // already started.
      Logger.reportException(PriceManager.class.getSimpleName() + ".requestPrice()", e);
    }

    if (!startSuccess) {  // 本次加载失败了
      dispatchResult("fail", requester.listener, null, null);
    }
  }

  /**
   * 填充单价
   */
  public PriceInfo createPriceInfo(int price, int dailyPrice, int id, boolean hasDiscount, boolean hasVideo, boolean soldOut, List<Api_PRODUCT_BriefTag> tags) {
    // Builds a single-price entry, so both ranges have min equal to max and show one value.
    // hasDiscount is true when dailyPrice exceeds price, for example 12900 against 9900.
    // statusText stays null.
    PriceInfo priceInfo = new PriceInfo();

    do {
      try {
        priceInfo.id = id;
        priceInfo.soldOut = false;
        priceInfo.hasVideo = hasVideo;
        priceInfo.priceRange = PriceRange.of(price, price);
        priceInfo.dailyPriceRange = PriceRange.of(dailyPrice, dailyPrice);
        boolean priceChanged = isPriceChanged(dailyPrice, dailyPrice, price, price);

        priceInfo.hasDiscount = priceChanged;
        priceInfo.soldOut = soldOut;
        priceInfo.tags = tags;
      } catch (Exception e) {
      }
    } while (false);

    return priceInfo;
  }

  /**
   * 是否存在营销信息
   */
  private boolean isPriceChanged(long minDailyPrice, long maxDailyPrice, long minPrice, long maxPrice) throws Exception {
    // True when either end's daily price is above its selling price.
    return minDailyPrice > minPrice || maxDailyPrice > maxPrice;
  }

  /**
   * 清除价格缓存
   */
  public void clearCache() {
    // After clearing, requests with useCache set fetch every id again.
    do {
      if (priceCache != null) {
        priceCache.clear();
      }
    } while (false);
  }
}
