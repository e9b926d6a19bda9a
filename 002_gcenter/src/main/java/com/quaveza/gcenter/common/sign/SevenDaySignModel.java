package com.quaveza.gcenter.common.sign;

import java.util.List;

/** The seven-day sign-in: the seven rewards and which day today is (0-based). */
public class SevenDaySignModel {
    public int today;
    public List<RewardDetail> list;

    public static class RewardDetail {
        /** A multiplier reward when above 0, else a coin reward of coinNum. */
        public int times;
        /** 1: claimed. */
        public int isReward;
        public String coinNum;
    }
}
