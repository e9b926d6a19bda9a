/*
 * Clickable text span for subclasses to supply onClick, drawn without the underline.
 */
package com.lanrorex.basebiz.view.richtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * description：
 * 无下划线的点击效果
 */
public abstract class NoUnderlineClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Super is not called, so the link colour ClickableSpan would apply is skipped too and the
        // text keeps its normal colour.
        ds.setUnderlineText(false);
    }
}
