/*
 * Shows a modal loading dialog whose image spins while the dialog is on screen and whose caption
 * can be changed. The constructor inflates the layout and looks up both views, so setText works
 * right after construction. onStart starts the spin, and onStop, cancel and dismiss each clear it.
 */
package com.quaveza.gcenter.common.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.quaveza.gcenter.common.R;

public class GCBaseLoading extends Dialog {
    private Context context;
    private ImageView mImgLoading;
    private TextView mTvLoading;

    public GCBaseLoading(@NonNull Context context) {
        super(context, R.style.GCSdkBaseAlphaDialog);
        this.context = context;
        // Neither the back key nor an outside touch closes it, so the owner must call dismiss or
        // cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.gc_sdk_base_loading);
        initView();
    }

    private void startAnimation() {
        // The view is null when the layout has no img_loading id, and then no animation is run.
        if (mImgLoading != null) {
            mImgLoading.clearAnimation();
            // Pivot type 1 is relative to the view itself, so 0.5F,0.5F spins it around its own
            // centre. With 2000 ms and a repeat count of -1 it turns once every two seconds
            // without end.
            RotateAnimation aniRotate = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            aniRotate.setInterpolator(new LinearInterpolator());
            aniRotate.setDuration(2000L);
            aniRotate.setRepeatCount(-1);
            aniRotate.setFillAfter(true);
            mImgLoading.setAnimation(aniRotate);
        }
    }

    private void stopAnimation() {
        if (mImgLoading != null) {
            mImgLoading.clearAnimation();
        }
    }

    private void initView() {
        mImgLoading = (ImageView) findViewById(R.id.img_loading);
        mTvLoading = (TextView) findViewById(R.id.tv_loading);
    }

    /**
     * Both overloads need initView to have run first, which the constructor ensures.
     */
    public void setText(@StringRes int text) {
        mTvLoading.setText(text);
    }

    public void setText(String text) {
        mTvLoading.setText(text);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAnimation();
    }

    @Override
    public void cancel() {
        super.cancel();
        stopAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopAnimation();
    }
}
