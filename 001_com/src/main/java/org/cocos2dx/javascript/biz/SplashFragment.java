/*
 * Runs the app's splash screen. Once the view exists, it runs a single RxJava chain: an agreement
 * check, an auto login with the stored token, and an optional splash ad. It then finishes by
 * opening the game page. If that login fails, the user is sent to a forced WeChat login through
 * GCenterSDK. The result comes back on the LiveEventBus key "QTT_LOGIN_CALLBACK" and is passed to
 * UserModel.loginQtt, which either finishes the splash or restarts the login. Boolean flags shared
 * by these paths let onSplashFinish and sendHomeInit do their work at most once, however many
 * paths reach them.
 */
package org.cocos2dx.javascript.biz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.listener.SimpleRxObserver;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.LaunchTimer;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.game.databinding.FragmentSplashBinding;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.cocos2dx.javascript.BaseFragment;
import org.cocos2dx.javascript.QttSDK;
import org.cocos2dx.javascript.qtt.QttAdHelper;
import org.cocos2dx.javascript.qtt.QttSplashAdListener;
import org.cocos2dx.javascript.route.Navigator;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;
import org.cocos2dx.javascript.utils.FollowPrivacyHelper;

public class SplashFragment extends BaseFragment {

    /**
     * These strings are thrown as RuntimeException messages inside startActions and matched by
     * string in its onError switch, so changing one must keep both sides equal.
     */
    private static final String EXCEPT_LOAD_DATA_FAIL = "load_data_fail";
    private static final String EXCEPT_DISAGREE = "disagree";
    private static final String EXCEPT_LOGIN_FAIL = "login_fail";


    private static final int MIN_DELAY = 3000;

    private FragmentSplashBinding binding;
    private AgreePrivacyDialogNew agreePrivacyDialog;
    private UserModel userModel;
    private Disposable autoCloseDisposable;
    private Observer<Object> qttLoginObserver;

    /**
     * Set by gotoLogin and by the EXCEPT_LOGIN_FAIL branch. The account event observer in
     * onCreateView acts only while this is true, and it is cleared on a login event or when the
     * splash finishes.
     */
    private boolean checkLogin = false;

    //是否已经发送了首页初始化
    private boolean isHomeInitSent = false;
    //是否已经初始化
    private boolean isInited = false;

    //是否执行完启动的各种前置动作（登录、加载配置、广告等）
    private boolean isActionsFinished = false;
    //登录是否结束
    private volatile boolean isLoginFinished = false;
    //是否已结束
    private boolean isSplashFinished = false;
    //是否已跳走了
    private boolean isUserLeft = false;
    //开屏广告是否正在显示
    private boolean isADShowing = false;


    /**
     * Accepting the agreement (which releases the held-back Umeng and Mob init) and initialising
     * the SDK come before forceLogin, which is only reached after the user is sent to login. The
     * LiveEventBus observer is registered once; later calls reuse it.
     */
    private void callQttLogin() {
        AppSpHelper.setAcceptAgreement(true);
        FollowPrivacyHelper.initFollowPrivacy();
        QttSDK.initQttSDK(getActivity());

        AppActLogger.portActionLog("30000028", "微信登录", "click", false);
        QttSDK.canSendLoginNotify = true;
        GCenterSDK.getInstance().forceLogin(getActivity(), "force_wechat_login");
        if (qttLoginObserver == null) {
            qttLoginObserver = new Observer<Object>() {
                @Override
                public void onChanged(Object obj) {
                    LogUtils.w("login", "收到qtt登录成功通知");
                    // A null payload counts as a failed login: it toasts and calls callQttLogin
                    // again, which forces the login once more. The observer is not registered a
                    // second time because the field is already set.
                    if (obj != null) {
                        // Anything posted to "QTT_LOGIN_CALLBACK" that is not a GCUserInfo throws
                        // ClassCastException here.
                        GCUserInfo userInfo = (GCUserInfo) obj;
                        qttLogin(userInfo);
                    } else {
                        ToastUtil.toastShortMessage("登录失败");
                        callQttLogin();
                    }
                }
            };
            // Bound to the fragment's lifecycle, so results arrive only while the fragment is
            // active and the registration ends with it.
            LiveEventBus.get("QTT_LOGIN_CALLBACK").observe(this, qttLoginObserver);
        }
    }


