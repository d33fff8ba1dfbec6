/*
 * Wraps one trial review together with a flag for whether its text is shown in full. The flag
 * starts false, so a new entry is folded until something sets it.
 */
package com.dorsavex.modules.productinfo.entity;

import com.dorsavex.m.app.client.api.resp.Api_TRIAL_TrialSpuReviewInfo;

/**
 * One trial review of the trial experience list, with whether its text is shown in full.
 */
public class SpuReviewInfoEntity {
    public Api_TRIAL_TrialSpuReviewInfo reviewInfo;
    public boolean isOpen;

    public SpuReviewInfoEntity(Api_TRIAL_TrialSpuReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }
}
