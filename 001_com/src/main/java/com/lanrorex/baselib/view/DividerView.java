/*
 * A plain colored view whose height can be forced to a fixed pixel value while its width follows
 * the parent's spec. Changing the height starts a new layout pass.
 */
package com.lanrorex.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DividerView extends FrameLayout {

    /**
     * A negative value means unset, so the parent's height spec is used unchanged.
     */
    private int height = -1;

    public DividerView(@NonNull Context context, int height, int dividerColor) {
        super(context);
        this.height = height;
        setBackgroundColor(dividerColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (height >= 0) {
            // An EXACTLY spec makes the frame measure to this height no matter what the parent
            // offers; for example, 2 gives a 2 px line.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
     }

    public DividerView(@NonNull Context context) {
        this(context, null);
    }

    public DividerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing a negative value goes back to normal measuring.
     */
    public void setDividerHeight(int height) {
        this.height = height;
        requestLayout();
    }
}
