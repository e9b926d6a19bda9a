package com.lanrorex.basebiz.view.richtext;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece last added by create
 * or append.
 */
public class TextSpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int pieceStart;

    private TextSpanBuilder() {
    }

    public static TextSpanBuilder create(CharSequence piece) {
        return new TextSpanBuilder().append(piece);
    }

    public TextSpanBuilder append(CharSequence piece) {
        pieceStart = text.length();
        text.append(piece);
        return this;
    }

    private TextSpanBuilder style(Object span) {
        text.setSpan(span, pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TextSpanBuilder foregroundColor(int color) {
        return style(new ForegroundColorSpan(color));
    }

    public TextSpanBuilder backgroundColor(int color) {
        return style(new BackgroundColorSpan(color));
    }

    public TextSpanBuilder span(ClickableSpan span) {
        return style(span);
    }

    public CharSequence build() {
        return text;
    }
}
