package com.norvarel.open.biz.login.model;

/**
 * The member a WeChat sign-in gives: id, token and the WeChat profile.
 */
public class WxUserModel {
    private String memberId;
    private String token;
    private UserInfoBean userInfo;

    public String getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String nickname;
        private String headImgURL;

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgURL() {
            return headImgURL;
        }
    }
}
