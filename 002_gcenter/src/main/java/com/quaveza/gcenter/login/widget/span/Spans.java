package com.quaveza.gcenter.login.widget.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Styled text built piece by piece: each text() starts a piece that size/color/click then style. */
public class Spans extends SpannableStringBuilder {
    private int start;

    public static Spans builder() {
        return new Spans();
    }

    public Spans text(CharSequence text) {
        start = length();
        append(text == null ? "" : text);
        return this;
    }

    /** Size in dp. */
    public Spans size(int dp) {
        return span(new AbsoluteSizeSpan(dp, true));
    }

    public Spans color(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** Makes the piece clickable; the TextView gets the link movement it needs for that. */
    public Spans click(TextView textView, ClickableSpan span) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return span(span);
    }

    public Spans build() {
        return this;
    }

    private Spans span(Object what) {
        setSpan(what, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
