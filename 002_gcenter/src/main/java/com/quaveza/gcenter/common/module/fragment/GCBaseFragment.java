/*
 * Base fragment that forwards resume, pause, user-visible-hint and hidden changes to a
 * GCVisibleHelper, which merges them into one visibility state. The helper reports each change
 * back through a listener to the subclass's onVisibleChange. The helper's current state is saved
 * with the instance state and fed back through setUserVisibleHint when the view state is restored.
 */
package com.quaveza.gcenter.common.module.fragment;

import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaveza.gcenter.common.module.fragment.inter.IVisibleListener;
import com.quaveza.gcenter.common.module.fragment.inter.VisibleWrap;

import java.util.UUID;

/**
 * 后续所有的fragment集成此fragment
 */
public abstract class GCBaseFragment extends Fragment {

    private static final String KEY_VISIBLE = "visible";

    String uuid = null;

    /**
     * Field initializers run before the constructor body, so the helper already exists when the
     * listener is added below.
     */
    protected GCVisibleHelper visibleHelper = new GCVisibleHelper(new VisibleWrap(this));

    public GCBaseFragment() {
        super();
        // This listener is the only link from the helper to onVisibleChange, so subclasses only
        // implement that method.
        visibleHelper.addVisibleListener(new IVisibleListener() {
            @Override
            public void onVisibilityChange(boolean visible) {
                GCBaseFragment.this.onVisibleChange(visible);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleHelper.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleHelper.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleHelper.onHiddenChanged(hidden);
    }

    /**
     * 当前fragment的可见状态发生改变时被触发
     */
    protected abstract void onVisibleChange(boolean visible);

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_VISIBLE, visibleHelper.isVisible());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved flag goes through setUserVisibleHint, which also reaches the helper, so a
            // fragment saved as visible is reported visible again. Without a saved bundle nothing
            // changes.
            setUserVisibleHint(savedInstanceState.getBoolean(KEY_VISIBLE));
        }
    }

    /**
     * Builds the id once and then returns the same value: a random UUID with its dashes removed,
     * giving 32 hex characters. The method is synchronized so two threads cannot each create a
     * different id.
     */
    private synchronized String getUuid() {
        if (null != uuid) {
            return uuid;
        }
        uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "");
        return uuid;
    }

}