    @NonNull
    private Observable<Boolean> checkPermissions() {
        // Emits one Boolean per permission callback and never calls onComplete, so a consumer gets
        // the grant result but no completion.
        return Observable.create(emitter ->
                PermissionUtils.permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback((isAllGranted, granted, deniedForever, denied) -> {
                            if (isAllGranted) {
                                emitter.onNext(true);
                            } else {
                                emitter.onNext(false);
                            }
                        }).request());
    }

    /**
     * 协议检查，目前始终视为已同意
     */
    @NonNull
    private Observable<Boolean> checkPrivateAgreement() {
        return Observable.just(true);
    }

    private void init() {
        // The flag limits startActions to one run per fragment instance even if onViewCreated runs
        // again for a recreated view. The error view's retry calls startActions directly and so
        // bypasses it.
        if (!isInited) {
            isInited = true;
            startActions();
        }

    }

    private void onSplashFinish() {
        // isSplashFinished is never cleared, so the body runs at most once per instance. This
        // holds even though onNext, onError, the account event observer, qttLogin and onResume can
        // all call it.
        if (!isSplashFinished && !isUserLeft) {
            isSplashFinished = true;
            stopAutoClose();

            // The flag is already set when this return is taken, so a later call will not navigate
            // either.
            if (!isVisible()) {
                //如果界面不可见，则不要继续执行
                LaunchTimer.addRecord("onSplashFinish 执行但fragment已不可见，直接返回");
                return;
            }

            // Clearing first-open here means the next launch passes the !isFirstOpen() test in
            // startActions and can load the splash ad.
            if (AppManager.isFirstOpen()) {
                AppManager.setFirstOpen(false);
            }

            Navigator.gotoGamePage(false);
            //发送开屏结束通知
            LiveEventBus.get("SPLASH_FINISH").post(null);
            LaunchTimer.addRecord("splash 结束");
            // Turns off the account event observer's reaction after the splash has ended.
            checkLogin = false;
        }
    }

    //发送首页初始化通知，只发一次
    private void sendHomeInit() {
        // Called only from the account event path in onCreateView; the flag keeps "HOME_INIT" to a
        // single post.
        if (!isHomeInitSent) {
            isHomeInitSent = true;
            LiveEventBus.get("HOME_INIT").post(null);
        }
    }

    private void showErrorView() {
        // The listener is replaced on every call. A reset hides the view and reruns the whole
        // chain through startActions.
        binding.pageErrView.setOnResetClickListener(new PageErrorView.OnResetClickListener() {
            @Override
            public void onReset() {
                binding.pageErrView.setViewGone();
                startActions();
            }
        });
        binding.pageErrView.setViewVisible();
    }

    private void startAutoClose() {
    }

    private void stopAutoClose() {
        if (autoCloseDisposable != null && !autoCloseDisposable.isDisposed()) {
            autoCloseDisposable.dispose();
        }
    }

