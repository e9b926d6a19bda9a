/*
 * Loading dialog without the dark backdrop. The constructor inflates the layout, caches the
 * container, image and message views, and centres the window. The animated image is loaded from an
 * asset each time the window attaches and released on detach, so the animation exists only while
 * the dialog is shown. The setters restyle the cached views, and each does nothing if its view was
 * not found.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.lanrorex.game.R;

/**
 * 不需要黑色背景的加载框
 */
public class WProgressDialogWithNoBg extends BaseDialog {

    private ImageView mIvLoading;
    private TextView mTvMsg;
    private Context mContext;
    private LinearLayout mLLBg;

    public WProgressDialogWithNoBg(Context context, int theme) {
        super(context, theme);
        // Views are inflated in the constructor rather than in onCreate, so the setters below work
        // right after construction, before show().
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View progView = inflater.inflate(R.layout.dialog_progress_nobg, null);
        this.setContentView(progView);
        mLLBg = progView.findViewById(R.id.ll_progress_bg);
        mIvLoading = progView.findViewById(R.id.loading_img);
        mTvMsg = progView.findViewById(R.id.tv_msg);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new APNG drawable is decoded from the asset on each attach. Clearing it in
        // onDetachedFromWindow frees it between showings.
        mIvLoading.setImageDrawable(APNGDrawable.fromAsset(getContext(), "loading_apng.png"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIvLoading.setImageDrawable(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mIvLoading == null) {
            return;
        }
    }

    public void setBackground(int id) {
        if (mLLBg != null) {
            mLLBg.setBackgroundResource(id);
        }
    }

    public void setMessage(String value) {
        if (mTvMsg != null) {
            mTvMsg.setText(value);
            // The message view becomes visible on any call, even one with empty text.
            mTvMsg.setVisibility(View.VISIBLE);
        }
    }

    public void setProgressImageParams() {
        if (mIvLoading != null) {
            // The cast requires the image's parent to be a LinearLayout. The size is 17dp square
            // converted for the screen density, e.g. 17 × 2 + 0.5 rounds to 34px at density 2.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvLoading.getLayoutParams();
            params.width = SizeUtils.dp2px(17);
            params.height = SizeUtils.dp2px(17);
            mIvLoading.setLayoutParams(params);
        }
    }
}
