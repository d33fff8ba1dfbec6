package com.milania.common.tracking;

/**
 * Getters for a user id, a channel and five utm values, which implementers supply.
 */
public interface TrackingParams {
    long getUserId();

    String getChannel();

    String getUtmSource();

    String getUtmMedium();

    String getUtmCampaign();

    String getUtmTerm();

    String getUtmContent();
}
