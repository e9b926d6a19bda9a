/*
 * Non-cancelable consent dialog. The three-argument constructor builds the message with two
 * clickable links, one to the user agreement and one to the privacy policy. onCreate then puts
 * that message, the title and the button labels into the layout. Labels and callbacks can be set
 * before or after showing, because the setters store the text for onCreate and also update views
 * that already exist. The two links share one click timestamp, so a second tap on either within a
 * second is ignored. The other constructors leave the message and title unset.
 */
package org.cocos2dx.javascript.biz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.view.richtext.NoUnderlineClickSpan;
import com.lanrorex.basebiz.view.richtext.TextSpanBuilder;
import com.lanrorex.baselib.util.NoDoubleClickListener;
import com.lanrorex.game.R;

import java.util.Calendar;

import org.cocos2dx.javascript.BaseDialog;
import org.cocos2dx.javascript.route.Navigator;

/**
 * Privacy consent dialog.
 */
public class AgreePrivacyDialog extends BaseDialog {

    /**
     * Kept so onCreate can apply values that were set before the views existed.
     */
    private String titleMSG, yesStr, noStr;

    private CharSequence versonMSG;

    private TextView selfMSG, selfTtile, yes, no;

    private onYesOnclickListener yesOnclickListener;

    private onNoOnclickListener noOnclickListener;
    /**
     * Shared by both link spans. Its starting value of 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    CharSequence label;
    public static final int MIN_CLICK_DELAY_TIME = 1000;


    public AgreePrivacyDialog(Context context) {
        super(context);
    }


    public AgreePrivacyDialog(Context context, int theme) {
        super(context, theme);
    }

    public AgreePrivacyDialog(Activity context, int theme, String titleMSG) {

        super(context, theme);
        // Only this constructor builds the message. It reads colours through getContext, so it
        // must run after super.
        label = TextSpanBuilder.create("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各项条款，您点击“同意”，即表示您已阅读并同意《用户协议》及《隐私政策》。\n"
                + "查看完整版")
                .append(StringUtils.getString(R.string.login_hint_user_agreement))
                .foregroundColor(getContext().getResources().getColor(R.color.main_text_color))
                .backgroundColor(Color.WHITE)
                .span(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        long now = Calendar.getInstance().getTimeInMillis();
                        // Taps at 5000 ms and 5600 ms are 600 ms apart, not over 1000, so the
                        // second is dropped and lastClickTime stays 5000.
                        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
                            // 超过点击间隔后再将lastClickTime重置为当前点击时间
                            lastClickTime = now;
                            Navigator.gotoPolicyPage();
                        }
                    }
                }).append("及")
                .append("《隐私政策》")
                .foregroundColor(getContext().getResources().getColor(R.color.main_text_color))
                .backgroundColor(Color.WHITE)
                .span(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        long now = Calendar.getInstance().getTimeInMillis();
                        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
                            // 超过点击间隔后再将lastClickTime重置为当前点击时间
                            lastClickTime = now;
                            Navigator.gotoPrivacyPage();
                        }
                    }
                }).build();
        this.titleMSG = titleMSG;
        this.versonMSG = label;
    }

    /**
     * The text is kept for onCreate when the views are not there yet.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (yes != null) {
            yes.setText(str);
        }
        // A null label is not stored, so onCreate would use the earlier text; the listener is
        // replaced either way.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (no != null) {
            no.setText(str);
        }
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * Both buttons filter repeated taps through NoDoubleClickListener. Neither closes the dialog
     * itself; that is left to the callbacks.
     */
    private void initEvent() {
        yes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }

            }
        });

        no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Requires setContentView first. The LinkMovementMethod is what makes the link spans respond
     * to taps.
     */
    private void initView() {
        selfMSG = findViewById(R.id.selfdg_mesg);
        selfTtile = findViewById(R.id.selfdg_title);
        yes = findViewById(R.id.selfdg_yes);
        no = findViewById(R.id.selfdg_no);
        selfMSG.setMovementMethod(LinkMovementMethod.getInstance());
        selfMSG.setText(versonMSG);
        selfTtile.setText(titleMSG);
        yes.setText(yesStr);
        no.setText(noStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_privacy_agreement);
        initView();
        // With cancelable set to false, the back key and outside taps leave the dialog open.
        setCancelable(false);
        initEvent();
    }
}
