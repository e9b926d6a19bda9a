/*
 * Opens the card task in a dialog after two checks. A user who is not logged in or is a platform
 * guest is sent to the login page. A user whose done flag for today is set gets business callback
 * 7004 with a message instead. Otherwise a CardsTaskDialog shows a new CardsTaskView whose close
 * button dismisses it.
 */
package com.quaveza.gcenter.common.task.cards;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.task.base.Xml2JavaUtil;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.sdk.GCenterSDK;

public class CardsTaskDialog extends LiteForceDialog
{
    public CardsTaskDialog(@NonNull Context context) {
        super(context);
        // Only this constructor makes the window full screen. The other two leave the window as
        // the theme sets it.
        Xml2JavaUtil.setFullScreenDialog(getWindow());
    }

    public CardsTaskDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CardsTaskDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static void showDialog(Activity activity) {
        if (!GCUserInfoManager.get().isLogin() || GCUserInfoManager.get().isPlatGuest()) {
            GCenterSDK.getInstance().callLoginPage(activity);
            return;
        }
        // The flag is read under the member-and-day key, so it is false by default on a new day or
        // for another member.
        boolean isDone = PreferenceUtil.getBoolean(activity, CardsManager.getKeyCardsTaskDone(), false);
        if (isDone) {
            GCPlatformCallBack.get().getCallBack().businessCallBack(7004,"今日翻卡任务已完成!");
        } else {
            CardsTaskDialog dialog = new CardsTaskDialog(activity);
            CardsTaskView view = new CardsTaskView(activity);
            view.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GCViewTools.dismissDialogSafe(dialog);
                }
            });
            dialog.setContentView(view);
            GCViewTools.showDialog(dialog);
        }
    }
}
