/*
 * Builds a modal dialog from one inflated layout with an optional top background image, a main
 * image, two lines of text, negative and positive buttons and a close icon. The Builder only
 * records values. build(Context) creates the dialog and forwards each value that has been set.
 * Each setter on the dialog makes its view visible before filling it. The setters can also be
 * called directly on a constructed dialog, in any order.
 */
package com.quaveza.gcenter.common.task.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.GCViewTools;

/**
 * The view fields are looked up once in the constructor and never reassigned, so every setter
 * works on views of the single layout inflated there.
 */
public class IGCoinDialog extends LiteForceDialog {
    private ImageView mIvTopBg;
    private ImageView mIvImage;
    private ImageView mIvClose;
    private TextView mTvContent;
    private TextView mTvSubContent;
    private TextView mTvNegativeButton;
    private TextView mTvPositiveButton;

    /**
     * Fields left at their defaults (null strings, zero sizes, false flags, null listeners) are
     * skipped by build, so the dialog keeps whatever its layout and style supply for them.
     */
    public static class Builder {
        private String topBgUrl;

        private String imgUrl;
        private int imageWidth;
        private int imageHeight;

        private String content; // 第一行文案
        private int contentTextSize;
        private String contentTextColor;

        private String subContent; // 第二行文案
        private int subContentTextSize;
        private String subContentTextColor;

        private String negativeBtnText;
        private boolean negativeBtnClickDismiss;
        private View.OnClickListener negativeClickListener;

        private String positiveBtnText;
        private boolean positiveBtnClickDismiss;
        private View.OnClickListener positiveClickListener;

        private boolean showCloseView;

        public Builder setTopBgUrl(String topBgUrl) {
            this.topBgUrl = topBgUrl;
            return this;
        }

        /**
         * Passing 0 for both sizes means setImage leaves the image view's layout width and height
         * unchanged.
         */
        public Builder setImgUrl(String imgUrl) {
            return setImgUrl(0, 0, imgUrl);
        }

