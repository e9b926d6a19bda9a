/*
 * Stand-in for the TitleBar library's TitleBar (served only as an AAR): a bar with a back icon on
 * the left, a title and a right item, and a line under it.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;
    private final View line;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        left.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(android.R.drawable.ic_media_previous), null, null, null);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        right = new TextView(context);
        bar.addView(left);
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(right);
        line = new View(context);
        line.setBackgroundColor(0xFFECECEC);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public TitleBar setLineVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        left.setOnClickListener(listener::onLeftClick);
        title.setOnClickListener(listener::onTitleClick);
        right.setOnClickListener(listener::onRightClick);
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        right.setText(text);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        right.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public TitleBar setRightColor(int color) {
        right.setTextColor(color);
        return this;
    }

    public TextView getTitleView() {
        return title;
    }

    public Drawable getLeftIcon() {
        return left.getCompoundDrawables()[0];
    }
}
