/*
 * User data returned to the page by H5JsApi.getUserInfo and printed as JSON by toString. That
 * caller fills only nickname, uid, mobile and userinfo, so the other fields stay null.
 */
package com.lanrorex.basebiz.hybird.api;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.account.bean.AccountInfo;

import java.io.Serializable;

@Keep
public class H5UserInfo implements Serializable {

    public String id;
    public String uid;
    public String mobile;
    public String avatar;
    public String nickname;
    public String figure_url;
    public String user_type;

    public AccountInfo userinfo;

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
