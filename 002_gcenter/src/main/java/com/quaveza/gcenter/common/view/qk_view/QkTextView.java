package com.quaveza.gcenter.common.view.qk_view;

import android.content.Context;
import android.widget.TextView;

/** A TextView whose background is built by its helper. */
public class QkTextView extends TextView {
    private final QkViewHelper helper = new QkViewHelper(this);

    public QkTextView(Context context) {
        super(context);
    }

    public QkViewHelper getHelper() {
        return helper;
    }
}
