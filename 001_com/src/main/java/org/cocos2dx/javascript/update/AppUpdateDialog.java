/*
 * Full-screen dialog offering an app update. It shows the app name with a version title, a
 * scrollable description, an update image and an optional close button. Callers register yes/no
 * listeners, and the dialog only forwards clicks to them; nothing here dismisses it. Each show,
 * update click and dismissal is reported through AppActLogger under ACTENTRY_ID, which the long
 * constructor picks from canCancel.
 */
package org.cocos2dx.javascript.update;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.BaseDialog;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;

public class AppUpdateDialog extends BaseDialog {
    private TextView newVersionName;
    private TextView selfMSG;
    private ImageView yes;
    private Button no;
    private String versonMSG;
    private String yesStr = "";
    private String noStr = "";
    private String versionTitle;

    /**
     * False hides the close button. The two shorter constructors leave it false without changing
     * ACTENTRY_ID.
     */
    private boolean canCancel;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    /**
     * Entry id for every logged event: 30000016 by default, or 30000017 when the long constructor
     * gets canCancel false.
     */
    private String ACTENTRY_ID = "30000016";

    public AppUpdateDialog(Context context) {
        super(context);
    }

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
    }


    public AppUpdateDialog(Context context, int theme, String versonMSG, String versionTitle, boolean canCancel) {
        super(context, theme);
        this.versonMSG = versonMSG;
        this.versionTitle = versionTitle;
        this.canCancel = canCancel;
        if (!this.canCancel) {
            ACTENTRY_ID = "30000017";
        }
    }


    private void changeDialogStyle() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // MATCH_PARENT on both sides makes the window fill the screen. This runs inside
                // onCreate, after setContentView.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER; //设置dialog 在布局中的位置
                window.setAttributes(layoutParams);
            }
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged only when a listener is set, and after that listener has
                // run.
                if (null != yesOnclickListener) {
                    yesOnclickListener.onYesClick();
                    AppActLogger.portActionLog(ACTENTRY_ID, "点击", "click", false);
                }

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the close button does nothing, because the dialog is not
                // cancelable.
                if (null != noOnclickListener) {
                    noOnclickListener.onNoClick();
                }
            }
        });

        // Fires on every dismiss, whatever triggered it, and logs a close event.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppActLogger.portActionLog(ACTENTRY_ID, "关闭弹窗", "close", false);
            }
        });


    }

    private void initView() {
        newVersionName = (TextView) findViewById(R.id.new_version_name_tv);
        selfMSG = (TextView) findViewById(R.id.update_des_tv);
        yes = (ImageView) findViewById(R.id.update_bt);
        no = (Button) findViewById(R.id.iv_close);
        // noStr holds a label given before onCreate, when the button did not yet exist.
        no.setText(noStr);
        // A null versionTitle appears as the text "null" through string concatenation.
        newVersionName.setText(getContext().getString(R.string.app_name) + " " + versionTitle);
        selfMSG.setMovementMethod(ScrollingMovementMethod.getInstance());
        selfMSG.setText(versonMSG);
        if (!canCancel) {
            no.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before initView looks up its views, and initEvent
        // needs those views to attach listeners.
        setContentView(R.layout.dialog_update);
        initView();
        // Back presses and outside touches cannot close the dialog, whatever canCancel says;
        // closing is left to caller code such as the listeners.
        setCancelable(false);
        changeDialogStyle();
        initEvent();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();


    }

    /**
     * Works before or after onCreate. The button text is set now if the view exists and is stored
     * for initView otherwise. A null label is not stored but is still applied to an existing
     * button.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (null != no) {
            no.setText(str);
        }
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * The label is ignored; the update control is an image.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    public void show() {
        super.show();

        // Every call logs a show event, including repeated shows of the same instance.
        AppActLogger.portActionLog(ACTENTRY_ID, "页面弹窗", "show", false);
    }
}