        public Builder setImgUrl(int imageWidth, int imageHeight, String imgUrl) {
            this.imgUrl = imgUrl;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSubContent(String subContent) {
            this.subContent = subContent;
            return this;
        }

        /**
         * build adds this button only when the listener is non-null, so text set with a null
         * listener is never shown. With negativeBtnClickDismiss true, a click runs the listener
         * first and then dismisses.
         */
        public Builder setNegativeButton(String negativeBtnText, boolean negativeBtnClickDismiss, View.OnClickListener negativeClickListener) {
            this.negativeBtnText = negativeBtnText;
            this.negativeClickListener = negativeClickListener;
            this.negativeBtnClickDismiss = negativeBtnClickDismiss;
            return this;
        }

        /**
         * Same rules as the negative button: a null listener keeps the button out of the built
         * dialog whatever the text is.
         */
        public Builder setPositiveButton(String positiveBtnText, boolean positiveBtnClickDismiss, View.OnClickListener positiveClickListener) {
            this.positiveBtnText = positiveBtnText;
            this.positiveClickListener = positiveClickListener;
            this.positiveBtnClickDismiss = positiveBtnClickDismiss;
            return this;
        }

        /**
         * The string is handed to Color.parseColor at build time, so a value it cannot parse makes
         * build throw IllegalArgumentException; a form such as "#FF5500" is accepted.
         */
        public Builder setContentTextColor(String contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        /**
         * build ignores zero or negative values. A positive value is applied in dip units, so 16
         * renders like 16dp.
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setSubContentTextColor(String subContentTextColor) {
            this.subContentTextColor = subContentTextColor;
            return this;
        }

        public Builder setSubContentTextSize(int subContentTextSize) {
            this.subContentTextSize = subContentTextSize;
            return this;
        }

        /**
         * Once set, the builder has no way to turn this off again.
         */
        public Builder showCloseView() {
            this.showCloseView = true;
            return this;
        }

        /**
         * Each check gates one dialog setter, so an empty string counts as unset: an empty
         * topBgUrl leaves the top background view as the layout defines it instead of loading an
         * empty URL.
         */
        public IGCoinDialog build(Context context) {
            IGCoinDialog dialog = new IGCoinDialog(context);
            if (!TextUtils.isEmpty(topBgUrl)) {
                dialog.setTopBg(topBgUrl);
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                dialog.setImage(imageWidth, imageHeight, imgUrl);
            }
            if (!TextUtils.isEmpty(content)) {
                dialog.setContent(content);
            }
            if (!TextUtils.isEmpty(content)) {
                dialog.setContent(content);
            }
            if (contentTextSize > 0) {
                dialog.setContentTextSize(contentTextSize);
            }
            if (!TextUtils.isEmpty(contentTextColor)) {
                dialog.setContentTextColor(contentTextColor);
            }
            if (!TextUtils.isEmpty(subContent)) {
                dialog.setSubContent(subContent);
            }
            if (subContentTextSize > 0) {
                dialog.setSubContentTextSize(subContentTextSize);
            }
            if ( !TextUtils.isEmpty(subContentTextColor)) {
                dialog.setSubContentTextColor(subContentTextColor);
            }
            // The text is passed even when it is null. Only the listener decides whether the
            // button appears.
            if (negativeClickListener != null) {
                dialog.setNegativeButton(negativeBtnText, negativeBtnClickDismiss, negativeClickListener);
            }
            if (positiveClickListener != null) {
                dialog.setPositiveButton(positiveBtnText, positiveBtnClickDismiss, positiveClickListener);
            }
            if (showCloseView) {
                dialog.showCloseView();
            }
            return dialog;
        }

    }

    /**
     * Applies the base alpha dialog style and inflates the coin layout. The findViewById calls
     * must follow setContentView, otherwise each lookup returns null and the later setters throw
     * NullPointerException.
     */
    public IGCoinDialog(@NonNull Context context) {
        super(context, R.style.GCSdkBaseAlphaDialog);
        setContentView(R.layout.gc_sdk_base_dialog_coin);

        mIvTopBg = findViewById(R.id.iv_cd_top_bg);
        mIvImage = findViewById(R.id.iv_cd_image);
        mIvClose = findViewById(R.id.iv_cd_close);
        mTvContent = findViewById(R.id.tv_cd_content);
        mTvSubContent = findViewById(R.id.tv_cd_sub_content);
        mTvNegativeButton = findViewById(R.id.tv_cd_negative_button);
        mTvPositiveButton = findViewById(R.id.tv_cd_positive_button);

    }

    public void setTopBg(String url) {
        mIvTopBg.setVisibility(View.VISIBLE);
        GCViewTools.setImageView(mIvTopBg, url);
    }

    /**
     * A non-positive w or h keeps that dimension from the layout. The existing params object is
     * edited in place. For example, w=200 and h=0 sets the width to 200 pixels and keeps the
     * layout height. The image is then loaded through GCViewTools.
     */
    public void setImage(int w, int h, String url) {
        mIvImage.setVisibility(View.VISIBLE);
        if (w > 0) {
            ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
            layoutParams.width = w;
        }
        if (h > 0) {
            ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
            layoutParams.height = h;
        }
        GCViewTools.setImageView(mIvImage, url);
    }

    public void setContent(String content) {
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(content);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so callers
     * must pass a valid colour string.
     */
    public void setContentTextColor(String color) {
        mTvContent.setTextColor(Color.parseColor(color));
    }

    /**
     * The size uses TypedValue.COMPLEX_UNIT_DIP, so it follows display density but not the system
     * font scale.
     */
    public void setContentTextSize(int sp) {
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp);
    }

    public void setSubContent(String subContent) {
        mTvSubContent.setVisibility(View.VISIBLE);
        mTvSubContent.setText(subContent);
    }

    public void setSubContentTextColor(String color) {
        mTvSubContent.setTextColor(Color.parseColor(color));
    }

    public void setSubContentTextSize(int sp) {
        mTvSubContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp);
    }

    /**
     * The wrapper calls the caller's listener before dismissing, so the listener runs while the
     * dialog is still showing. With a null listener and clickDismiss true, the button only
     * dismisses. Calling this again replaces the earlier click handler.
     */
    public void setNegativeButton(String negativeButton, boolean clickDismiss, final View.OnClickListener listener) {
        mTvNegativeButton.setVisibility(View.VISIBLE);
        mTvNegativeButton.setText(negativeButton);
        mTvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (clickDismiss) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Same click order as the negative button: the listener runs first, then the dialog dismisses
     * if clickDismiss is true.
     */
    public void setPositiveButton(String positiveButton, boolean clickDismiss, final View.OnClickListener listener) {
        mTvPositiveButton.setVisibility(View.VISIBLE);
        mTvPositiveButton.setText(positiveButton);
        mTvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (clickDismiss) {
                    dismiss();
                }
            }
        });
    }

    /**
     * The close icon has no caller listener. Its click only dismisses the dialog.
     */
    public void showCloseView() {
        mIvClose.setVisibility(View.VISIBLE);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
