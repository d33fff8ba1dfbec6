/*
 * Loads combo data and acts on a user's combo selection by running blocking API requests inside
 * AsyncWork jobs handed to execute with a caller's callback. getComboDetail turns one combo into a
 * list of ComboItemEntity rows, a type 1 header followed by type 2 product rows; addComboToCart
 * and checkoutCombo read back the type 2 rows that are required or selected. Both first ask
 * Combo_CheckComboEffective whether the chosen options are still valid, then either add the combo
 * to the cart or open the H5 checkout page. queryComboInfoList builds type 4 rows for a paged list
 * of combos. Failures mostly record a SimpleMsg with setPendingMessage and return null.
 */
package com.dorsavex.modules.productinfo.combo;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Cart_AddComboToCart;
import com.dorsavex.m.app.client.api.request.Combo_CheckComboEffective;
import com.dorsavex.m.app.client.api.request.Combo_GetComboDetailInfo;
import com.dorsavex.m.app.client.api.request.Combo_QueryComboInfoListV2;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_CART_AddComboToCartRequest;
import com.dorsavex.m.app.client.api.resp.Api_CART_AddComboToCartRequest_ComboSku;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboDetailInfo;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboItemInfo;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboItemInfoList;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboSpuCheckedOption;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboSpuDetailInfo;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboSpuInfo;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.dorsavex.modules.productinfo.entity.ComboDetailEntity;
import com.dorsavex.modules.productinfo.entity.ComboEntity;
import com.dorsavex.modules.productinfo.entity.ComboInfoEntity;
import com.dorsavex.modules.productinfo.entity.ComboItemEntity;
import com.dorsavex.modules.productinfo.fragment.OrderEntity;
import com.milania.common.utils.NumberFormatUtils;
import com.milania.navigator.Navigator;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.ArrayList;
import java.util.List;

public class ComboService extends BaseFacade {

    /**
     * Builds two parallel lists from the same rows: checked options for the validity check and sku
     * entries for the cart request, one pair per type 2 row that is required or selected. Returns
     * a user-facing message on success or when the combo has ended, and null after recording a
     * pending message on any failure.
     */
    private static String addComboToCart(int comboId, List<ComboItemEntity> list) throws Exception {
        List<Api_COMBO_ComboSpuCheckedOption> optionList = new ArrayList<>();
        Api_CART_AddComboToCartRequest request = new Api_CART_AddComboToCartRequest( );
        request.comboId = comboId;
        List<Api_CART_AddComboToCartRequest_ComboSku> comboSkus = new ArrayList<>( );
        for (ComboItemEntity itemEntity : list) {
            // Only product rows count; the type 1 header row and unselected optional rows are
            // skipped. For example a required row is sent even when isSelect is false.
            if (itemEntity.type == 2&&(itemEntity.isMustSelect||itemEntity.isSelect)) {
                Api_COMBO_ComboSpuCheckedOption option = new Api_COMBO_ComboSpuCheckedOption( );
                Api_CART_AddComboToCartRequest_ComboSku comboSkuInfo = new Api_CART_AddComboToCartRequest_ComboSku( );
                // Option rows carry the sku set on the row itself, with its customization flag;
                // other rows fall back to the first entry of comboSkuInfos and are never
                // customized.
                if (itemEntity.isOption) {
                    option.skuId = itemEntity.skuId;
                    option.isCustomized = itemEntity.isCustome;
                    option.quantity = itemEntity.number;
                    comboSkuInfo.skuId = itemEntity.skuId;
                    comboSkuInfo.customize = itemEntity.isCustome ? 1 : 0;
                } else {
                    // A non-option row with no sku infos cannot be resolved to a sku, so the whole
                    // request is abandoned with code -2 before any API call is made.
                    if (StringUtils.isEmpty(itemEntity.comboSkuInfos)) {
                        setPendingMessage(new SimpleMsg(-2, "服务返回数据异常"));
                        return null;
                    }
                    option.skuId = itemEntity.comboSkuInfos.get(0).skuId;
                    option.isCustomized = false;
                    option.quantity = itemEntity.number;
                    comboSkuInfo.skuId = itemEntity.comboSkuInfos.get(0).skuId;
                    comboSkuInfo.customize = 0;
                }
                optionList.add(option);
                comboSkus.add(comboSkuInfo);
            }
        }
        request.comboSkuList = comboSkus;
        request.spm = "";
        // The validity check runs first, and the cart call is made only when it succeeds and
        // reports true; a false value returns the combo-ended message without touching the cart.
        ApiCall<Api_BoolResp> apiCall = new Combo_CheckComboEffective(comboId, optionList);
        request(apiCall);
        if (apiCall.getReturnCode( ) == 0) {
            if (!apiCall.getResponse( ).value) {
                return "活动已结束";
            }
            ApiCall<Api_LongResp> apiCall01 = new Cart_AddComboToCart(request);
            request(apiCall01);
            if (apiCall01.getReturnCode() == 0){
                return "已加入购物车！";
            }else {
                // Cart failures pass the server's own code and message through as the pending
                // message.
                setPendingMessage(new SimpleMsg(apiCall01.getReturnCode( ), apiCall01.getReturnMessage( )));
                return null;
            }
        } else {
            setPendingMessage(new SimpleMsg(apiCall.getReturnCode( ), apiCall.getReturnMessage( )));
            return null;
        }
    }

