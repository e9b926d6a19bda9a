/*
 * Turns account and config API calls into LiveData for the views. cloudControl, loginQtt,
 * autoLogin, bindPhone and oneKeyLogin create a LiveData per call. phoneLogin and visitLogin
 * report through BaseViewModel's mainData via setIdle and setError, so callers of those two share
 * one stream. Each request is subscribed with an ApiResultObserver given this model. bindPhone for
 * a logged-in visitor first checks whether the number is registered and may ask through a dialog,
 * then either binds the number or logs in by phone.
 */
package org.cocos2dx.javascript.biz;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountExistBean;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.basebiz.utils.ToolUtil;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.invite.SceneHelper;

public class UserModel extends BaseViewModel<UserInfoData> {


    /**
     * Only the doBindPhone path posts to the returned LiveData. If the dialog leads to phoneLogin,
     * the result goes to mainData, and with other choices setIdle(null) is called; in both cases
     * bindPhoneData gets no value.
     */
    public MutableLiveData<UserInfoData> bindPhone(String phone, String code) {
        MutableLiveData<UserInfoData> bindPhoneData = new MutableLiveData<>();
        if (AccountManager.getInstance().isUserLogin() && AccountManager.getInstance().isVisitor()) {
            CommonApi.accountExist(phone, 1)
                    .map(new Function<ApiResponse<AccountExistBean>, Boolean>() {
                        @Override
                        public Boolean apply(ApiResponse<AccountExistBean> accountExistBeanApiResponse) throws Throwable {
                            // A failed check is thrown inside map and reaches onError below, which
                            // does nothing, so bindPhoneData then gets no value.
                            if (accountExistBeanApiResponse.isSucceedWithData()) {
                                return accountExistBeanApiResponse.getData().isIs_exists();
                            } else {
                                throw new RuntimeException("检查账号失败");
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Boolean, ObservableSource<DialogEvent>>() {
                        @Override
                        public ObservableSource<DialogEvent> apply(Boolean isExists) throws Throwable {
                            if (isExists) {
                                return showAccountAlert();
                            } else {
                                // The 5 is created here for an unregistered number, so onResult
                                // takes the same bind branch as any other event with that type.
                                return Observable.just(new DialogEvent(null, 5));
                            }
                        }
                    })
                    .subscribe(new ApiResultObserver<DialogEvent>(this) {
                        @Override
                        protected void onResult(@NonNull DialogEvent dialogEvent) {
                            // Trace: type 5 binds the number, type 2 from the dialog logs in by
                            // phone with sms_type 1, and any other type sets mainData idle with
                            // null.
                            if (dialogEvent.eventType == 5) {
                                doBindPhone(phone, code, bindPhoneData);
                            } else if (dialogEvent.eventType == 2) {
                                phoneLogin(phone, code, 1);
                            } else {
                                setIdle(null);
                            }
                        }

                        @Override
                        protected void onError(@NonNull ApiException e) {

                        }
                    });
        } else {
            doBindPhone(phone, code, bindPhoneData);
        }
        return bindPhoneData;
    }

    public MutableLiveData<CloudControlBean> cloudControl() {
        MutableLiveData<CloudControlBean> cloud = new MutableLiveData<>();
        HabityApi.cloudControl()
                .doOnNext(new Consumer<ApiResponse<CloudControlBean>>() {
                    @Override
                    public void accept(ApiResponse<CloudControlBean> cloudControlBeanApiResponse) throws Throwable {
                        if (cloudControlBeanApiResponse.isSucceedWithData()) {
                            CloudControl.setCloudControl(cloudControlBeanApiResponse.getData());
                        }
                    }
                })
                .subscribe(new ApiResultObserver<ApiResponse<CloudControlBean>>(this, false) {
                    @Override
                    protected void onError(@NonNull ApiException e) {
                        // Only an API error posts null. A reply that is not isSucceedWithData
                        // posts nothing, so an observer of the returned LiveData sees no value.
                        cloud.postValue(null);
                    }

                    @Override
                    protected void onResult(@NonNull ApiResponse<CloudControlBean> cloudControlBeanApiResponse) {
                        if (cloudControlBeanApiResponse.isSucceedWithData()) {
                            cloud.postValue(cloudControlBeanApiResponse.getData());
                        }
                    }
                });
        return cloud;
    }

    public LiveData<UserInfoData> loginQtt(GCUserInfo userInfo) {
        // Nickname and avatar are read from userInfo.ext, with "" passed as the default to
        // ToolUtil.getOrDefault when a key is absent.
        String nickName = ToolUtil.getOrDefault(userInfo.ext, "wechatNickname", "");
        String wechatAvatar = ToolUtil.getOrDefault(userInfo.ext, "wechatAvatar", "");
        MutableLiveData<UserInfoData> user = new MutableLiveData<>();
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("nickname", nickName);
        extraParams.put("avatar", wechatAvatar);
        SceneHelper.addLoginParams(extraParams);
        CommonApi.loginQtt(userInfo.platform, userInfo.ticket, extraParams)
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
                    @Override
                    protected void onError(@NonNull ApiException e) {
                        user.postValue(null);
                    }

                    @Override
                    protected void onResult(@NonNull ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        // getData() is posted even for a failed reply, so SplashFragment.qttLogin
                        // can receive null and treats it as a failed login.
                        user.postValue(userInfoDataApiResponse.getData());
                    }
                });
        return user;
    }

    public MutableLiveData<ApiResponse<UserInfoData>> oneKeyLogin(String token, String operator, String sign) {
        // Passing null makes the four-argument overload create a fresh LiveData.
        return oneKeyLogin(token, operator, sign, null);
    }

    public MutableLiveData<UserInfoData> phoneLogin(String phone, String code, int sms_type) {
        // The result goes to the shared mainData. The empty onError leaves mainData unchanged on
        // network errors.
        CommonApi.loginByPhone(phone, code, AppCommonParamUtil.getIstourist(), sms_type, null)
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
                    @Override
                    protected void onResult(@NonNull ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        if (userInfoDataApiResponse.isSucceed()) {
                            setIdle(userInfoDataApiResponse.getData());
                        } else {
                            setError(null);
                        }
                    }

                    @Override
                    protected void onError(@NonNull ApiException e) {

                    }
                });
        return mainData;
    }

    /**
     * The first value posted is the result, which one-shot observers wait for. Code -20303 sets an
     * error without the toast shown for other failures.
     */
    public MutableLiveData<UserInfoData> visitLogin() {
        CommonApi.loginVisit(null)
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this, false) {
                    @Override
                    protected void onError(ApiException e) {
                        setError(null);
                        ToastUtil.toastShortMessage("登录失败");
                    }

                    @Override
                    protected void onResult(@NonNull ApiResponse<UserInfoData> apiResponse) {
                        if (apiResponse.isSucceed()) {
                            setIdle(apiResponse.getData());
                        } else if (apiResponse.getCode() == -20303) {
                            setError(null);
                        } else {
                            setError(null);
                            ToastUtil.toastShortMessage(apiResponse.getMessage());
                        }
                    }
                });
        return mainData;
    }


    /**
     * Each call gets a fresh LiveData. A pending invite code goes with the login. A network error
     * posts null, and a reply posts its data, which may be null.
     */
    public MutableLiveData<UserInfoData> autoLogin() {
        return autoLogin(null);
    }

    /**
     * Reuses the given LiveData or creates one. finalUser exists because the anonymous observer
     * may only capture effectively final locals.
     */
    private MutableLiveData<UserInfoData> autoLogin(MutableLiveData<UserInfoData> user) {
        if (user == null) {
            user = new MutableLiveData<>();
        }
        MutableLiveData<UserInfoData> finalUser = user;
        Map<String, String> params = new HashMap<>();
        SceneHelper.addLoginParams(params);
        CommonApi.loginAuto(params)
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this, false) {

                    @Override
                    protected void onError(@NonNull ApiException e) {
                        finalUser.postValue(null);
                    }

                    @Override
                    protected void onResult(@NonNull ApiResponse<UserInfoData> apiResponse) {
                        // postValue delivers on the main thread even though the reply may arrive
                        // on another thread, and SplashFragment's observer removes itself after
                        // this value.
                        finalUser.postValue(apiResponse.getData());
                    }
                });
        return user;
    }

    private ObservableSource<DialogEvent> showAccountAlert() {
        // The dialog is built on the activity returned by ActivityUtils.getTopActivity(). It emits
        // the user's choice as a DialogEvent.
        CommonDialog commonDialog = new CommonDialog(ActivityUtils.getTopActivity());
        return commonDialog.setTitle("提示").setContent("该账号已注册，点击确定将会注销当前游客账号，是否确定？").showAsObservable();
    }

    /**
     * Posts the data only when the reply succeeds with data. A failed reply or an API error posts
     * null, so the caller's LiveData gets exactly one value.
     */
    private void doBindPhone(String phone, String code, MutableLiveData<UserInfoData> bindPhoneData) {
        CommonApi.bindPhone(phone, code, AppCommonParamUtil.getIstourist())
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
                    @Override
                    protected void onError(@NonNull ApiException e) {
                        bindPhoneData.postValue(null);
                    }

                    @Override
                    protected void onResult(@NonNull ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        if (userInfoDataApiResponse.isSucceedWithData()) {
                            bindPhoneData.postValue(userInfoDataApiResponse.getData());
                        } else {
                            bindPhoneData.postValue(null);
                        }
                    }
                });
    }

    public MutableLiveData<ApiResponse<UserInfoData>> oneKeyLogin(String token, String operator, String sign,
                                                                  MutableLiveData<ApiResponse<UserInfoData>> user) {
        // Unlike the other logins, the whole ApiResponse is posted, so callers see failure codes.
        // An API error only shows a long toast and posts nothing.
        if (user == null) {
            user = new MutableLiveData<>();
        }
        MutableLiveData<ApiResponse<UserInfoData>> finalUser = user;
        CommonApi.loginOneKeyMob(token, operator, sign, null)
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this, false) {
                    @Override
                    protected void onError(@NonNull ApiException e) {
                        ToastUtil.toastLongMessage(e.getDisplayMessage());
                    }

                    @Override
                    protected void onResult(@NonNull ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        finalUser.postValue(userInfoDataApiResponse);
                    }
                });
        return user;
    }


}
