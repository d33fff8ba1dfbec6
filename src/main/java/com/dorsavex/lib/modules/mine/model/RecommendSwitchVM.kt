/*
 * Holds whether recommendation is allowed, plus the server's switch text.
 */
package com.dorsavex.lib.modules.mine.model

import com.dorsavex.m.app.client.api.resp.Api_USERREC_SwitchText

class RecommendSwitchVM(var isAllowRecommend: Boolean, var info: Api_USERREC_SwitchText)