    /**
     * Mirrors addComboToCart's row selection, but collects OrderEntity rows (sku, quantity, and
     * customize as 1 or 0) for the checkout page instead of cart sku entries, and uses code -201
     * for a row with no sku infos.
     */
    private static String checkoutCombo(int comboId, List<ComboItemEntity> list) throws Exception {
        List<Api_COMBO_ComboSpuCheckedOption> optionList = new ArrayList<>( );
        List<OrderEntity> orderList = new ArrayList<>( );
        for (ComboItemEntity itemEntity : list) {
            if (itemEntity.type == 2&&(itemEntity.isMustSelect||itemEntity.isSelect)) {
                Api_COMBO_ComboSpuCheckedOption option = new Api_COMBO_ComboSpuCheckedOption( );
                OrderEntity orderEntity = new OrderEntity();
                if(itemEntity.isOption){
                    option.skuId = itemEntity.skuId;
                    option.isCustomized = itemEntity.isCustome;
                    option.quantity = itemEntity.number;
                    orderEntity.setSkuId(itemEntity.skuId);
                    orderEntity.setQty(itemEntity.number);
                    orderEntity.setCustomize(itemEntity.isCustome ? 1 : 0);
                }else {
                    if(StringUtils.isEmpty(itemEntity.comboSkuInfos)){
                        setPendingMessage(new SimpleMsg(-201, "服务返回数据异常"));
                        return null;
                    }
                    option.skuId = itemEntity.comboSkuInfos.get(0).skuId;
                    option.isCustomized = false;
                    option.quantity = itemEntity.number;

                    orderEntity.setSkuId(itemEntity.comboSkuInfos.get(0).skuId);
                    orderEntity.setQty(itemEntity.number);
                    orderEntity.setCustomize(0);
                }
                optionList.add(option);
                orderList.add(orderEntity);
            }
        }
        ApiCall<Api_BoolResp> apiCall = new Combo_CheckComboEffective(comboId, optionList);
        request(apiCall);
        if (apiCall.getReturnCode( ) == 0) {
            if (!apiCall.getResponse( ).value) {
                return "活动已结束";
            }
            // With no qualifying rows the checkout page is not opened; the same combo-ended
            // message is returned as for a false validity result.
            if(StringUtils.isEmpty(orderList)){
                return "活动已结束";
            }
            // Checkout is handed to the H5 page through Navigator with the application context:
            // comboId and the JSON of orderList go into the query string, e.g. comboId 7 with one
            // row gives ...comboId=7&comboSkuInfoList= followed by a one-element JSON array.
            Navigator
                    .open(YitBridgeTrojan.getApplicationContext( ), EnvConfig.h5Host + "/r/checkout?comboId=" + comboId + "&comboSkuInfoList=" + GsonUtil.toJson(orderList));
            return "";
        } else {
            setPendingMessage(new SimpleMsg(apiCall.getReturnCode( ), apiCall.getReturnMessage( )));
            return null;
        }
    }

