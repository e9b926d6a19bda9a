package com.quaveza.gcenter.common.beans;

/** A market login exchanged for a game-centre token and member id. */
public class GCMarketTokenModel {
    public String token;
    public String mid;
    public String market_uid;
    public String market_token;
}
