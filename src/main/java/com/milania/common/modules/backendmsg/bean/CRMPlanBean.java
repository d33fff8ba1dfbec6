package com.milania.common.modules.backendmsg.bean;

/**
 * CRM plan message, stored under BACKEND_PUSH_CRM_MAIN, _AUCTION or _ART by its bizType.
 */
public class CRMPlanBean extends BackEndMessageCommonBean {
}
