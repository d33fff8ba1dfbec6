/*
 * Talks to the cart endpoints and turns each cart response into a CartRenderResult for the list
 * screen. Every cart action follows one path: a public method passes an AsyncWork to execute along
 * with the caller's callback. The work builds a request, attaches placeToTopSkus, runs it through
 * request, and on return code 0 hands the response to buildRenderResult; any other code is stored
 * with setPendingMessage and the work returns null. buildRenderResult flattens the groups into
 * typed CartItem rows. The vip upgrade calls return the raw response, and setTempAddress contacts
 * the server only for a logged-in session.
 */
package com.dorsavex.module.cart.service;

import com.dorsavex.m.app.client.api.request.Node_cart_DeleteSku;
import com.dorsavex.m.app.client.api.request.Node_cart_RenderShoppingCart;
import com.dorsavex.m.app.client.api.request.Node_cart_ReplaceCartSku;
import com.dorsavex.m.app.client.api.request.Node_cart_SaveCollectSpu;
import com.dorsavex.m.app.client.api.request.Node_cart_SelectAll;
import com.dorsavex.m.app.client.api.request.Node_cart_SelectSku;
import com.dorsavex.m.app.client.api.request.Node_cart_UpdateSkuCount;
import com.dorsavex.m.app.client.api.request.User_SetTempAddressInfo;
import com.dorsavex.m.app.client.api.request.VipUpgradeActivity_ChooseAndReceiveAward;
import com.dorsavex.m.app.client.api.request.VipUpgradeActivity_GetTaskAwardInfo;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_CartGroup;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_SkuInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPPINGCART_ReplaceCartSkuRequest;
import com.dorsavex.m.app.client.api.resp.Api_NodeURDM_ResourceContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_USER_TempAddressInfo;
import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult;
import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.module.cart.model.CartGroupInfo;
import com.dorsavex.module.cart.model.CartItem;
import com.dorsavex.module.cart.model.CartRenderResult;
import com.dorsavex.module.cart.model.GiftInfoList;
import com.dorsavex.module.cart.model.SkuItemInfo;
import com.milania.common.base.app.AppSession;
import com.milania.common.event.IdTypeEvent;
import com.milania.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CartService extends BaseFacade {

	/**
	 * Sends the select flag for one cart item and rebuilds the whole cart from the response;
	 * IsSelect is already the 0 or 1 value chosen by selectSku.
	 */
	private static CartRenderResult doSelectSku(String placeToTopSkus, String cartItemId, int IsSelect) throws Exception {
		Node_cart_SelectSku request = new Node_cart_SelectSku(IsSelect, cartItemId);
		request.setPlaceToTopSkus(placeToTopSkus);
		request(request);
		// Only code 0 counts as success. Any other code is passed to setPendingMessage together
		// with the server's message, and null is returned.
		if (request.getReturnCode() == 0) {
			return buildRenderResult(request.getResponse());
		} else {
			setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
			return null;
		}
	}

	/**
	 * skuCount goes to the server as given; the add and cut limits shown to the user come from the
	 * rows built in buildRenderResult.
	 */
	private static CartRenderResult doUpdateSkuCount(String placeToTopSkus, String cartItemId, int skuCount) throws Exception {
		Node_cart_UpdateSkuCount request = new Node_cart_UpdateSkuCount(cartItemId, skuCount);
		request.setPlaceToTopSkus(placeToTopSkus);
		request(request);
		if (request.getReturnCode() == 0) {
			return buildRenderResult(request.getResponse());
		} else {
			setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
			return null;
		}
	}

	/**
	 * Loads the cart without changing it; placeToTopSkus is passed to the render request
	 * unchanged.
	 */
	public static void loadCart(String placeToTopSkus, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork() {
			@Override
			public Object doWork() throws Exception {
				return doRenderCart(placeToTopSkus);
			}
		}, callback);
	}
	/**
	 * Uses the same success and failure handling as the other do methods.
	 */
	private static CartRenderResult doRenderCart(final String placeToTopSkus) throws Exception {
		Node_cart_RenderShoppingCart request = new Node_cart_RenderShoppingCart();
		request.setPlaceToTopSkus(placeToTopSkus);
		request(request);
		if (request.getReturnCode() == 0) {
			return buildRenderResult(request.getResponse());
		} else {
			setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
			return null;
		}
	}

	public static void deleteSku(final String placeToTopSkus, final String cartItemIds, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork() {
			@Override
			public CartRenderResult doWork() throws Exception {
				return doDeleteSku(placeToTopSkus, cartItemIds);
			}
		}, callback);
	}

	/**
	 * Joins the ids with '-' (for example ["11","12"] becomes "11-12") and reuses the single-id
	 * path, so the server receives one string either way.
	 */
	public static void deleteSkus(final String placeToTopSkus, List<String> cartItemIds, final FacadeCallback<CartRenderResult> callback) {
		deleteSku(placeToTopSkus, joinIds(cartItemIds), callback);
	}

	/**
	 * Builds the rows in a fixed order: the gift-list row first when gifts exist, then each group
	 * of sortedCartGroups in the server's order. A null response gives a null result, which the
	 * callers return as is.
	 */
	private static CartRenderResult buildRenderResult(Api_NodeCART_RenderShoppingCartResp baseData) {
		if (baseData == null)
			return null;
		final List<CartItem> cartItems = new ArrayList<CartItem>();
		CartRenderResult entity = new CartRenderResult(baseData, cartItems);
		//满赠活动
		if (!StringUtils.isEmpty(baseData.giftActivityInfoList)) {
			cartItems.add(CartItem.ofGift(GiftInfoList.create(baseData.giftActivityInfoList)));
		}
		// Keeps only the first banner whose resourceId equals the literal in the check below.
		// Calling deserialize on its serialize output converts it from the response's node type
		// into the type CartRenderResult stores.
		if(!StringUtils.isEmpty(baseData.bannerEntity)){
			for(Api_NodeURDM_ResourceContentEntity v:baseData.bannerEntity){
				if("200413004517".equals(v.resourceId)){
					entity.setBannerEntity(Api_URDM_ResourceContentEntity.deserialize(v.serialize()));
					break;
				}
			}
		}
		// These values are copied from the response unchanged; the client recomputes none of them.
		entity.setAdviseBuyEntity(baseData.persuadeBuyInfo);
		entity.setVipUpgradeInCart(baseData.vipUpgradeActivityInfo);
		entity.setCanSelectAll(baseData.canAllSelect);
		entity.setAllSelect(baseData.allSelected);
		entity.setSelectSkuCount(baseData.selectedQty);
		List<String> validCartItemIdList = new ArrayList<String>();
		// An INVALID group yields a header row and then one row per sku, and its ids stay out of
		// validCartItemIdList. Any other group first adds its ids to that list, then an activity
		// row when groupName is not blank, then its sku rows, then a discount row when
		// currentDiscountDesc is not blank. Example: a named group with skus A and B and a
		// discount yields activity, A, B, discount.
		for (Api_NodeCART_CartGroup cartGroup : baseData.sortedCartGroups) {
			if ("INVALID".equals(cartGroup.groupType)) {
				cartItems.add(CartItem.ofInvalidHeader());
				for (Api_NodeCART_SkuInfo skuInfo : cartGroup.skuInfoList) {
					cartItems.add(CartItem.ofInvalidSku(skuInfo));
				}
			} else {
				for (Api_NodeCART_SkuInfo skuInfo : cartGroup.skuInfoList) {
					validCartItemIdList.add(skuInfo.cartItemId);
				}
				//活动信息
				if (!StringUtils.isBlank(cartGroup.groupName)) {
					CartGroupInfo info = CartGroupInfo.create(cartGroup);
					// Joins with dashes the ids of skus whose canSelect is true, for the group's
					// select action. For example, selectable a and b build "a-b-", and the
					// trailing dash is cut to give "a-b". When no sku is selectable the string
					// stays empty and nothing is cut.
					String cartItemIdsString = "";
					for (Api_NodeCART_SkuInfo sk : cartGroup.skuInfoList) {
						if (sk.canSelect) {
							cartItemIdsString += sk.cartItemId + "-";
						}
					}
					if (cartItemIdsString.length() > 0) {
						cartItemIdsString = cartItemIdsString.substring(0, cartItemIdsString.length() - 1);
					}
					info.setValidCartItemIds(cartItemIdsString);
					info.setCanSelect(cartGroup.canAllSelect);
					info.setSelect(cartGroup.allSelected);
					cartItems.add(CartItem.ofActivity(info));
				}

				// One list per group, shared by every SkuItemInfo in it. Each pass adds the
				// current id to that same list, so when the loop ends every row of the group sees
				// all of its ids.
				List<String> actValidCartItemIdList = new ArrayList<>();
				for (Api_NodeCART_SkuInfo skuInfo : cartGroup.skuInfoList) {
					SkuItemInfo item = SkuItemInfo.create(skuInfo, cartGroup.groupType, !StringUtils.isBlank(cartGroup.groupName));
					item.setShowVipPriceStyle(false);
					// Items in a COMBO group cannot change count at all, and both reasons get the
					// same fixed text.
					if ("COMBO".equals(cartGroup.groupType)) {
						item.setCanAddSku(false);
						item.setCanCutSku(false);
						item.setCanAddSku_NotReson("套餐内商品不可编辑数量");
						item.setCanCutSku_NotReson("套餐内商品不可编辑数量");
					} else {
						// Adding needs qty below stock. With qty 2 and stock 3 it is allowed; with
						// qty 3 and stock 3 it is blocked and the limit reason is set.
						if (item.getBaseData().qty < item.getBaseData().stock)
							item.setCanAddSku(true);
						else {
							item.setCanAddSku(false);
							item.setCanAddSku_NotReson("已达到购买上限");
						}
						// Cutting needs qty above 1, so a row at 1 cannot go lower and gets the
						// minimum-quantity reason.
						if (item.getBaseData().qty > 1)
							item.setCanCutSku(true);
						else {
							item.setCanCutSku(false);
							item.setCanCutSku_NotReson("最小购买数量为1");
						}
					}
					actValidCartItemIdList.add(item.getBaseData().cartItemId);
					item.setActValidCartItemIdList(actValidCartItemIdList);
					cartItems.add(CartItem.ofSku(item));
				}

				if (!StringUtils.isBlank(cartGroup.currentDiscountDesc)) {
					// The discount row wraps a fresh CartGroupInfo of the same group, so its
					// select flags stay false and its ids stay "".
					CartItem cartItem = CartItem.ofDiscount(CartGroupInfo.create(cartGroup));
					cartItems.add(cartItem);
				}
			}
		}
		entity.setValidCartItemIdList(validCartItemIdList);
		return entity;
	}

	public static void updateSkuCount(String placeToTopSkus, final String cartItemId, final int skuCount, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork<CartRenderResult>() {
			@Override
			public CartRenderResult doWork() throws Exception {
				return doUpdateSkuCount(placeToTopSkus, cartItemId, skuCount);
			}
		}, callback);
	}

	/**
	 * The boolean is sent as an int: false becomes 1 and true becomes 0.
	 */
	public static void selectSku(final String placeToTopSkus, final String cartItemId, final boolean isSelect, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork<CartRenderResult>() {
			@Override
			public CartRenderResult doWork() throws Exception {
				return doSelectSku(placeToTopSkus, cartItemId, (isSelect == false) ? 1 : 0);
			}
		}, callback);
	}

	/**
	 * Uses the same int mapping as selectSku: false sends 1 and true sends 0.
	 */
	public static void selectAll(final String placeToTopSkus, final boolean isSelect, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork<CartRenderResult>() {
			@Override
			public CartRenderResult doWork() throws Exception {
				return doSelectAll(placeToTopSkus, (isSelect == false) ? 1 : 0);
			}
		}, callback);
	}


	public static void replaceCartSku(final String placeToTopSkus, final String cartItemId, final Api_NodeSHOPPINGCART_ReplaceCartSkuRequest request, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork<CartRenderResult>() {
			@Override
			public CartRenderResult doWork() throws Exception {
				return doReplaceCartSku(placeToTopSkus, cartItemId, request);
			}
		}, callback);
	}

	/**
	 * Saves one spu for a cart item. On success it posts an IdTypeEvent carrying the spu id on the
	 * default EventBus, then rebuilds the cart; on failure no event is posted.
	 */
	public static void collectSpu(final String placeToTopSkus, final int spuId, final String cartItemId, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork<CartRenderResult>() {
			@Override
			public CartRenderResult doWork() throws Exception {
				Node_cart_SaveCollectSpu request = new Node_cart_SaveCollectSpu(cartItemId, new int[]{spuId});
				request.setPlaceToTopSkus(placeToTopSkus);
				request(request);
				if (request.getReturnCode() == 0) {
					EventBus.getDefault().post(new IdTypeEvent("YIT_PRODUCT", String.valueOf(spuId), true));
					return buildRenderResult(request.getResponse());
				} else {
					setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
					return null;
				}
			}
		}, callback);
	}

	/**
	 * Returns the response object itself rather than a CartRenderResult; failures take the same
	 * pending-message path.
	 */
	public static void getVipUpgradeTaskAward(final String activityId, final FacadeCallback<Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo> callback) {
		execute(new AsyncWork() {
			@Override
			public Object doWork() throws Exception {
				ApiCall<Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo> request = new VipUpgradeActivity_GetTaskAwardInfo(activityId);
				request(request);
				if (request.getReturnCode() == 0) {
					return request.getResponse();
				} else {
					setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
					return null;
				}
			}
		}, callback);
	}

	/**
	 * Follows the same pattern as getVipUpgradeTaskAward, sending awardId together with
	 * activityId.
	 */
	public static void chooseVipUpgradeAward(final String activityId, final int awardId, final FacadeCallback<Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult> callback) {
		execute(new AsyncWork() {
			@Override
			public Object doWork() throws Exception {
				ApiCall<Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult> request = new VipUpgradeActivity_ChooseAndReceiveAward(activityId, awardId);
				request(request);
				if (request.getReturnCode() == 0) {
					return request.getResponse();
				} else {
					setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
					return null;
				}
			}
		}, callback);
	}

	/**
	 * Joins the cart item ids with '-' and converts the spu ids to an int array for a single
	 * request. When StringUtils.isEmpty reports no cart item ids, the work returns null without
	 * sending a request or setting a pending message. Unlike collectSpu, it posts no event.
	 */
	public static void collectSpus(final String placeToTopSkus, final List<String> cartItemId, final List<Integer> spuIdList, final FacadeCallback<CartRenderResult> callback) {
		execute(new AsyncWork() {
			@Override
			public CartRenderResult doWork() throws Exception {
				if (StringUtils.isEmpty(cartItemId))
					return null;
				Node_cart_SaveCollectSpu request = new Node_cart_SaveCollectSpu(joinIds(cartItemId), StringUtils.toIntArray(spuIdList));
				request.setPlaceToTopSkus(placeToTopSkus);
				request(request);
				if (request.getReturnCode() == 0) {
					return buildRenderResult(request.getResponse());
				} else {
					setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
					return null;
				}
			}
		}, callback);
	}

	/**
	 * Copies the chosen region into a temp address. A logged-in session sends it through
	 * requestAsync. Otherwise no request is made, and the callback receives a true Api_BoolResp
	 * and then onFinish before this method returns.
	 */
	public static void setTempAddress(String provinceName, String realProvinceCode, String cityName, String cityCode, String regionName, String regionCode, long tempAddressId, final FacadeCallback<Api_BoolResp> callback) {
		Api_USER_TempAddressInfo request = new Api_USER_TempAddressInfo();
		request.provinceName = provinceName;
		request.realProvinceCode = realProvinceCode;
		request.cityName = cityName;
		request.cityCode = cityCode;
		request.regionName = regionName;
		request.regionCode = regionCode;
		request.tempDefaultAddressId = tempAddressId;
		User_SetTempAddressInfo setTempAddressRequest = new User_SetTempAddressInfo(request);
		if(AppSession.getInstance().isLoggedIn()) {
			requestAsync(setTempAddressRequest, callback);
			return;
		}
		Api_BoolResp resp = new Api_BoolResp();
		resp.value = true;
		callback.onSuccess(resp);
		callback.onFinish();
	}

	/**
	 * 删除购物车sku
	 */
	private static CartRenderResult doDeleteSku(String placeToTopSkus, String cartItemIds) throws Exception {
		// cartItemIds may hold several ids joined with '-' by deleteSkus.
		Node_cart_DeleteSku request = new Node_cart_DeleteSku(cartItemIds);
		request.setPlaceToTopSkus(placeToTopSkus);
		request(request);
		if (request.getReturnCode() == 0) {
			return buildRenderResult(request.getResponse());
		} else {
			setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
			return null;
		}
	}

	/**
	 * @param IsSelect 是否全选
	 */
	private static CartRenderResult doSelectAll(String placeToTopSkus, int IsSelect) throws Exception {
		// The int arrives already mapped by selectAll to 0 or 1.
		Node_cart_SelectAll request = new Node_cart_SelectAll(IsSelect);
		request.setPlaceToTopSkus(placeToTopSkus);
		request(request);
		if (request.getReturnCode() == 0) {

			return buildRenderResult(request.getResponse());
		} else {
			setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
			return null;
		}
	}

	/**
	 * 替换cartItem对应的sku
	 */
	private static CartRenderResult doReplaceCartSku(String placeToTopSkus, String cartItemId, Api_NodeSHOPPINGCART_ReplaceCartSkuRequest request1) throws Exception {
		// request1 is the caller's replacement data, sent together with the cart item id in a
		// single replace call.
		Node_cart_ReplaceCartSku request = new Node_cart_ReplaceCartSku(cartItemId, request1);
		request.setPlaceToTopSkus(placeToTopSkus);
		request(request);
		if (request.getReturnCode() == 0) {
			return buildRenderResult(request.getResponse());
		} else {
			setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
			return null;
		}
	}

	/**
	 * 拼接购物车id
	 */
	private static String joinIds(List<String> ids) {
		// Any input that StringUtils.isEmpty treats as empty yields "".
		if (StringUtils.isEmpty(ids))
			return "";
		StringBuilder builder = new StringBuilder();
		for (String id : ids) {
			// Puts a dash only between ids, so ["7"] gives "7" and ["7","8"] gives "7-8".
			if (builder.length() > 0) {
				builder.append("-");
			}
			builder.append(id);
		}
		return builder.toString();
	}
}