    /**
     * Fetches the combo's detail and flattens it into one list: index 0 is a type 1 summary row,
     * and each SPU in comboSpuDetailInfoList follows as a type 2 row. A non-zero code, a null
     * response or an empty SPU list records the pending message and returns null.
     */
    private static ComboDetailEntity getComboDetail(int comboId, int spuId) throws Exception {
        // 获取组合详情信息
        Combo_GetComboDetailInfo task = new Combo_GetComboDetailInfo(comboId);
        task.setSpuId(spuId);
        request(task);
        if (task.getReturnCode( ) != 0 || task.getResponse( ) == null || StringUtils
                .isEmpty(task.getResponse( ).comboSpuDetailInfoList)) {
            setPendingMessage(new SimpleMsg(task.getReturnCode( ), task.getReturnMessage( )));
            return null;
        }
        ComboDetailEntity entity = new ComboDetailEntity();
        List<ComboItemEntity> list = new ArrayList<>();
        {
            Api_COMBO_ComboDetailInfo info = task.getResponse( );
            ComboItemEntity comboItemEntity = new ComboItemEntity();
            comboItemEntity.type = 1;
            comboItemEntity.comboId = info.comboId;
            comboItemEntity.comboType = entity.comboType = info.comboType;
            entity.minComboPrice = info.minComboPrice;
            entity.maxComboPrice =info.maxComboPrice;
            entity.maxVipComboPrice = info.maxVipComboPrice;
            entity.minVipComboPrice = info.minVipComboPrice;
            // Only the two known combo types get a description and savings text; any other type
            // leaves both unset on the row.
            switch (info.comboType) {
                case "OPTIONAL_COMBO":
                    entity.minSpuCount = info.minSpuCount;
                    comboItemEntity.comboDesc = "自选优惠组合，请至少选择" + info.minSpuCount + "件商品";
                    comboItemEntity.minSpuCount = info.minSpuCount;
                    // Equal min and max reductions show a single amount, otherwise a min~max
                    // range; e.g. min 300 and max 500 put formatCents(300)~formatCents(500) inside
                    // the text.
                    if(info.maxComboReducedAmount==info.minComboReducedAmount){
                        comboItemEntity.saveMone = "（可省¥"+NumberFormatUtils.formatCents(info.maxComboReducedAmount)+"）";
                    }else {
                        comboItemEntity.saveMone = "（可省¥"+NumberFormatUtils.formatCents(info.minComboReducedAmount)+"~"+NumberFormatUtils.formatCents(info.maxComboReducedAmount)+"）";
                    }
                    break;
                case "FIXED_COMBO":
                    comboItemEntity.comboDesc = "优惠组合";
                    // A fixed combo shows only the maximum reduction, as the amount already saved.
                    comboItemEntity.saveMone ="（已省¥"+NumberFormatUtils.formatCents(info.maxComboReducedAmount)+"）";
                    break;
            }
            comboItemEntity.minComboReducedAmount = info.minComboReducedAmount;
            comboItemEntity.maxComboReducedAmount = info.maxComboReducedAmount;
            list.add(comboItemEntity);
        }

        for (Api_COMBO_ComboSpuDetailInfo itemInfo : task.getResponse( ).comboSpuDetailInfoList) {
            ComboItemEntity itemEntity = new ComboItemEntity();
            itemEntity.type = 2;
            // Required SPUs are marked through isMustSelect, and the SPU whose id equals the spuId
            // argument starts selected; e.g. spuId 42 selects only the row whose spuId is 42.
            // These two flags decide which rows addComboToCart and checkoutCombo send.
            itemEntity.isMustSelect = itemInfo.isRequired;
            itemEntity.isSelect = itemInfo.spuId == spuId;
            itemEntity.comboType = task.getResponse( ).comboType;
            itemEntity.isNoVip = itemInfo.isBlackVip;
            // The list is shared by reference with the response, and its first entry is the sku
            // used for non-option rows.
            itemEntity.comboSkuInfos = itemInfo.comboSkuInfos;
            itemEntity.comboId = task.getResponse( ).comboId;
            itemEntity.spuId = itemInfo.spuId;
            itemEntity.isOption = itemInfo.isOption;
            itemEntity.selSpecStr = "请选择规格";
            itemEntity.mainImgUrl = itemInfo.mainImageUrl;
            itemEntity.thumbImgUrl = itemInfo.thumbnailUrl;
            itemEntity.originalName = itemInfo.title;
            // The quantity starts at the SPU's minimum sell units and is later sent as the option
            // quantity and order qty.
            itemEntity.number = itemInfo.minSellUnits;
            itemEntity.maxSpuComboPrice = itemInfo.maxSpuComboPrice;
            itemEntity.minSpuComboPrice = itemInfo.minSpuComboPrice;
            itemEntity.maxSpuVipComboPrice = itemInfo.maxSpuVipComboPrice;
            itemEntity.minSpuVipComboPrice = itemInfo.minSpuVipComboPrice;
            itemEntity.maxSpuReducedAmount = itemInfo.maxSpuReducedAmount;
            itemEntity.minSpuReducedAmount = itemInfo.minSpuReducedAmount;
            list.add(itemEntity);
        }

        if (StringUtils.isEmpty(list)) {
            return null;
        }
        entity.list = list;
        return entity;
    }

