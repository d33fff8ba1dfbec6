/*
 * A holder of public fields with no logic, grouping the product's activity into three parts. The
 * flash-sale part is led by hasFlash. The order-activity part is led by hasActivity and carries an
 * id, a link, texts, and start and end times. The last part is the collect-thumb banner with its
 * URL.
 */
package com.dorsavex.modules.productinfo.entity;

import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_PlayMethodBanner;

import java.util.Date;

/**
 * The product's running activity as the promotion section and the spec sheet show it: its flash
 * sale, its order activity (numZero: how many pieces a same-count discount gives free) and its
 * collect-thumb banner.
 */
public class ActivityInfoEntity {
    public boolean hasFlash;
    public String flashSaleRuleDesc;
    public String flashTimeDesc;
    public String ruleExplaination;
    public String vipAdvanceTimeDesc;
    public String notPaidTip;
    public String flashSaleUrl;
    public String flashPlayMethodTag;

    public boolean hasActivity;
    public int activityId;
    public String url;
    public String ruleDesc;
    public String color;
    public String timeDesc;
    public String playMethodTag;
    public Date startTime;
    public Date endTime;
    public int numZero;

    public Api_NodeAMCLIENT_PlayMethodBanner collectThumbBanner;
    public String collectThumbUrl;
}
