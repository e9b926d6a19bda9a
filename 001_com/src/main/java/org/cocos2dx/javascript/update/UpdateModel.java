/*
 * Checks the server for an app update and, when one exists, shows an upgrade dialog on the top
 * activity. checkUpdateAuto can first show a spinner that cannot be cancelled, then calls
 * getUpdateInfo, which starts the request and returns the shared updateResponseData. A one-shot
 * observer on that data skips the value left by an earlier check, removes itself on the first new
 * response and then acts on it. Errors go through the ApiResultObserver's onError instead, so that
 * observer stays attached. Upgrade types 1 and 2 build differently configured dialogs, and the
 * registered listener hears the outcome.
 */
package org.cocos2dx.javascript.update;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.game.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.cocos2dx.javascript.WProgressDialogWithNoBg;

public class UpdateModel extends BaseViewModel<UpdateBean> {

    /**
     * Shared by every check and keeps the last response, so a new observer gets that old value
     * straight away.
     */
    MutableLiveData<ApiResponse<UpdateBean>> updateResponseData = new MutableLiveData<>();

    private OnNoForceUpdateClick onNoForceUpdateClick;
    /**
     * Set only for checks the user starts; dismissDialog nulls it once it is closed.
     */
    private WProgressDialogWithNoBg mProgressDialog;

    public void checkUpdateAuto(boolean isClick) {
        // Closes a spinner left from an earlier check before the field is overwritten, so that
        // spinner is not left on screen.
        dismissDialog();
        if (isClick) {
            mProgressDialog = WProgressDialogFactory.create(ActivityUtils.getTopActivity());
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
        // Read before the request goes out, so the observer can tell the stale value from this
        // check's result by identity.
        final ApiResponse<UpdateBean> previousResponse = updateResponseData.getValue();
        getUpdateInfo().observeForever(new Observer<ApiResponse<UpdateBean>>() {
            @Override
            public void onChanged(ApiResponse<UpdateBean> updateBeanApiResponse) {
                // The value held from an earlier check is delivered at once; wait for this check's result.
                if (previousResponse != null && updateBeanApiResponse == previousResponse) {
                    return;
                }
                // observeForever has no lifecycle owner, so the observer must remove itself, or
                // every later response would run it again.
                updateResponseData.removeObserver(this);
                dismissDialog();
                // A successful response without an update is handled like a failure: a check the
                // user started shows the up-to-date toast, and an automatic one does nothing.
                if (updateBeanApiResponse.isSucceedWithData() && updateBeanApiResponse.getData().hasUpdate()) {
                    handleUpdateInfo(updateBeanApiResponse.getData());
                    if (onNoForceUpdateClick != null) {
                        onNoForceUpdateClick.onIsUpdate(true);
                    }
                } else if (isClick){
                    ToastUtil.toastLongMessage("已是最新版本,快去体验吧!");
                    if (onNoForceUpdateClick != null) {
                        onNoForceUpdateClick.onIsUpdate(false);
                    }
                }
            }
        });
    }

    private void dismissDialog() {
        // Only a dialog that is still showing is dismissed and its reference cleared.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void handleUpdateInfo(UpdateBean updateBeanApiResponse) {
        // With no top activity no dialog appears, but the caller still gets onIsUpdate(true).
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            handleUpdateInfo(activity, updateBeanApiResponse);
        }
    }

    public LiveData<ApiResponse<UpdateBean>> getUpdateInfo() {
        setLoading();
        HabityApi.getUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<UpdateBean>>(this) {
                    @Override
                    protected void onError(@NonNull ApiException e) {
                        // Errors never reach updateResponseData, so observers added in
                        // checkUpdateAuto get no callback; the error toast shows and the progress
                        // dialog goes.
                        dismissDialog();
                        setError(null);
                    }

                    @Override
                    protected void onResult(@NonNull ApiResponse<UpdateBean> result) {
                        // postValue hands the value to observers on a later main-thread pass, not
                        // within this call.
                        updateResponseData.postValue(result);
                    }
                });
        // Returned before the response arrives; observers first see whatever value is already
        // held.
        return updateResponseData;
    }

    @Override
    protected void doLoadData() {
        // 赞(cai)无此方法
    }

    /**
     * onNoClick fires only from the type-1 dialog's no button. onIsUpdate fires after a check that
     * found an update, or after a user-started check that found none.
     */
    public interface OnNoForceUpdateClick{
        void onNoClick();
        void onIsUpdate(boolean isUpdate);
    }

    public void setOnNoForceUpdateClick(OnNoForceUpdateClick onNoForceUpdateClick) {
        this.onNoForceUpdateClick = onNoForceUpdateClick;
    }

    /**
     * Only upgrade types 1 and 2 show a dialog; any other type does nothing.
     */
    private void handleUpdateInfo(Activity activity,UpdateBean updateInfo) {
        if (updateInfo == null) {
            return;
        }
        if (updateInfo.hasUpdate()) {
            if (updateInfo.getUpType() == 1) {
                // Type 1 passes true as the last flag, and its no button notifies the listener.
                AppUpdateDialog selfDialog = new AppUpdateDialog(activity , R.style.dialog, updateInfo.getDesc(), updateInfo.getUpVersion(), true);
                selfDialog.setYesOnclickListener("立即升级", new AppUpdateDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        new UpdateManager(AppManager.getApp(), activity, updateInfo.getDownAddress(), updateInfo.getUpVersion());
                        selfDialog.dismiss();
                    }
                });
                // The no button gets an empty label.
                selfDialog.setNoOnclickListener("", new AppUpdateDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        if (onNoForceUpdateClick != null) {
                            onNoForceUpdateClick.onNoClick();
                        }
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
            }else if (updateInfo.getUpType() == 2) {
                // Type 2 passes false, and its no button below only closes the dialog without
                // telling the listener.
                AppUpdateDialog selfDialog = new AppUpdateDialog(activity , R.style.dialog, updateInfo.getDesc(), updateInfo.getUpVersion(), false);
                selfDialog.setYesOnclickListener("立即升级", new AppUpdateDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        new UpdateManager(AppManager.getApp(), activity, updateInfo.getDownAddress(), updateInfo.getUpVersion());
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("", new AppUpdateDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
            }
        }
    }
}