    /**
     * Public entry points wrap the private blocking methods in an AsyncWork and run it through
     * execute with the caller's callback.
     */
    public static void loadComboDetail(
            EmptyCallback<ComboDetailEntity> callback, final int comboId, final int spuId) {
        execute(new AsyncWork<ComboDetailEntity>( ) {
            @Override
            public ComboDetailEntity doWork() throws Exception {
                return getComboDetail(comboId, spuId);
            }
        }, callback);
    }

    /**
     * Paging values are passed straight through as offset and limit.
     */
    public static void loadComboInfoList(
            EmptyCallback<ComboInfoEntity> callback, final int comboId, final int spuid, final int offset, final int limit) {
        execute(new AsyncWork<ComboInfoEntity>( ) {
            @Override
            public ComboInfoEntity doWork() throws Exception {
                return queryComboInfoList(comboId, spuid, offset, limit);
            }
        }, callback);
    }

    /**
     * Same pattern as loadComboDetail; the string handed on is the success or combo-ended text, or
     * null when a pending message was recorded.
     */
    public static void addComboToCartAsync(
            EmptyCallback<String> callback, final int comboId, final List<ComboItemEntity> itemList) {
        execute(new AsyncWork<String>( ) {
            @Override
            public String doWork() throws Exception {
                return addComboToCart(comboId, itemList);
            }
        }, callback);
    }

