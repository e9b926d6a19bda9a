package com.quaveza.gcenter.common.manager;

import android.app.Activity;

import com.norvarel.open.qbase.account.UserInfoManager;
import com.norvarel.open.qbase.account.UserInfoModel;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IVerifyStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in game-centre user. The account itself (member id, token, test flag) is the stored
 * UserInfoModel, so clearing that store (an expired token) also clears what is read here.
 */
public class GCUserInfoManager {
    /** Verify states: none yet; face verification wanted. */
    public static final int VERIFY_NONE = 0;
    public static final int VERIFY_NEED_FACE = 2;

    private static final GCUserInfoManager INSTANCE = new GCUserInfoManager();
    private final List<IVerifyStateListener> verifyListeners = new CopyOnWriteArrayList<>();
    private PlatformUserInfo platUserInfo;
    private String gToken;
    private String gTicket;
    private boolean login;
    private boolean hasShowFaceVerifyAlter;
    private int loginType = -1;
    private String wechatNickname;
    private String wechatAvatar;
    private int verifyState = VERIFY_NONE;

    public static GCUserInfoManager get() {
        return INSTANCE;
    }

    private UserInfoModel account() {
        UserInfoModel model = UserInfoManager.getUserInfo();
        return model != null ? model : UserInfoModel.EMPTY;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isPlatGuest() {
        return platUserInfo != null && platUserInfo.isGuest();
    }

    public boolean isTest() {
        return account().isTest();
    }

    public String getToken() {
        return account().getToken();
    }

    public String getMemberId() {
        return account().getMemberId();
    }

    public String getPhone() {
        return account().getTelephone();
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPlatUserInfo(PlatformUserInfo platUserInfo) {
        this.platUserInfo = platUserInfo;
    }

    public String getGToken() {
        return gToken;
    }

    public void setGToken(String gToken) {
        this.gToken = gToken;
    }

    public String getGTicket() {
        return gTicket;
    }

    public void setGTicket(String gTicket) {
        this.gTicket = gTicket;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public String getWechatAvatar() {
        return wechatAvatar;
    }

    public void setWechatAvatar(String wechatAvatar) {
        this.wechatAvatar = wechatAvatar;
    }

    public void setHasShowFaceVerifyAlter(boolean shown) {
        this.hasShowFaceVerifyAlter = shown;
    }

    /** Forgets the logged-in user (logout, another market's fresh start). */
    public void reset() {
        platUserInfo = null;
        gToken = null;
        gTicket = null;
        login = false;
        loginType = -1;
        wechatNickname = null;
        wechatAvatar = null;
        setVerifyState(VERIFY_NONE);
    }

    /** Loads the stored account and answers with its member id (code -1 when none is logged in). */
    public void loadUserInfo(IBase1CallBack<String> callBack) {
        String memberId = getMemberId();
        if (callBack != null) {
            callBack.onCallBack(login ? 0 : -1, memberId);
        }
    }

    /** Face verification is wanted and its warning has not been shown for this login. */
    public boolean needAlterFaceVerify() {
        return login && verifyState == VERIFY_NEED_FACE && !hasShowFaceVerifyAlter;
    }

    /** True when real-name certification holds the user here (its dialog is then shown). */
    public boolean isIdentifyAlterIntercept(Activity activity) {
        return login && verifyState == VERIFY_NONE && GCRealCertManager.get().interceptForCert(activity);
    }

    public boolean needAlterTeenTip() {
        return login && GCTeenagerManager.get().needGuide();
    }

    public void registerVerifyStateListener(IVerifyStateListener listener) {
        if (listener != null && !verifyListeners.contains(listener)) {
            verifyListeners.add(listener);
        }
    }

    public void unregisterVerifyStateListener(IVerifyStateListener listener) {
        verifyListeners.remove(listener);
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int state) {
        verifyState = state;
    }
}
