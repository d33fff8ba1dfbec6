/*
 * Groups the account-area calls for delivery addresses, region data, profile updates, feedback,
 * keyword search and pending-receipt logistics. Most address and area-code helpers are private
 * blocking methods that run one ApiCall through BaseFacade.request, return the response when the
 * return code is 0, and otherwise store the code and message with BaseFacade.setPendingMessage and
 * return null. Public Async-suffixed methods wrap these helpers in an AsyncWork and pass it with
 * the caller's EmptyCallback to BaseFacade.execute. Feedback, keyword search and logistics instead
 * return a CancelableCall from RequestFacade. formatCount, buildUserInfoUpdate and pickAddressId
 * make no request and only shape or choose values.
 */
package com.dorsavex.lib.modules.mine.facade;

import android.text.TextUtils;

import com.dorsavex.lib.modules.mine.model.Region;
import com.dorsavex.lib.modules.mine.receipt.api.PendingReceiptLogisticsRequest;
import com.dorsavex.lib.modules.mine.logistics.PendingReceiptLogisticsResponse;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Feedback_GetFeedbackTypeList;
import com.dorsavex.m.app.client.api.request.Feedback_SubmitFeedback;
import com.dorsavex.m.app.client.api.request.Orders_OrderCount;
import com.dorsavex.m.app.client.api.request.User_CreateRecAddressV2;
import com.dorsavex.m.app.client.api.request.User_DelRecAddress;
import com.dorsavex.m.app.client.api.request.User_GetAreaCode;
import com.dorsavex.m.app.client.api.request.User_GetRecAddressInfo;
import com.dorsavex.m.app.client.api.request.User_GetRecAddressList;
import com.dorsavex.m.app.client.api.request.User_SetDefaultAddr;
import com.dorsavex.m.app.client.api.request.User_UpdateRecAddressV2;
import com.dorsavex.m.app.client.api.request.User_UpdateUserInfoV2;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_FEEDBACK_FeedbackRequest;
import com.dorsavex.m.app.client.api.resp.Api_FEEDBACK_FeedbackTypeEntity;
import com.dorsavex.m.app.client.api.resp.Api_FEEDBACK_FeedbackTypeResponse;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderCountResponse;
import com.dorsavex.m.app.client.api.resp.Api_USER_AreaCode;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddress;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressList;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateUserRequest;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.callback.StringListTransformer;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineFacade extends RequestFacade {


    private static Api_ORDERS_OrderCountResponse getOrderCount() {
        ApiCall<Api_ORDERS_OrderCountResponse> req = new Orders_OrderCount();
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * Caps and floors the displayed count: 1500 gives "999+", -3 gives "0", 42 gives "42"; 999
     * itself stays "999" because the check is strictly greater.
     */
    public static String formatCount(int count) {
        String result;
        if (count > 999) {
            result = 999 + "+";
        } else if (count < 0) {
            result = "0";
        } else {
            result = String.valueOf(count);
        }
        return result;
    }

    /**
     * Deletes one address; also reached from deleteAddressAndSetDefault when no replacement
     * default is given.
     */
    private static Api_BoolResp deleteAddress(long id) {
        ApiCall<Api_BoolResp> req = new User_DelRecAddress(id);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * Fills a new address form with the nation fixed to "CN"; the real_* codes go into
     * realProvinceCode, cityCode and regionCode, and the district name is stored as regionName. No
     * addrId is set, unlike updateAddress.
     */
    private static Api_LongResp createAddress(String name, String tel, int gender, String real_province_code, String province, String real_city_code, String city,
                                              String real_county_code, String district, String detail, int isDefault) {
        Api_USER_RecAddress form = new Api_USER_RecAddress();
        form.nationName = "CN";
        form.provinceName = province;
        form.realProvinceCode = real_province_code;
        form.cityName = city;
        form.cityCode = real_city_code;
        form.regionName = district;
        form.regionCode = real_county_code;
        form.detail = detail;
        form.cellphone = tel;
        form.recName = name;
        form.isDefault = isDefault;
        form.gender = gender;
        ApiCall<Api_LongResp> req = new User_CreateRecAddressV2(form);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * Fetches the whole address list in one call; no paging values are sent.
     */
    private static Api_USER_RecAddressList getAddressList() {
        ApiCall<Api_USER_RecAddressList> req = new User_GetRecAddressList();
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * @param isDefault 是否将修改后的地址设定为用户默认
     */
    private static Api_BoolResp updateAddress(long id, String name, String mobile, int gender, String real_province_code, String province, String real_city_code,
                                              String city, String real_county_code, String district, String detail, int isDefault) {
        // Same form as createAddress plus addrId, so the update names the existing address; the
        // mobile parameter fills cellphone.
        Api_USER_RecAddress form = new Api_USER_RecAddress();
        form.addrId = id;
        form.nationName = "CN";
        form.provinceName = province;
        form.realProvinceCode = real_province_code;
        form.cityName = city;
        form.cityCode = real_city_code;
        form.regionName = district;
        form.regionCode = real_county_code;
        form.detail = detail;
        form.cellphone = mobile;
        form.recName = name;
        form.isDefault = isDefault;
        form.gender = gender;
        ApiCall<Api_BoolResp> req = new User_UpdateRecAddressV2(form);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * Passes the three codes straight to User_GetAreaCode, in the order nation, province, city.
     */
    private static Api_USER_AreaCode getAreaCode(String nation_code, String province_code, String city_code) {
        ApiCall<Api_USER_AreaCode> task = new User_GetAreaCode(nation_code, province_code, city_code);
        BaseFacade.request(task);
        int code = task.getReturnCode();
        if (code == 0) {
            return task.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, task.getReturnMessage()));
        return null;
    }

    /**
     * Resolves region data in two config reads: the content of the TEXT entry "user_address_url"
     * is used as the name of an HTML config entry, whose content is the JSON that Region.fromJson
     * parses.
     */
    private static Region getProvinceCityData() {
        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "user_address_url");
        // Each failure path stores a pending message with code -1 and falls through to return
        // null; a missing TEXT entry and a blank JSON body use different message texts.
        if (entry.hasContent(YitConfig.Type.TEXT)) {
            String url = entry.getContent();
            entry = YitConfig.getConfig(YitConfig.Type.HTML, url);
            String json = entry.getContent();
            if (!StringUtils.isBlank(json)) {
                return Region.fromJson(json);
            } else {
                BaseFacade.setPendingMessage(new SimpleMsg(-1, "服务异常"));
            }
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(-1, "网络异常"));
        }
        return null;
    }


    /**
     * Builds a profile update request without sending it; each field is set only when a value is
     * given, so skipped values stay unset on the request.
     */
    public static User_UpdateUserInfoV2 buildUserInfoUpdate(String headimgurl, String nick, String signature,
                                                            String gender, int[] interests, Date birthday) {
        Api_USER_UpdateUserRequest api_req = new Api_USER_UpdateUserRequest();
        // headimgurl is checked with StringUtils.isBlank, while nick, signature and gender use
        // TextUtils.isEmpty, which only rejects null or zero length.
        if (!StringUtils.isBlank(headimgurl))
            api_req.headImgUrl = headimgurl;
        if (!TextUtils.isEmpty(nick))
            api_req.nick = nick;
        if (!TextUtils.isEmpty(signature))
            api_req.signature = signature;
        // interests go into tagList only when StringUtils.isEmpty reports the array as non-empty;
        // birthday is set only when non-null.
        if (!StringUtils.isEmpty(interests))
            api_req.tagList = interests;
        if (!TextUtils.isEmpty(gender))
            api_req.gender = gender;
        if (birthday != null)
            api_req.birthday = birthday;

        User_UpdateUserInfoV2 request = new User_UpdateUserInfoV2();
        request.setRequest(api_req);
        return request;
    }

    /**
     * Runs getProvinceCityData off the caller via BaseFacade.execute; on any failure doWork
     * returns null with the pending message already set.
     */
    public static void getProvinceCityDataAsync(EmptyCallback<Region> callback) {
        BaseFacade.execute(new AsyncWork<Region>() {
            @Override
            public Region doWork() {
                return getProvinceCityData();
            }
        }, callback);
    }


    /**
     * If no StringListTransformer is registered in BridgeHelper, the result is an empty list
     * rather than null.
     */
    public static CancelableCall<List<String>> searchKeywords(final List<String> keywords, final String keyword) {
        return RequestFacade.createTaskFromSupplier(new ResultSupplier<List<String>>() {
            @Override
            public List<String> run() {
                // The service is looked up each time run executes rather than when the call is
                // built, so the registration at run time decides the result.
                StringListTransformer transformer = BridgeHelper.getService(StringListTransformer.class);
                if (transformer == null) {
                    return new ArrayList<>();
                }
                // The single keyword is passed first, then the candidate list.
                return transformer.transform(keyword, keywords);
            }
        });
    }

    /**
     * Same pattern as getProvinceCityDataAsync, wrapping getAreaCode; the three codes are captured
     * by the anonymous AsyncWork.
     */
    public static void getAreaCodeAsync(String nationCode, String provinceCode, String cityCode, EmptyCallback<Api_USER_AreaCode> callback) {
        BaseFacade.execute(new AsyncWork<Api_USER_AreaCode>() {
            @Override
            public Api_USER_AreaCode doWork() {
                return getAreaCode(nationCode, provinceCode, cityCode);
            }
        }, callback);
    }


    private static Api_USER_RecAddressInfo getAddressInfo(long id) {
        //user_getRecAddressInfo查看地址详情
        ApiCall<Api_USER_RecAddressInfo> req = new User_GetRecAddressInfo(id);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * Marks one address as default and hands back the raw Api_BoolResp.
     */
    private static Api_BoolResp setDefaultAddress(long id) {
        ApiCall<Api_BoolResp> req = new User_SetDefaultAddr(id);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * Deletes delId and, only when the delete succeeds, makes defaultId the new default; a zero or
     * negative defaultId means no replacement, so only deleteAddress runs.
     */
    private static Api_BoolResp deleteAddressAndSetDefault(long delId, long defaultId) {
        if (defaultId <= 0) {
            return deleteAddress(delId);
        }
        ApiCall<Api_BoolResp> req = new User_DelRecAddress(delId);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            // Any exception from the default-setting call is reported through Logger and
            // swallowed, and its return code is not read, so a successful delete is always
            // returned as success.
            try {
                BaseFacade.request(new User_SetDefaultAddr(defaultId));
            } catch (Exception e) {
                Logger.reportException("MineFacade.deleteAddressAndSetDefault.User_SetDefaultAddr", e);
            }
            // The returned value is the delete response, not the default-setting one.
            return req.getResponse();
        }
        // A failed delete skips the default-setting call entirely.
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return null;
    }

    /**
     * Wraps setDefaultAddress; id is captured as final for the anonymous AsyncWork.
     */
    public static void setDefaultAddressAsync(final long id, EmptyCallback<Api_BoolResp> callback) {
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() {
                return setDefaultAddress(id);
            }
        }, callback);

    }

    public static void createAddressAsync(final String name, final String tel, final int gender, final String real_province_code,
                                          final String province, final String real_city_code,
                                          final String city, final String real_county_code, final String district, final String detail,
                                          final int isDefault, EmptyCallback<Api_LongResp> callback) {
        // Forwards every captured field, in the same order, to createAddress.
        BaseFacade.execute(new AsyncWork<Api_LongResp>() {
            @Override
            public Api_LongResp doWork() {
                return createAddress(name, tel, gender, real_province_code, province, real_city_code, city, real_county_code, district, detail, isDefault);
            }
        }, callback);
    }

    /**
     * Wraps getAddressList; the callback's result comes from doWork, which is null when the
     * request failed.
     */
    public static void getAddressListAsync(EmptyCallback<Api_USER_RecAddressList> callback) {
        BaseFacade.execute(new AsyncWork<Api_USER_RecAddressList>() {
            @Override
            public Api_USER_RecAddressList doWork() {
                return getAddressList();
            }
        }, callback);
    }

    /**
     * @param isDefault 是否将修改后的地址设定为用户默认
     */
    public static void updateAddressAsync(final long id, final String name, final String mobile, final int gender, final String real_province_code,
                                          final String province, final String real_city_code,
                                          final String city, final String real_county_code, final String district, final String detail,
                                          final int isDefault, EmptyCallback<Api_BoolResp> callback) {
        // Forwards every field unchanged to updateAddress, including isDefault.
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() {
                return updateAddress(id, name, mobile, gender, real_province_code, province, real_city_code, city, real_county_code, district, detail, isDefault);
            }
        }, callback);
    }

    /**
     * 选取最合适的 address id
     *
     * @param addresses        地址列表数据
     * @param deletedAddressId 被删除的地址 id
     * @param filterDefault    为 true 时取第一个不是被删除地址的地址，否则取默认地址
     * @return 选中的地址 id, 没有时为 0
     */
    public static long pickAddressId(List<Api_USER_RecAddressInfo> addresses, long deletedAddressId, boolean filterDefault) {
        // 0 is the "nothing found" value, returned for an empty list as StringUtils.isEmpty judges
        // it and when no entry matches.
        long addressId = 0;
        if (StringUtils.isEmpty(addresses)) {
            return addressId;
        }
        // The default mode ignores deletedAddressId: for ids 5 (default) and 7 with deleted id 5
        // it still returns 5, while the other mode skips 5 and returns 7. Null entries are skipped
        // in both modes and the first match wins.
        if (!filterDefault) {
            for (int i = 0; i < addresses.size(); i++) {
                Api_USER_RecAddressInfo address = addresses.get(i);
                // Only isDefault equal to 1 counts as default; any other value is passed over.
                if (address != null && address.isDefault == 1) {
                    addressId = address.id;
                    break;
                }
            }
        } else {
            for (int i = 0; i < addresses.size(); i++) {
                Api_USER_RecAddressInfo address = addresses.get(i);
                if (address != null && address.id != deletedAddressId) {
                    addressId = address.id;
                    break;
                }
            }
        }
        return addressId;
    }

    /**
     * Wraps deleteAddressAndSetDefault, so a defaultAddressId of 0, such as pickAddressId returns
     * when nothing fits, means delete only.
     */
    public static void deleteAddressAndSetDefaultAsync(final long delAddressId, final long defaultAddressId, EmptyCallback<Api_BoolResp> callback) {
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() {
                return deleteAddressAndSetDefault(delAddressId, defaultAddressId);
            }
        }, callback);
    }

    /**
     * Wraps getAddressInfo; a failed lookup gives null from doWork with the pending message set.
     */
    public static void getAddressInfoAsync(final long id, EmptyCallback<Api_USER_RecAddressInfo> callback) {
        BaseFacade.execute(new AsyncWork<Api_USER_RecAddressInfo>() {
            @Override
            public Api_USER_RecAddressInfo doWork() {
                return getAddressInfo(id);
            }
        }, callback);
    }

    /**
     * Maps the feedback-type response down to its productQuestionSuggestions list; other fields of
     * the response are dropped.
     */
    public static RequestFacade.CancelableCall<List<Api_FEEDBACK_FeedbackTypeEntity>> getFeedBackList() {
        return RequestFacade.createTask(new Feedback_GetFeedbackTypeList())
                .map(new RequestFacade.Converter<Api_FEEDBACK_FeedbackTypeResponse, List<Api_FEEDBACK_FeedbackTypeEntity>>() {
                    @Override
                    public List<Api_FEEDBACK_FeedbackTypeEntity> apply(Api_FEEDBACK_FeedbackTypeResponse input) {
                        return input.productQuestionSuggestions;
                    }
                });
    }

    /**
     * Sends the request object as given; nothing is filled in or checked here.
     */
    public static CancelableCall<Api_BoolResp> submitFeedback(Api_FEEDBACK_FeedbackRequest api_feedbackRequest) {
        return RequestFacade.createTask(new Feedback_SubmitFeedback(api_feedbackRequest));
    }

    /**
     * Takes no parameters; the request is built with its default constructor.
     */
    public static CancelableCall<PendingReceiptLogisticsResponse> getPendingReceiptLogistics() {
        return RequestFacade.createTask(new PendingReceiptLogisticsRequest());
    }
}
