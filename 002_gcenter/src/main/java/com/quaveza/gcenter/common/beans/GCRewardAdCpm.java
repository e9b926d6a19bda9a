package com.quaveza.gcenter.common.beans;

import java.util.Map;

/** Turns a reward ad's eCPM into the rate the game pays out, per ad convertor. */
public class GCRewardAdCpm {
    public double base_rate = 1;
    public Map<String, Double> convertor_rate;

    /** eCPM (cost per thousand shows) times the convertor's factor, per show. */
    public double getRate(String convertorName, int cpm) {
        double factor = base_rate;
        if (convertor_rate != null && convertorName != null && convertor_rate.containsKey(convertorName)) {
            factor = convertor_rate.get(convertorName);
        }
        return cpm * factor / 1000.0;
    }
}
