package com.quaveza.gcenter.support.ad;

/** What the ad SDK's coupon centre is opened with (sent as JSON). */
public class GCOpenCouponParams {
    private final String activityId;
    private final String channel;
    private final String memberId;

    public GCOpenCouponParams(String activityId, String channel, String memberId) {
        this.activityId = activityId;
        this.channel = channel;
        this.memberId = memberId;
    }
}
