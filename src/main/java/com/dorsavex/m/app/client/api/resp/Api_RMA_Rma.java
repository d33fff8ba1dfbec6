/*
 * Holds one after-sales record as a flat set of public fields and converts it to and from Gson
 * JSON trees. The string overload of deserialize parses text and hands the root object to the
 * JsonObject overload, which copies each known key into a new instance. serialize walks the same
 * fields in the same order, so a parsed record can be written back out. The two directions share
 * one timestamp pattern for the three date fields. No state is kept between calls.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Fields are public and mutable, with no validation. After deserialization, any key that is absent
 * or JSON null leaves its field at the Java default: 0 or 0.0 for numbers, false for booleans, and
 * null for strings and dates.
 */
public class Api_RMA_Rma
        implements JsonSerializable {

    /**
     * 主键
     */
    public int id;
    /**
     * 子订单ID
     */
    public int subOrderId;
    /**
     * 数量
     */
    public int quantity;
    /**
     * 售后状态
     */
    public String rmaStatus;
    /**
     * 售后单创建时间
     */
    public java.util.Date createdTime;
    /**
     * 售后单更新时间
     */
    public java.util.Date updatedTime;
    /**
     * 售后单完成时间
     */
    public java.util.Date completeTime;
    /**
     * 售后单号
     */
    public String rmaNumber;
    /**
     * 售后类型
     */
    public String rmaType;
    /**
     * 售后原因
     */
    public String reason;
    /**
     * 售后退货物流公司ID
     */
    public int returnLogisticsCompanyId;
    /**
     * 售后退货物流公司代码
     */
    public String returnLogisticsCompanyCode;
    /**
     * 售后退货物流公司名称
     */
    public String returnCompanyName;
    /**
     * 退货物流单号
     */
    public String returnLogisticsCode;
    /**
     * 退货物流状态
     */
    public String returnLogisticsStatus;
    /**
     * true-供应商同意；false-供应商拒绝
     */
    public boolean vendorAudit;
    /**
     * 售后发货物流公司名称
     */
    public String deliverCompanyName;
    /**
     * 售后发货物流公司ID
     */
    public int deliverLogisticsCompanyId;
    /**
     * 售后发货物流公司代码
     */
    public String deliverLogisticsCompanyCode;
    /**
     * 售后发货物流单号
     */
    public String deliverLogisticsCode;
    /**
     * 售后发货物流状态
     */
    public String deliverLogisticsStatus;
    /**
     * true-子订单全额退款；false-子订单部分退款
     */
    public boolean refundAll;
    /**
     * 扣款金额
     */
    public double deductAmount;
    /**
     * 扣款原因
     */
    public String deductReason;
    /**
     * 退货地址ID
     */
    public int returnAddressId;
    /**
     * 供应商ID
     */
    public int vendorId;
    /**
     * 供货商ID
     */
    public int supplierId;
    /**
     * 退货业务类型
     */
    public String returnBizType;
    /**
     * 退货业务ID
     */
    public String returnBizId;
    /**
     * 详细原因
     */
    public String detailedReason;
    /**
     * 提交人
     */
    public String submitter;
    /**
     * 提交人Id
     */
    public int submitterId;
    /**
     * 提交人角色
     */
    public String submitterRole;
    /**
     * 产品列表总金额
     */
    public double goodsTotalAmount;
    /**
     * 实际退款金额
     */
    public double refundedAmount;
    /**
     * 第三方实际退款金额
     */
    public double thirdPartRefundAmount;
    /**
     * 退款积分
     */
    public int pointRefundAmount;


    /**
     * The no-argument constructor sets nothing. deserialize(JsonObject) relies on it and then
     * assigns the fields one key at a time.
     */
    public Api_RMA_Rma() {

    }

    /**
     * Json String  deserialize
     *
     * @param text Json String
     * @return Api_RMA_Rma, or null for null or empty text
     */
    public static Api_RMA_Rma deserialize(String text) {
        // Only null or zero-length text short-circuits to null. Whitespace or any other text goes
        // on to the parser, which throws on malformed JSON.
        if (text == null || text.length() == 0) {
            return null;
        }
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(text);
        // getAsJsonObject throws IllegalStateException when the root is not an object. So the text
        // null or an array fails here instead of reaching the null check in the other overload.
        return deserialize(jsonElement.getAsJsonObject());
    }

    /**
     * serialize to jsonObject
     *
     * @return JsonObject
     */
    @Override
    public JsonObject serialize() {
        // Numeric and boolean fields are always written, even at their defaults. String and date
        // fields are written only when non-null, so a null becomes a missing key rather than a
        // JSON null.
        JsonObject json = new JsonObject();
        // A record deserialized from JSON without an id key comes back out with id 0. Absent and
        // zero cannot be told apart after a round trip.
        json.addProperty("id", id);
        json.addProperty("subOrderId", subOrderId);
        json.addProperty("quantity", quantity);
        if (rmaStatus != null) {
            json.addProperty("rmaStatus", rmaStatus);
        }
        if (createdTime != null) {
            // A fresh SimpleDateFormat is built per use because that class is not thread-safe, and
            // a local instance is never shared. The pattern has no zone, so the JVM default time
            // zone applies. HH is 24-hour, so 3:05:09 PM is written as 15:05:09, and milliseconds
            // are dropped.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            json.addProperty("createdTime", dateFormat.format(createdTime));
        }
        if (updatedTime != null) {
            // Uses the same pattern as createdTime, so after a round trip this value is also
            // truncated to whole seconds.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            json.addProperty("updatedTime", dateFormat.format(updatedTime));
        }
        if (completeTime != null) {
            // Uses the same pattern and default zone, so deserialize can read back exactly what is
            // written here.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            json.addProperty("completeTime", dateFormat.format(completeTime));
        }
        if (rmaNumber != null) {
            json.addProperty("rmaNumber", rmaNumber);
        }
        if (rmaType != null) {
            json.addProperty("rmaType", rmaType);
        }
        if (reason != null) {
            json.addProperty("reason", reason);
        }
        json.addProperty("returnLogisticsCompanyId", returnLogisticsCompanyId);
        if (returnLogisticsCompanyCode != null) {
            json.addProperty("returnLogisticsCompanyCode", returnLogisticsCompanyCode);
        }
        if (returnCompanyName != null) {
            json.addProperty("returnCompanyName", returnCompanyName);
        }
        if (returnLogisticsCode != null) {
            json.addProperty("returnLogisticsCode", returnLogisticsCode);
        }
        if (returnLogisticsStatus != null) {
            json.addProperty("returnLogisticsStatus", returnLogisticsStatus);
        }
        // false is written explicitly. After a later deserialize, a missing key and false both
        // give false.
        json.addProperty("vendorAudit", vendorAudit);
        if (deliverCompanyName != null) {
            json.addProperty("deliverCompanyName", deliverCompanyName);
        }
        json.addProperty("deliverLogisticsCompanyId", deliverLogisticsCompanyId);
        if (deliverLogisticsCompanyCode != null) {
            json.addProperty("deliverLogisticsCompanyCode", deliverLogisticsCompanyCode);
        }
        if (deliverLogisticsCode != null) {
            json.addProperty("deliverLogisticsCode", deliverLogisticsCode);
        }
        if (deliverLogisticsStatus != null) {
            json.addProperty("deliverLogisticsStatus", deliverLogisticsStatus);
        }
        json.addProperty("refundAll", refundAll);
        // Doubles are written as JSON numbers, so 0.0 still appears as a key. Rounding to currency
        // precision is left to whoever reads the value.
        json.addProperty("deductAmount", deductAmount);
        if (deductReason != null) {
            json.addProperty("deductReason", deductReason);
        }
        json.addProperty("returnAddressId", returnAddressId);
        json.addProperty("vendorId", vendorId);
        json.addProperty("supplierId", supplierId);
        if (returnBizType != null) {
            json.addProperty("returnBizType", returnBizType);
        }
        if (returnBizId != null) {
            json.addProperty("returnBizId", returnBizId);
        }
        if (detailedReason != null) {
            json.addProperty("detailedReason", detailedReason);
        }
        if (submitter != null) {
            json.addProperty("submitter", submitter);
        }
        json.addProperty("submitterId", submitterId);
        if (submitterRole != null) {
            json.addProperty("submitterRole", submitterRole);
        }
        json.addProperty("goodsTotalAmount", goodsTotalAmount);
        json.addProperty("refundedAmount", refundedAmount);
        json.addProperty("thirdPartRefundAmount", thirdPartRefundAmount);
        // This amount is an int, unlike the double amounts above, so it is written without a
        // fractional part.
        json.addProperty("pointRefundAmount", pointRefundAmount);
        return json;
    }

    /**
     * json deserialize to Api_RMA_Rma
     *
     * @param json JsonObject
     * @return Api_RMA_Rma, or null for a null or JSON null object
     */
    public static Api_RMA_Rma deserialize(JsonObject json) {
        // A JsonObject is never a JsonNull, so in practice only a null reference reaches the early
        // return.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // Keys not listed below are ignored. Fields whose keys are missing keep the defaults set
        // when the instance is created.
        Api_RMA_Rma rma = new Api_RMA_Rma();
        JsonElement idElem = json.get("id");
        // get returns null for a missing key and JsonNull for an explicit null. Both skip the
        // assignment, which leaves the default 0 in place.
        if (idElem != null && !idElem.isJsonNull()) {

            // getAsInt accepts a numeric string, so "12" becomes 12. A fractional number such as
            // 3.7 is truncated to 3. A non-numeric string throws NumberFormatException, and an
            // object or array value throws too. Either exception aborts the whole deserialize.
            rma.id = idElem.getAsInt();
        }
        JsonElement subOrderIdElem = json.get("subOrderId");
        if (subOrderIdElem != null && !subOrderIdElem.isJsonNull()) {

            rma.subOrderId = subOrderIdElem.getAsInt();
        }
        JsonElement quantityElem = json.get("quantity");
        if (quantityElem != null && !quantityElem.isJsonNull()) {

            rma.quantity = quantityElem.getAsInt();
        }
        JsonElement rmaStatusElem = json.get("rmaStatus");
        if (rmaStatusElem != null && !rmaStatusElem.isJsonNull()) {

            // getAsString on a number returns its text, so 5 becomes "5". An object or array value
            // throws instead.
            rma.rmaStatus = rmaStatusElem.getAsString();
        }
        JsonElement createdTimeElem = json.get("createdTime");
        if (createdTimeElem != null && !createdTimeElem.isJsonNull()) {
            // Only ParseException is caught. Any exception thrown by getAsString propagates and
            // aborts deserialization.
            try {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                // parse reads from the start of the string and ignores trailing text. So a value
                // ending in ".123" after the seconds still parses, with the milliseconds
                // discarded. A value with only hour and minute, such as "12:00", fails.
                rma.createdTime = dateFormat.parse(createdTimeElem.getAsString());
            } catch (ParseException e) {
                // On a parse failure, the stack trace is printed, createdTime stays null, and the
                // remaining keys are still read.
                e.printStackTrace();
            }
        }
        JsonElement updatedTimeElem = json.get("updatedTime");
        if (updatedTimeElem != null && !updatedTimeElem.isJsonNull()) {
            try {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                // A failure here leaves updatedTime null without affecting the createdTime value
                // already parsed.
                rma.updatedTime = dateFormat.parse(updatedTimeElem.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        JsonElement completeTimeElem = json.get("completeTime");
        if (completeTimeElem != null && !completeTimeElem.isJsonNull()) {
            try {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                // A failure here leaves completeTime null. The keys that follow are still read.
                rma.completeTime = dateFormat.parse(completeTimeElem.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        JsonElement rmaNumberElem = json.get("rmaNumber");
        if (rmaNumberElem != null && !rmaNumberElem.isJsonNull()) {

            rma.rmaNumber = rmaNumberElem.getAsString();
        }
        JsonElement rmaTypeElem = json.get("rmaType");
        if (rmaTypeElem != null && !rmaTypeElem.isJsonNull()) {

            rma.rmaType = rmaTypeElem.getAsString();
        }
        JsonElement reasonElem = json.get("reason");
        if (reasonElem != null && !reasonElem.isJsonNull()) {

            rma.reason = reasonElem.getAsString();
        }
        JsonElement returnLogisticsCompanyIdElem = json.get("returnLogisticsCompanyId");
        if (returnLogisticsCompanyIdElem != null && !returnLogisticsCompanyIdElem.isJsonNull()) {

            // Uses the same integer rules as id, so a missing value and 0 are indistinguishable
            // here.
            rma.returnLogisticsCompanyId = returnLogisticsCompanyIdElem.getAsInt();
        }
        JsonElement returnLogisticsCompanyCodeElem = json.get("returnLogisticsCompanyCode");
        if (returnLogisticsCompanyCodeElem != null && !returnLogisticsCompanyCodeElem.isJsonNull()) {

            rma.returnLogisticsCompanyCode = returnLogisticsCompanyCodeElem.getAsString();
        }
        JsonElement returnCompanyNameElem = json.get("returnCompanyName");
        if (returnCompanyNameElem != null && !returnCompanyNameElem.isJsonNull()) {

            rma.returnCompanyName = returnCompanyNameElem.getAsString();
        }
        JsonElement returnLogisticsCodeElem = json.get("returnLogisticsCode");
        if (returnLogisticsCodeElem != null && !returnLogisticsCodeElem.isJsonNull()) {

            rma.returnLogisticsCode = returnLogisticsCodeElem.getAsString();
        }
        JsonElement returnLogisticsStatusElem = json.get("returnLogisticsStatus");
        if (returnLogisticsStatusElem != null && !returnLogisticsStatusElem.isJsonNull()) {

            rma.returnLogisticsStatus = returnLogisticsStatusElem.getAsString();
        }
        JsonElement vendorAuditElem = json.get("vendorAudit");
        if (vendorAuditElem != null && !vendorAuditElem.isJsonNull()) {

            // A boolean primitive is used as is. Other primitives go through Boolean.parseBoolean
            // on their text, so "true" in any case gives true, while "yes" or the number 1 gives
            // false.
            rma.vendorAudit = vendorAuditElem.getAsBoolean();
        }
        JsonElement deliverCompanyNameElem = json.get("deliverCompanyName");
        if (deliverCompanyNameElem != null && !deliverCompanyNameElem.isJsonNull()) {

            rma.deliverCompanyName = deliverCompanyNameElem.getAsString();
        }
        JsonElement deliverLogisticsCompanyIdElem = json.get("deliverLogisticsCompanyId");
        if (deliverLogisticsCompanyIdElem != null && !deliverLogisticsCompanyIdElem.isJsonNull()) {

            rma.deliverLogisticsCompanyId = deliverLogisticsCompanyIdElem.getAsInt();
        }
        JsonElement deliverLogisticsCompanyCodeElem = json.get("deliverLogisticsCompanyCode");
        if (deliverLogisticsCompanyCodeElem != null && !deliverLogisticsCompanyCodeElem.isJsonNull()) {

            rma.deliverLogisticsCompanyCode = deliverLogisticsCompanyCodeElem.getAsString();
        }
        JsonElement deliverLogisticsCodeElem = json.get("deliverLogisticsCode");
        if (deliverLogisticsCodeElem != null && !deliverLogisticsCodeElem.isJsonNull()) {

            rma.deliverLogisticsCode = deliverLogisticsCodeElem.getAsString();
        }
        JsonElement deliverLogisticsStatusElem = json.get("deliverLogisticsStatus");
        if (deliverLogisticsStatusElem != null && !deliverLogisticsStatusElem.isJsonNull()) {

            rma.deliverLogisticsStatus = deliverLogisticsStatusElem.getAsString();
        }
        JsonElement refundAllElem = json.get("refundAll");
        if (refundAllElem != null && !refundAllElem.isJsonNull()) {

            // Uses the same conversion rules as vendorAudit. A string "TRUE" becomes true.
            rma.refundAll = refundAllElem.getAsBoolean();
        }
        JsonElement deductAmountElem = json.get("deductAmount");
        if (deductAmountElem != null && !deductAmountElem.isJsonNull()) {

            // getAsDouble also accepts numeric strings, so "12.50" gives 12.5. Non-numeric text
            // throws NumberFormatException.
            rma.deductAmount = deductAmountElem.getAsDouble();
        }
        JsonElement deductReasonElem = json.get("deductReason");
        if (deductReasonElem != null && !deductReasonElem.isJsonNull()) {

            rma.deductReason = deductReasonElem.getAsString();
        }
        JsonElement returnAddressIdElem = json.get("returnAddressId");
        if (returnAddressIdElem != null && !returnAddressIdElem.isJsonNull()) {

            rma.returnAddressId = returnAddressIdElem.getAsInt();
        }
        JsonElement vendorIdElem = json.get("vendorId");
        if (vendorIdElem != null && !vendorIdElem.isJsonNull()) {

            rma.vendorId = vendorIdElem.getAsInt();
        }
        JsonElement supplierIdElem = json.get("supplierId");
        if (supplierIdElem != null && !supplierIdElem.isJsonNull()) {

            rma.supplierId = supplierIdElem.getAsInt();
        }
        JsonElement returnBizTypeElem = json.get("returnBizType");
        if (returnBizTypeElem != null && !returnBizTypeElem.isJsonNull()) {

            rma.returnBizType = returnBizTypeElem.getAsString();
        }
        JsonElement returnBizIdElem = json.get("returnBizId");
        if (returnBizIdElem != null && !returnBizIdElem.isJsonNull()) {

            rma.returnBizId = returnBizIdElem.getAsString();
        }
        JsonElement detailedReasonElem = json.get("detailedReason");
        if (detailedReasonElem != null && !detailedReasonElem.isJsonNull()) {

            rma.detailedReason = detailedReasonElem.getAsString();
        }
        JsonElement submitterElem = json.get("submitter");
        if (submitterElem != null && !submitterElem.isJsonNull()) {

            rma.submitter = submitterElem.getAsString();
        }
        JsonElement submitterIdElem = json.get("submitterId");
        if (submitterIdElem != null && !submitterIdElem.isJsonNull()) {

            // Uses the same integer conversion as id. A numeric string id such as "42" is
            // accepted.
            rma.submitterId = submitterIdElem.getAsInt();
        }
        JsonElement submitterRoleElem = json.get("submitterRole");
        if (submitterRoleElem != null && !submitterRoleElem.isJsonNull()) {

            rma.submitterRole = submitterRoleElem.getAsString();
        }
        JsonElement goodsTotalAmountElem = json.get("goodsTotalAmount");
        if (goodsTotalAmountElem != null && !goodsTotalAmountElem.isJsonNull()) {

            // The three amount keys that follow, including this one, are read as doubles
            // independently. No sum or consistency check between them is made here.
            rma.goodsTotalAmount = goodsTotalAmountElem.getAsDouble();
        }
        JsonElement refundedAmountElem = json.get("refundedAmount");
        if (refundedAmountElem != null && !refundedAmountElem.isJsonNull()) {

            rma.refundedAmount = refundedAmountElem.getAsDouble();
        }
        JsonElement thirdPartRefundAmountElem = json.get("thirdPartRefundAmount");
        if (thirdPartRefundAmountElem != null && !thirdPartRefundAmountElem.isJsonNull()) {

            rma.thirdPartRefundAmount = thirdPartRefundAmountElem.getAsDouble();
        }
        JsonElement pointRefundAmountElem = json.get("pointRefundAmount");
        if (pointRefundAmountElem != null && !pointRefundAmountElem.isJsonNull()) {

            // This value is read as an int, unlike the neighbouring amounts. A fractional value
            // such as 10.9 is truncated to 10.
            rma.pointRefundAmount = pointRefundAmountElem.getAsInt();
        }

        // The instance is returned even if some date fields failed to parse. Callers should check
        // each date for null.
        return rma;
    }


}
