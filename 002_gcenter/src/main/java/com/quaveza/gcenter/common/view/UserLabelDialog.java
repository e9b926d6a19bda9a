/*
 * A non-cancelable full-screen dialog lists questions in a RecyclerView through QuestionAdapter.
 * Its confirm button stays gray and disabled until the adapter reports that every question is
 * answered. Each answer click is forwarded to answerClickCallBack and then re-checks completion.
 * Confirm passes the adapter's collected answers to confirmCallback, and skip cancels the dialog
 * before notifying skipCallback with true. The callbacks are read at click time, so they may be
 * set any time before the user interacts, and every callback receives the code 1000.
 */
package com.quaveza.gcenter.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.view.user_label.adapters.QuestionAdapter;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.common.view.user_label.model.QuestionAndAnswerBean;

import java.util.ArrayList;

public class UserLabelDialog extends LiteForceDialog {
    private RecyclerView rvQuestion;
    private TextView tvConfirm, tvTitle, tvSkip;
    private UserLabelDialog dialog;
    private QuestionAdapter adapter;

    private ArrayList<Question> questions;
    private IBase1CallBack<ArrayList<QuestionAndAnswerBean>> confirmCallback;
    private IBase1CallBack<Answer> answerClickCallBack;
    private IBase1CallBack<Boolean> skipCallback;

    /**
     * Neither an outside touch nor back can dismiss the dialog, so it closes only through skip or
     * the caller.
     */
    public UserLabelDialog(@NonNull Context context, String title, ArrayList<Question> lists) {
        super(context, R.style.GCSdkBaseAlphaDialog);
        dialog = this;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.gc_sdk_base_dlg_user_label);

        Window window = this.getWindow();
        if (window != null) {
            // With no decor padding, a transparent background and MATCH_PARENT sizes, the layout
            // fills the whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lps = window.getAttributes();
            if (lps == null) {
                lps = new WindowManager.LayoutParams();
            }
            lps.width = WindowManager.LayoutParams.MATCH_PARENT;
            lps.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lps);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW);

            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        init(context, title, lists);
    }

    private void init(Context context, String title, ArrayList<Question> lists) {
        questions = lists;
        adapter = new QuestionAdapter(context, lists);
        tvSkip = findViewById(R.id.tv_skip);
        tvTitle = findViewById(R.id.tv_title);
        // A null or empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        rvQuestion = findViewById(R.id.rv_question_area);
        rvQuestion.setLayoutManager(new LinearLayoutManager(context));
        tvConfirm = findViewById(R.id.btn_confirm);
        rvQuestion.setAdapter(adapter);
        // Confirm starts disabled and gray until every question has an answer.
        tvConfirm.setEnabled(false);
        tvConfirm.setBackgroundResource(R.drawable.gc_sdk_base_bg_btn_gray);
        tvConfirm.setTextColor(getContext().getResources().getColor(R.color.gc_sdk_base_color_quest_un_select));
        adapter.setCallBack(new IBase1CallBack<Answer>() {
            @Override
            public void onCallBack(int code, Answer data) {
                if (answerClickCallBack != null) {
                    answerClickCallBack.onCallBack(1000, data);
                }
                // Enabling is one-way: handleAnswerSelected never turns the button back off.
                handleAnswerSelected();
            }
        });

        tvSkip.setOnClickListener(v -> {
            // The dialog is cancelled before the callback runs.
            GCViewTools.cancelDialogSafe(dialog);
            if (skipCallback != null) {
                skipCallback.onCallBack(1000, true);
            }
        });

        tvConfirm.setOnClickListener(v -> {
            // Completion is checked again on click. The dialog is not dismissed here, so the
            // confirm callback's owner must close it.
            if (adapter != null && adapter.checkAllSelect()) {
                if (confirmCallback != null) {
                    confirmCallback.onCallBack(1000, getAllAnswers());
                }
            }
        });
    }

    /**
     * Hides or shows the skip control; it is visible or hidden according to the layout until this
     * is called.
     */
    public void setSkipAble(boolean enabled) {
        tvSkip.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the adapter's collected answers, or null when there is no adapter.
     */
    private ArrayList<QuestionAndAnswerBean> getAllAnswers() {
        if (adapter != null) {
            return adapter.getAllAnswer();
        } else {
            return null;
        }
    }

    private void handleAnswerSelected() {
        if (adapter != null &&
                adapter.checkAllSelect()) {
            // The yellow background and black text mark the button as active.
            tvConfirm.setBackgroundResource(R.drawable.gc_bg_drawable_yellow);
            tvConfirm.setTextColor(Color.parseColor("#000000"));
            tvConfirm.setEnabled(true);
        }
    }

    public void setSkipCallback(IBase1CallBack<Boolean> mSkipCallback) {
        skipCallback = mSkipCallback;
    }

    public void setConfirmCallback(IBase1CallBack<ArrayList<QuestionAndAnswerBean>> mConfirmCallback) {
        confirmCallback = mConfirmCallback;
    }

    public void setAnswerClickCallBack(IBase1CallBack<Answer> mAnswerClickCallBack) {
        answerClickCallBack = mAnswerClickCallBack;
    }
}
