package com.milania.common.modules.backendmsg.bean;

/**
 * Art partner renewal message, stored by its type (DUE_SOON or TASK_COMPLETE).
 */
public class ArtPartnerRenewalBean extends BackEndMessageCommonBean {
}
