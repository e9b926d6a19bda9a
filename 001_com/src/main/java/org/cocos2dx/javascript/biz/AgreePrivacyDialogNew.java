/*
 * Full-screen consent dialog built with data binding. It shows a checkbox icon followed by
 * agreement text with links to the two policy pages, plus confirm and cancel images. The box
 * starts checked and toggles when its icon is tapped, which rebuilds the whole text. While the box
 * is unchecked, confirm is refused with a toast. Button backgrounds are applied once in onCreate,
 * but listeners are read at click time; either button closes the dialog only if its listener is
 * set.
 */
package org.cocos2dx.javascript.biz;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.basebiz.view.richtext.NoUnderlineClickSpan;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.DialogPrivacyAgreementNewBinding;

import org.cocos2dx.javascript.BaseDialog;
import org.cocos2dx.javascript.route.Navigator;

public class AgreePrivacyDialogNew extends BaseDialog {

    private String titleMSG;

    /**
     * A value of 0 keeps the background from the layout.
     */
    private int confirmBgRes;
    private int cancelBgRes;

    private DialogPrivacyAgreementNewBinding binding;
    CharSequence label;
    /**
     * Starts checked, so confirm works without tapping the box first.
     */
    private boolean checked = true;
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    public AgreePrivacyDialogNew(Context context) {
        super(context);
    }


    public AgreePrivacyDialogNew(Context context, int theme) {
        super(context, theme);
    }

    public AgreePrivacyDialogNew(Activity context, int theme) {
        super(context, theme);
    }

    public void setConfirmOnclickListener(View.OnClickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setCancelOnclickListener(View.OnClickListener onNoOnclickListener) {
        this.noOnclickListener =  onNoOnclickListener;
    }

    /**
     * The background must be set before the dialog is first created, since onCreate applies it; a
     * later call only changes the listener.
     */
    public void setConfirmOnclickListener(@DrawableRes int confirmBgRes,View.OnClickListener onYesOnclickListener) {
        this.confirmBgRes = confirmBgRes;
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setCancelOnclickListener(@DrawableRes int cancelBgRes, View.OnClickListener onNoOnclickListener) {
        this.cancelBgRes = cancelBgRes;
        this.noOnclickListener =  onNoOnclickListener;
    }

    private void initEvent() {
        // A background given with a listener replaces the layout's (0: keep it).
        if (confirmBgRes != 0) {
            binding.confirmIv.setBackgroundResource(confirmBgRes);
        }
        if (cancelBgRes != 0) {
            binding.cancelIv.setBackgroundResource(cancelBgRes);
        }
        binding.cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel listener, the tap does nothing and the dialog is not dismissed.
                if (noOnclickListener != null) {
                    noOnclickListener.onClick(binding.cancelIv);
                    AgreePrivacyDialogNew.this.dismiss();
                }
            }
        });
        binding.confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When unchecked, the toast is shown and the dialog stays open whether or not a
                // listener is set.
                if (!checked) {
                    ToastUtil.toastShortMessage("请先同意《用户协议》和《隐私政策》");
                    return;
                }
                if (yesOnclickListener != null) {
                    yesOnclickListener.onClick(binding.confirmIv);
                    AgreePrivacyDialogNew.this.dismiss();
                }
            }
        });
    }

    private View.OnClickListener yesOnclickListener;
    private View.OnClickListener noOnclickListener;

    private void initView() {
        // SpanUtils replaces the view's text on create, so each rebuild redraws the text with the
        // icon for the current state instead of appending to it.
        SpanUtils.with(binding.checkTv)
                .appendImage(checked ? R.drawable.icon_selected : R.drawable.icon_unselected)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Flips the state, then rebuilds: checked true becomes false and the
                        // unselected icon is drawn.
                        checked = !checked;
                        initView();
                    }
                })
                .append(" 我已阅读并同意")
                .append(StringUtils.getString(R.string.login_hint_user_agreement))
                .setForegroundColor(ColorUtils.getColor(R.color.info_text_highlight))
                .setClickSpan(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigator.gotoPolicyPage();
                    }
                })
                .append(StringUtils.getString(R.string.splash_warn_3))
                .append(StringUtils.getString(R.string.login_hint_privacy_policy))
                .setForegroundColor(ColorUtils.getColor(R.color.info_text_highlight))
                .setClickSpan(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Navigator.gotoPrivacyPage();
                    }
                })
                .create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here, so binding stays null until the dialog is created; initView and initEvent
        // both depend on it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_privacy_agreement_new, null, false);
        setContentView(binding.getRoot());
        setDialogFullScreen();
        initView();
        setCancelable(false);
        initEvent();
    }
}
