package com.quaveza.gcenter.common.module.fragment;

import com.quaveza.gcenter.common.module.fragment.inter.IVisibleListener;
import com.quaveza.gcenter.common.module.fragment.inter.VisibleWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment is visible while it is resumed, not hidden and its user-visible hint is set; the
 * listeners hear each change of that.
 */
public class GCVisibleHelper {
    private final VisibleWrap wrap;
    private final List<IVisibleListener> listeners = new ArrayList<>();
    private boolean resumed;
    private boolean hidden;
    private boolean userVisible = true;
    private boolean visible;

    public GCVisibleHelper(VisibleWrap wrap) {
        this.wrap = wrap;
    }

    public void addVisibleListener(IVisibleListener listener) {
        listeners.add(listener);
    }

    public void onResume() {
        resumed = true;
        update();
    }

    public void onPause() {
        resumed = false;
        update();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        resumed = wrap.isResumed();
        update();
    }

    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        update();
    }

    public boolean isVisible() {
        return visible;
    }

    private void update() {
        boolean now = resumed && !hidden && userVisible;
        if (now != visible) {
            visible = now;
            for (IVisibleListener listener : listeners) {
                listener.onVisibilityChange(now);
            }
        }
    }
}
