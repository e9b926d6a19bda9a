package com.quaveza.gcenter.common.module.fragment.inter;

public interface IVisibleListener {
    void onVisibilityChange(boolean visible);
}
