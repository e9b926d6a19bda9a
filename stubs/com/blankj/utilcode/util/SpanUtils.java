/*
 * Stand-in for blankj utilcode's SpanUtils (methods obfuscated): a(textView) = with; a(text) =
 * append, a(resId) = appendImage; a(clickSpan) = setClickSpan and g(color) = setForegroundColor,
 * each for the last part appended; b() = create, which also sets the text on the view.
 */
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

public final class SpanUtils {
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int start;

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils a(TextView view) {
        return new SpanUtils(view);
    }

    public SpanUtils a(CharSequence part) {
        start = text.length();
        text.append(part);
        return this;
    }

    public SpanUtils a(int drawableRes) {
        a(" ");
        text.setSpan(new ImageSpan(view.getContext(), drawableRes), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils a(ClickableSpan span) {
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public SpanUtils g(int color) {
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder b() {
        view.setText(text);
        return text;
    }
}