    /**
     * Queries one page of combos and turns each combo with at least one SPU into a type 4 row
     * holding a ComboEntity with its SPU pictures, type code and formatted price texts. Unlike the
     * other methods it sets no pending message: any exception is caught and ignored, and every
     * failure or empty result gives null.
     */
    private static ComboInfoEntity queryComboInfoList(
           int comboId, int spuId, int offset, int limit){
        try {
            ApiCall<Api_COMBO_ComboItemInfoList> apiCall0 = new Combo_QueryComboInfoListV2(comboId,spuId,offset,limit);
            request(apiCall0);
            if(apiCall0.getReturnCode() == 0 && !StringUtils.isEmpty(apiCall0.getResponse().comboItemInfoList)){
                List<ComboItemEntity> comboItemEntityList = new ArrayList<ComboItemEntity>();
                for (Api_COMBO_ComboItemInfo itemInfo : apiCall0.getResponse().comboItemInfoList) {
                    // Combos without SPUs are dropped, so a page made up only of such combos
                    // yields null even when the call succeeded.
                    if(!StringUtils.isEmpty(itemInfo.spuList)){
                        ComboItemEntity itemEntity = new ComboItemEntity();
                        itemEntity.type = 4;
                        ComboEntity entity = new ComboEntity();
                        entity.comboId = itemInfo.comboId;
                        List<String> imgs = new ArrayList<>();
                        for (Api_COMBO_ComboSpuInfo info :itemInfo.spuList){
                            imgs.add(info.picture);
                        }
                        entity.imgLists = imgs;
                        // Type strings map to code 1 for fixed and 2 for optional; any other
                        // string leaves comboType as ComboEntity initialises it.
                        if("FIXED_COMBO".equals(itemInfo.comboType)){
                            entity.comboType = 1;
                        }else if("OPTIONAL_COMBO".equals(itemInfo.comboType)){
                            entity.comboType = 2;
                        }
                        // Each price pair collapses to one formatted value when min equals max,
                        // otherwise min~max; e.g. VIP prices 990 and 1290 give ¥ followed by
                        // formatCents(990)~formatCents(1290).
                        if(itemInfo.maxComboPrice == itemInfo.minComboPrice){
                            entity.comboPriceStr = "¥"+ NumberFormatUtils.formatCents(itemInfo.maxComboPrice);
                        }else {
                            entity.comboPriceStr = "¥"+NumberFormatUtils.formatCents(itemInfo.minComboPrice)+"~"+ NumberFormatUtils.formatCents(itemInfo.maxComboPrice);
                        }
                        if(itemInfo.maxVipComboPrice == itemInfo.minVipComboPrice){
                            entity.comboVipPriceStr = "¥"+NumberFormatUtils.formatCents(itemInfo.maxVipComboPrice);
                        }else {
                            entity.comboVipPriceStr = "¥"+NumberFormatUtils.formatCents(itemInfo.minVipComboPrice)+"~"+NumberFormatUtils.formatCents(itemInfo.maxVipComboPrice);
                        }
                        // The savings wording differs: equal reductions state the exact amount,
                        // while a range states only the maximum as the highest possible saving.
                        if(itemInfo.maxReducedAmount == itemInfo.minReducedAmount){
                            entity.reducedAmountStr = "搭配立省"+NumberFormatUtils.formatCents(itemInfo.maxReducedAmount)+"元";
                        }else {
                            entity.reducedAmountStr = "搭配最高省"+NumberFormatUtils.formatCents(itemInfo.maxReducedAmount)+"元";
                        }
                        itemEntity.comboEntity = entity;
                        comboItemEntityList.add(itemEntity);
                    }
                }
                if(!StringUtils.isEmpty(comboItemEntityList)){
                    ComboInfoEntity entity = new ComboInfoEntity();
                    // The response cursor, not offset plus limit, becomes the entity's offset.
                    entity.setOffset(apiCall0.getResponse().cursor);
                    entity.setComboItemList(comboItemEntityList);
                    return entity;
                }
            }
        }catch (Exception ignored){}
        return null;
    }

    /**
     * Runs checkoutCombo through the same execute path; a null result means a pending message was
     * set, and a non-null result is the combo-ended message or the value returned after the
     * checkout page is opened.
     */
    public static void checkoutComboAsync(
            EmptyCallback<String> callback, final int comboId, final List<ComboItemEntity> itemList) {
        execute(new AsyncWork<String>( ) {
            @Override
            public String doWork() throws Exception {
                return checkoutCombo(comboId, itemList);
            }
        }, callback);
    }
}
