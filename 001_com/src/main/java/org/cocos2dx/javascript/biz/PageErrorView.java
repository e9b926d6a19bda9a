/*
 * Reusable error layout that inflates its binding when constructed. It offers chained setters for
 * the image and title, and a reset button whose clicks go to a caller's OnResetClickListener.
 * Visibility helpers hide or show either the whole view or only the reset button.
 */
package org.cocos2dx.javascript.biz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.game.databinding.PageErrorViewBinding;

/**
 * 通用的页面错误布局
 */

public class PageErrorView extends LinearLayout {

    private PageErrorViewBinding binding;

    public PageErrorView(@NonNull Context context) {
        super(context);
        init();
    }

    public PageErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor calls this, so binding is set before any setter runs; attaching to
        // this puts the inflated layout inside the LinearLayout.
        binding = PageErrorViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public PageErrorView setImg(int img) {
        binding.imgBg.setBackgroundResource(img);
        return this;
    }

    /**
     * 设置错误标题
     */
    public PageErrorView setTitle(String title) {
        // Passing 0 keeps whatever text color the layout already has.
        return setTitle(title,0);
    }

    public void setViewGone() {
        setVisibility(GONE);
    }

    public void setViewVisible() {
        setVisibility(VISIBLE);
    }

    /**
     * 设置错误标题
     */
    public PageErrorView setTitle(String title,int color) {
        // 0 means no color was given, so the current color stays; a color int of 0 therefore
        // cannot be applied through this method.
        if (color != 0) {
            binding.tvTitle.setTextColor(color);
        }
        binding.tvTitle.setText(title);
        return this;
    }

    public void setOnResetClickListener(OnResetClickListener onResetClickListener) {
        setOnResetClickListener(null,0,0,onResetClickListener);
    }

    public void setOnResetClickListener(String resetText,OnResetClickListener onResetClickListener) {
        setOnResetClickListener(resetText,0,0,onResetClickListener);
    }

    /**
     * A null text, or 0 for the background or text color, leaves that part of the button as it is;
     * the shorter overloads pass these defaults. The listener is captured and called from
     * HabbitClickListener's onDebouncingClick.
     */
    public void setOnResetClickListener(String resetText,int resetBtnBg,int resetBtnTextColor,OnResetClickListener onResetClickListener) {
        if (resetText != null) {
            binding.tvReset.setText(resetText);
        }
        if (resetBtnBg != 0) {
            binding.tvReset.setBackgroundResource(resetBtnBg);
        }
        if (resetBtnTextColor != 0) {
            binding.tvReset.setTextColor(resetBtnTextColor);
        }
       binding.tvReset.setOnClickListener(new HabbitClickListener() {
           @Override
           public void onDebouncingClick(View v) {
               onResetClickListener.onReset();
           }
       });
    }

    public void setResetButtonGone() {
        binding.tvReset.setVisibility(GONE);
    }


    public interface OnResetClickListener {

        void onReset();

    }
}
