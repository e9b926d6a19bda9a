/*
 * Draws outlined text by keeping a second text view whose paint is set to STROKE and painting it
 * beneath this view's own fill text on the same canvas. The helper is built from the same
 * attributes, and init then sets its stroke width and color. onMeasure copies this view's text, or
 * the shadowText override, into the helper. onLayout, setLayoutParams and compound drawables are
 * mirrored so that both glyph runs line up.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.bizlib.R;

/**
 * 给textview增加描边设置
 */
public class StrokeTextView extends AppCompatTextView {

    /**
     * Never added to a parent; this view alone measures, lays out and draws it.
     */
    private TextView borderText = null;// 用于描边的 TextView

    private String shadowText = null;// 设置描边的文字

    private int shadowColor = 0xff0d74aa;// 默认描边颜色

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);// 调用父类的构造
        // Passing the same attrs gives the helper the same text size, typeface and padding as this
        // view, so the outline traces the fill; init then overrides its color.
        borderText = new AppCompatTextView(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);// 调用父类的构造
        borderText = new AppCompatTextView(context, attrs);
        init(context, attrs);
    }

    public StrokeTextView(Context context) {
        super(context);// 调用父类的构造
        borderText = new AppCompatTextView(context);
        init(context,null);
    }

    /**
     * Overrides TextView's own shadow color getter, so it returns the stroke color field rather
     * than any text shadow color.
     */
    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    public String getShadowText() {
        return shadowText;
    }

    public void init(Context context, AttributeSet attrs) {

        TextPaint tp1 = borderText.getPaint();
        tp1.setStyle(Paint.Style.STROKE);// 设置空心
        int strokeColor = this.shadowColor;
        // Stroke width defaults to 4 when attrs are absent or do not set strokeWidth; Paint stroke
        // widths are in pixels.
        int width = 4;
        if (attrs != null) {
            TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            strokeColor = typeArray.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor);
            width = typeArray.getInt(R.styleable.StrokeTextView_strokeWidth, 4);

        }
        tp1.setStrokeWidth(width); // 设置边框宽度
        borderText.setTextColor(strokeColor);// 设置边框颜色
        // Gravity is copied only here; later setGravity calls on this view do not reach the
        // helper.
        borderText.setGravity(getGravity());// 设置对齐方式
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline goes first so the fill from super.onDraw covers the inner half of the
        // stroke.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // View.draw(Canvas) does not translate by left and top, so what matters is that the helper
        // gets the same width and height as this view.
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no shadowText the outline mirrors the displayed text, and a redraw is requested
        // only when the copy actually changed; a non-empty shadowText always replaces it.
        if (ObjectUtils.isEmpty(shadowText)) {
            String mTextStr = borderText.getText().toString();// 获取画笔中的文本
            if (mTextStr == null || !mTextStr.equals(this.getText().toString())) {// 判断画笔中的文本与用于实际显示的文本是否一致
                borderText.setText(this.getText().toString());
                postInvalidate();// 重新绘画
            }
        } else {
            borderText.setText(shadowText);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The helper is measured with the same specs, so its text layout wraps at the same width
        // as this view.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A view of fixed size is not re-measured on its own, and onMeasure copies the text.
        requestLayout();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        borderText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Handing the helper the same params keeps its size rules in step with this view.
        borderText.setLayoutParams(params);
    }

    /**
     * Updates the stored color and the helper together, unlike setStokeColor, which recolors only
     * the helper and leaves getShadowColor returning the old value.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        borderText.setTextColor(this.shadowColor);
        borderText.invalidate();
    }

    public void setShadowText(String shadowText) {
        this.shadowText = shadowText;
        // onMeasure keeps reapplying this text; null or an empty string hands the outline back to
        // the view's own text on the next measure.
        borderText.setText(shadowText);
    }

    public void setStokeColor(int color){
        borderText.setTextColor(color);
    }
}
