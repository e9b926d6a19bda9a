/*
 * Reward result from the server; Gson fills revenue_bonus from the JSON key revenue_gold.
 */
package org.cocos2dx.javascript.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdRewardBean implements Serializable {
    /**
     * 奖励金币
     */
    public int gold;
    /**
     * 用户收益
     */
    @SerializedName("revenue_gold")
    public int revenue_bonus;
}
