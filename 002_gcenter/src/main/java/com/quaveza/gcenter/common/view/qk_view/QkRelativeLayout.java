package com.quaveza.gcenter.common.view.qk_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose background is built by its helper. */
public class QkRelativeLayout extends RelativeLayout {
    private final QkViewHelper helper = new QkViewHelper(this);

    public QkRelativeLayout(Context context) {
        super(context);
    }

    public QkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QkRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QkViewHelper getHelper() {
        return helper;
    }
}
