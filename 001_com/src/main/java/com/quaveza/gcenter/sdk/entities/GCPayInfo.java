package com.quaveza.gcenter.sdk.entities;

import java.util.HashMap;

/** An order: amount in cents, the payer's open id and the URL told of the result. */
public class GCPayInfo {
    private int amount;
    private String openId;
    private String noticeUrl;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public HashMap<String, String> toHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", String.valueOf(amount));
        map.put("open_id", openId);
        map.put("notice_url", noticeUrl);
        return map;
    }
}
