/*
 * Bottom share sheet that hands a GCShareObj to GCenterSDK and falls back to ShareUtil when the
 * SDK reports an error. Each of the two options sets shareObj.target to 1 or 2, calls doShare with
 * platform "4", then dismisses; cancel only dismisses. The window is set up as a full-screen
 * dialog with bottom gravity.
 */
package org.cocos2dx.javascript.biz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ShareDialogSimpleBinding;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.share.GCShareObj;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

public class ShareDialogSimple<T> extends Dialog {

    private ShareDialogSimpleBinding binding;
    private IShareCallBack iShareCallBack;
    private GCShareObj shareObj;

    public ShareDialogSimple(Context context,GCShareObj shareObj) {
        this(context, R.style.ShareDialog);
        // This is assigned after this(...) has already run initView; the click listeners read
        // shareObj only when clicked, so they see this value.
        this.shareObj = shareObj;
    }

    public ShareDialogSimple(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected ShareDialogSimple(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }


    /**
     * 改变dialog的显示样式
     */
    private void changeDialogStyle() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // 设置宽度
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 设置显示位置
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * Shares through GCenterSDK. shareResult only logs, while shareError builds a ShareEntity from
     * the same shareObj fields and starts ShareUtil.
     */
    private void doShare(String platform) {
        GCenterSDK.getInstance().share(ActivityUtils.getTopActivity(), shareObj, platform, new IShareCallBack() {
            @Override
            public void shareError(int platform, String error) {
                LogUtils.w("shareError", platform, error);
                // 发生、出现错误，调三方sdk进行分享

                ShareEntity shareEntity = new ShareEntity(shareObj.title, shareObj.desc);
                shareEntity.setUrl(shareObj.link);
                shareEntity.setImgUrl(shareObj.iconUrl);

                // Maps target to the fallback flag: a target of 2 gives 2, and any other value,
                // including the 1 set by weixinLay, gives 1.
                int shareToFlag = 1;
                if (shareObj.target == 2){//group
                    shareToFlag = 2;
                }
                // ActivityUtils.getTopActivity() supplies the Activity used here, as it also does
                // for the SDK call.
                ShareUtil.startShare(ActivityUtils.getTopActivity(),shareToFlag, shareEntity,20112);
            }

            @Override
            public void shareResult(int code, int targetType, String data) {
                LogUtils.w("share result", code, targetType, data);
            }
        });
    }

    private void initView() {
        binding = ShareDialogSimpleBinding.inflate(getLayoutInflater());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight());
        // Content spans the app screen width by the full screen height in pixels.
        setContentView(binding.getRoot(), params);

        // 改变弹窗样式
        changeDialogStyle();
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.weixinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // target is written into shareObj before doShare, so both the SDK call and the
                // fallback in shareError read this value.
                shareObj.target = 1;
                doShare("4");
                dismiss();
            }
        });
        binding.weixinFriendGroupLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareObj.target = 2;
                doShare("4");
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // Guarded by isShowing, so a second dismiss, such as one after a click has already closed
        // the dialog, does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * 显示分享的dialog
     */
    public ShareDialogSimple showDialog() {
        // Only shows the dialog and returns this for chaining; unlike the other share dialog, it
        // runs no entry animations.
        show();
        return this;
    }
}
