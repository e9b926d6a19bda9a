package com.quaveza.gcenter.common.task.cards;

public class CoinAddModel {
    private int coinAdd;

    public int getCoinAdd() {
        return coinAdd;
    }
}
