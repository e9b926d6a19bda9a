package com.quaveza.gcenter.common.module.fragment.inter;

import android.app.Fragment;

/** What the visibility helper reads off its fragment. */
public class VisibleWrap {
    private final Fragment fragment;

    public VisibleWrap(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isResumed() {
        return fragment.isResumed();
    }
}
