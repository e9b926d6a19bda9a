package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;
import org.cocos2dx.javascript.biz.PageErrorView;

/**
 * Base binding for the fragment_splash layout; the fields are the views with ids, filled by the
 * generated subclass.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final PageErrorView pageErrView;

  protected FragmentSplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PageErrorView pageErrView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageErrView = pageErrView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