    private void startActions() {
        // Each stage turns a failure into a RuntimeException whose message selects the branch in
        // onError. A successful value reaching onNext finishes the splash.
        checkPrivateAgreement()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(agree -> {
                    // False would throw EXCEPT_DISAGREE, which onError turns into finishing the
                    // activity and exiting the app.
                    if (!agree) {
                        throw new RuntimeException(EXCEPT_DISAGREE);
                    }
                    return checkLogin();
                })
                .doOnNext(loginSucc -> {
                    // Throwing inside doOnNext turns a false login into onError with
                    // EXCEPT_LOGIN_FAIL, which opens the forced login instead of finishing.
                    if (!loginSucc) {
                        //说明没登录成功，那么走出错重试逻辑
                        throw new RuntimeException(EXCEPT_LOGIN_FAIL);
                    }
                })
                .flatMap(login -> {
                    //如果启用了开屏广告且非首次启动才加载开屏广告
                    if (CloudControl.showSplashAD && !AppManager.isFirstOpen()) {
                        // Example: on the first launch isFirstOpen() is true, so just(true) goes
                        // straight to onNext. On a later launch with showSplashAD on, the chain
                        // waits for the ad to close.
                        return addSplashAdv();
                    } else {
                        return Observable.just(login);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxObserver<Boolean>() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        LogUtils.d("splash", e);

                        // The network check comes before the message switch, so when offline even
                        // a login failure finishes the splash instead of opening the login.
                        if (!NetworkUtils.isConnected()) {
                            onSplashFinish();
                            return;
                        }
                        // A null message is mapped to "" because switching on a null String throws
                        // NullPointerException; "" falls to the default branch.
                        switch (e.getMessage() == null ? "" : e.getMessage()) {
                            case EXCEPT_DISAGREE:
                                getActivity().finish();
                                AppUtils.exitApp();
                                break;
                            case EXCEPT_LOGIN_FAIL:
                                checkLogin = true;
                                gotoLogin();
                                break;
                            case EXCEPT_LOAD_DATA_FAIL:
                            default:
                                onSplashFinish();
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Boolean b) {
                        isActionsFinished = true;
                        // Every emission calls onSplashFinish, but only the first does anything
                        // because of its guard.
                        onSplashFinish();
                    }
                });
    }

    private ObservableSource<Boolean> waitForFullLogin() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
            }
        });
    }


    /**
     * 加载并展示开屏广告，广告关闭后继续
     */
    protected Observable<Boolean> addSplashAdv() {
        LaunchTimer.addRecord("开始加载广告");
        // Reset before the request so a stale true from an earlier ad does not carry over.
        isADShowing = false;
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                LaunchTimer.addRecord("检测到广告配置已加载结束，开始加载和展示广告");
                //到对应的广告平台，拉取广告数据并展示
                QttAdHelper.showSplash(getActivity(), new QttSplashAdListener() {
                    @Override
                    public void hide(View view, String s) {
                        super.hide(view, s);
                        //广告关闭，继续后续流程
                        emitter.onNext(true);
                        isADShowing = false;
                    }

                    @Override
                    public void show(View view, String s) {
                        super.show(view, s);
                        //广告开始显示
                        isADShowing = true;
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 重点，验证登录
     */
    protected Observable<Boolean> checkLogin() {
        // Reset when the Observable is built, not when it is subscribed.
        isLoginFinished = false;
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                //未登录
                LaunchTimer.addRecord("splash页面，账户未登录，开始登录");
                // Both a stored token and a network connection are needed. With no token while
                // online, false leads to EXCEPT_LOGIN_FAIL and then gotoLogin. With no network,
                // onError's offline check finishes the splash instead.
                if (AccountManager.getInstance().getLoginToken() != null && NetworkUtils.isConnected()) {
                    LiveData<UserInfoData> loginLd = userModel.autoLogin();
                    Observer<UserInfoData> loginObserver = new Observer<UserInfoData>() {
                        @Override
                        public void onChanged(UserInfoData userInfoData) {
                            // observeForever is not tied to a lifecycle, so the observer removes
                            // itself on the first value. That makes it emit once and keeps the
                            // fresh LiveData from holding it.
                            loginLd.removeObserver(this);
                            // A failed auto login emits false, which prompts the login.
                            emitter.onNext(userInfoData != null);
                        }
                    };

                    loginLd.observeForever(loginObserver);
                } else {
                    //没有登录凭证或网络不可用，走登录流程
                    emitter.onNext(false);
                }
            }
        });
    }

    public void gotoLogin() {
        // Marks the login as pending before the forced login starts, so the account event from a
        // completed login finishes the splash.
        checkLogin = true;
        stopAutoClose();
        callQttLogin();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);
        userModel = new ViewModelProvider(this).get(UserModel.class);
        //监听登录事件
        AccountManager.getInstance().observeAccountEvent(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent event) {
                // Login events are acted on only after the user was sent to login; events at other
                // times are ignored.
                if (checkLogin) {
                    if (event.isLoginEvent()) {
                        checkLogin = false;
                        sendHomeInit();
                        onSplashFinish();
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(getActivity(), false);
        // Runs only when returning with isUserLeft set, and finishes the splash only if the
        // PRIVATE entry in AppInfoSp is non-empty.
        if (isUserLeft) {
            isUserLeft = false;
            if (!AppSPHolder.AppInfoSp.getString("PRIVATE").equals("")) {
                onSplashFinish();
            }
        }
    }

    public void qttLogin(GCUserInfo userInfo) {

        // A fresh LiveData per call, observed with the fragment lifecycle. While the model reports
        // loading, a dialog shows. Otherwise a null result or a logged-out account restarts the
        // forced login, success finishes the splash, and the dialog is dismissed in both cases.
        userModel.loginQtt(userInfo).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                if (userModel.isLoading()) {
                    showLoadingDialog();
                } else {
                    if (userInfoData == null || !AccountManager.getInstance().isUserLogin()) {
                        callQttLogin();
                    } else {
                        onSplashFinish();
                    }
                    dismissLoadingDialog();
                }
            }
        });

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started from here rather than onCreateView so the binding and view exist before any
        // error view or navigation is used.
        init();
    }

    @Override
    public String getPageName() {
        return "开屏页面";
    }
}
