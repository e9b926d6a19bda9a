package com.lanrorex.basebiz.account;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

/**
 * The logged-in account, kept in the "account" preferences. Each login or logout is posted as a
 * UserAccountEvent whose type is the login type (1 bind, 6 phone or one-key, 7 auto, 8 visitor,
 * 9 Qtt) or 4 for logout.
 */
public class AccountManager {
    public static final int EVENT_LOGOUT = 4;
    private static final String KEY_ACCOUNT = "account_info";
    private static final AccountManager sInstance = new AccountManager();

    private AccountInfo accountInfo;

    private AccountManager() {
        accountInfo = GsonUtils.fromJson(AppSPHolder.AccountSp.getString(KEY_ACCOUNT, ""), AccountInfo.class);
    }

    public static AccountManager getInstance() {
        return sInstance;
    }

    public static boolean isLoginType(int eventType) {
        switch (eventType) {
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }

    /**
     * The login answer carries the account and, beside it, the token and membership; they are kept
     * together as one AccountInfo.
     */
    public void saveAccountInfo(UserInfoData data, int loginType) {
        AccountInfo info = data.getUserInfo() != null ? data.getUserInfo() : new AccountInfo();
        info.setLogin_token(data.getLogin_token());
        info.setInvite_code(data.getInvite_code());
        info.setFirst_login(data.getFirst_login());
        info.setIs_lock(data.getIs_lock());
        info.setRegister_bonus(data.getRegister_bonus());
        info.setIs_member(data.getIs_member());
        info.setMember_info(data.getMember_info());
        accountInfo = info;
        AppSPHolder.AccountSp.put(KEY_ACCOUNT, GsonUtils.toJson(info));
        LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(info, loginType));
    }

    public void logOut() {
        AccountInfo old = accountInfo;
        accountInfo = null;
        AppSPHolder.AccountSp.put(KEY_ACCOUNT, "");
        LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(old, EVENT_LOGOUT));
    }

    /** Null while nobody is logged in. */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public boolean isUserLogin() {
        return getLoginToken() != null;
    }

    /** A visitor account is one whose only platform entry is the visitor one. */
    public boolean isVisitor() {
        AccountInfo.PlatformInfoBean platform = accountInfo == null ? null : accountInfo.getPriorityPlatFormInfo();
        return platform != null && platform.getUserTypeInt() == AccountInfo.TYPE_VISITOR;
    }

    public String getUid() {
        return accountInfo == null ? "" : accountInfo.getUid();
    }

    public String getMobile() {
        return accountInfo == null ? "" : accountInfo.getMobile();
    }

    /** Null while nobody is logged in. */
    public String getLoginToken() {
        return accountInfo == null ? null : accountInfo.getLogin_token();
    }

    public void observeAccountEvent(LifecycleOwner owner, Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observe(owner, observer);
    }

    public void observeAccountEvent(Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observeForever(observer);
    }
}
