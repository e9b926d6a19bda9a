/*
 * Trims the space that font metrics leave above the first line and below the last line. Each
 * measure compares the font metrics with the glyph bounds of those lines, moves the text up
 * through top padding and shortens the measured height. After setText, one extra measure runs.
 */
package com.lanrorex.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 去掉顶部和底部的间距
 */
@SuppressLint("AppCompatCustomView")
public class NoSpaceTextView extends TextView {

    public NoSpaceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoSpaceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSpaceTextView(Context context) {
        super(context);
    }

    /**
     * Java runs this initializer after the TextView constructor returns, so a setText call made
     * during construction does not leave the flag true.
     */
    private boolean refreshMeasure = false;

    private String[] getLinesText() {
        String[] textArray = new String[getLineCount()];
        String text = getText().toString();
        Layout layout = getLayout();
        int start = 0;
        // Each line's end offset is the next line's start, so the pieces cover the text in order.
        for (int i = 0; i < getLineCount(); i++) {
            int end = layout.getLineEnd(i);
            textArray[i] = text.substring(start, end);
            start = end;
        }
        return textArray;
    }

    private void removeSpace(int widthMeasureSpec, int heightMeasureSpec) {
        String[] lineTextArray = getLinesText();

        TextPaint textPaint = getPaint();
        Rect rect = new Rect();

        String firstLineText = lineTextArray[0];
        textPaint.getTextBounds(firstLineText, 0, firstLineText.length(), rect);
        Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
        textPaint.getFontMetricsInt(metrics);
        // Both values are relative to the baseline. For example, a font top of -40 and a glyph top
        // of -30 give -10, which pulls the text up.
        int topPadding = metrics.top - rect.top;
        this.setPadding(getLeftPaddingOffset(),
                topPadding + getTopPaddingOffset(),
                getRightPaddingOffset(),
                getBottomPaddingOffset());

        String lastLineText = lineTextArray[lineTextArray.length - 1];
        textPaint.getTextBounds(lastLineText, 0, lastLineText.length(), rect);
        // For example, a font bottom of 12 and a glyph bottom of 8 cut 4 px from the measured
        // height.
        int bottomPadding = metrics.bottom - rect.bottom;
        this.setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - bottomPadding);
        // The flag is cleared before measuring again so that the nested onMeasure does not repeat
        // this step.
        if (refreshMeasure) {
            refreshMeasure = false;
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        removeSpace(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshMeasure = true;
    }
}
