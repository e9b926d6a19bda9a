package com.garrarel.analytics.data.databean;

import com.garrarel.analytics.GrowthConfig;

import org.json.JSONObject;

/**
 * 当前操作用户相关属性数据
 */
public class UserProfile {

    /**
     * 会员ID
     */
    public String member_id = GrowthConfig.memberId;

    /**
     * 手机号MD5摘要
     */
    public String phone_md5 = GrowthConfig.phoneMd5;

    /**
     * 用户自定义属性
     */
    public JSONObject properties;


}
