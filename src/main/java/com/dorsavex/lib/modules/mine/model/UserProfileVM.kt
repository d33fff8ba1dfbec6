/*
 * Pairs a nullable list of profile tags with the recommendation-allowed flag.
 */
package com.dorsavex.lib.modules.mine.model

import com.dorsavex.m.app.client.api.resp.Api_USER_ProfileTag

data class UserProfileVM(var profileTags: List<Api_USER_ProfileTag>?, var isAllowRecommend:Boolean)
