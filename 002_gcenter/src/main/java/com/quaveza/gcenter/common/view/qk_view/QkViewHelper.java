package com.quaveza.gcenter.common.view.qk_view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.quaveza.gcenter.common.task.base.DisplayUtil;

/** Builds a view's background: a colour with corner radii in dp (top-left, top-right, bottom-right, bottom-left). */
public class QkViewHelper {
    private final View view;
    private int color;
    private final float[] radii = new float[8];

    QkViewHelper(View view) {
        this.view = view;
    }

    public QkViewHelper setBackgroundColor(int color) {
        this.color = color;
        return this;
    }

    public QkViewHelper setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    public QkViewHelper setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] dp = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = DisplayUtil.dip2px(dp[i]);
        }
        return this;
    }

    public void build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }
}
