package com.lanrorex.baselib.view.clickutil;

import android.view.View;

import com.lanrorex.baselib.util.NoDoubleClickListener;

/**
 * A click listener that lets through one click per second.
 */
public abstract class HabbitClickListener extends NoDoubleClickListener {
    @Override
    protected final void onNoDoubleClick(View v) {
        onDebouncingClick(v);
    }

    public abstract void onDebouncingClick(View v);
}
