/*
 * Bottom-anchored, full-screen share sheet whose top area hosts views supplied by callers and
 * whose bottom holds the share options and a cancel button. initView inflates the layout and sizes
 * the window. It wires every option to dismiss the dialog, and attaches a scale animation to the
 * top container and a slide-up animation to the bottom one. showDialog starts those animations and
 * shows the dialog. dismiss clears them, so a later showDialog skips starting them.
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
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ShareDialogBinding;

public class ShareDialog<T> extends Dialog {

    private ShareDialogBinding binding;

    private ScaleAnimation scaleAnimation;
    private TranslateAnimation translateAnimation;

    public ShareDialog(Context context) {
        this(context, R.style.ShareDialog);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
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
                // Filling the window both ways with bottom gravity lets the content view span the
                // screen, anchored at the bottom edge.
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 设置显示位置
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    private void initView() {
        binding = ShareDialogBinding.inflate(getLayoutInflater());

        // The content is sized to the app screen width and the full screen height in pixels,
        // rather than wrapping its content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight());
        setContentView(binding.getRoot(), params);

        // 改变弹窗样式
        changeDialogStyle();
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The share options only close the dialog here; no share action is performed.
        binding.weixinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.weixinFriendGroupLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //执行缩放动画
        scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时间
        scaleAnimation.setDuration(300);
        //设置动画
        binding.topContainer.setAnimation(scaleAnimation);

        //执行位移动画
        translateAnimation = new TranslateAnimation(0f, 0f, 200f, 0f);
        //动画持续时间
        translateAnimation.setDuration(300);
        //设置动画
        binding.bottomContainer.setAnimation(translateAnimation);
    }



    public void addTopContent(View contentView) {
        // The added view fills the top container, with bottom gravity and centered horizontally.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        binding.topContainer.addView(contentView,params);
    }

    /**
     * space: 距离分享弹窗顶部的距离
     * @param contentView
     * @param space   距离分享弹窗顶部的距离
     */
    public void addTopContent(View contentView,int space) {
        // Adds the view at full width minus 15 dp on each side, at its own height. A non-zero
        // space, in dp, sets the spacer height; for example, space 20 gives dp2px(20) pixels. It
        // also switches topContainer to wrap content with no top margin, and layoutConst to wrap
        // content. space 0 leaves those layouts as they are.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.dp2px(15f);
        params.rightMargin = SizeUtils.dp2px(15f);
        binding.topContainer.addView(contentView,params);

        if (space != 0) {
            // These casts require the spacer and topContainer to sit in a ConstraintLayout and
            // layoutConst in a FrameLayout; any other parent throws ClassCastException.
            ConstraintLayout.LayoutParams spaceParam = (ConstraintLayout.LayoutParams) binding.spaceShareDialogHelper.getLayoutParams();
            spaceParam.height = SizeUtils.dp2px(space);
            binding.spaceShareDialogHelper.setLayoutParams(spaceParam);

            ConstraintLayout.LayoutParams topContainerParam = (ConstraintLayout.LayoutParams) binding.topContainer.getLayoutParams();
            topContainerParam.topMargin = 0;
            topContainerParam.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            binding.topContainer.setLayoutParams(topContainerParam);


            FrameLayout.LayoutParams layoutConstParam = (FrameLayout.LayoutParams) binding.layoutConst.getLayoutParams();
            layoutConstParam.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            binding.layoutConst.setLayoutParams(layoutConstParam);
        }

    }


    @Override
    public void dismiss() {
        // Only a showing dialog is dismissed and has its animation fields cleared; dismissing a
        // hidden one does nothing.
        if (isShowing()) {
            super.dismiss();
            translateAnimation = null;
            scaleAnimation = null;
        }
    }


    /**
     * 显示分享的dialog
     */
    public ShareDialog showDialog() {
        //执行缩放动画
        if (scaleAnimation != null) {
            // Each attached animation is started, unless an earlier dismiss cleared it, before the
            // dialog is shown.
            scaleAnimation.start();
        }
        //执行位移动画
        if (translateAnimation != null) {
            translateAnimation.start();
        }
        show();
        return this;
    }
}
