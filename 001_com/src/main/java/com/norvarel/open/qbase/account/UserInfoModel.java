package com.norvarel.open.qbase.account;

public class UserInfoModel {
    /** No one signed in. */
    public static final UserInfoModel EMPTY = new UserInfoModel();

    private String memberId;
    private String token;
    private String telephone;
    private boolean guestMode;
    private boolean test;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean isGuestMode() {
        return guestMode;
    }

    public void setGuestMode(boolean guestMode) {
        this.guestMode = guestMode;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
