package com.lanrorex.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import org.cocos2dx.javascript.biz.PageErrorView;
import org.cocos2dx.javascript.h5.AppH5WebView;

/**
 * Base binding for the activity_web layout; the fields are the views with ids, filled by the
 * generated subclass.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final AppH5WebView h5Webview;

  @NonNull
  public final PageErrorView llEmpty;

  @NonNull
  public final FrameLayout qttAdContainer;

  @NonNull
  public final View viewBg;

  @NonNull
  public final TitleBar webTitleBar;

  protected ActivityWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppH5WebView h5Webview, PageErrorView llEmpty, FrameLayout qttAdContainer, View viewBg, TitleBar webTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.h5Webview = h5Webview;
    this.llEmpty = llEmpty;
    this.qttAdContainer = qttAdContainer;
    this.viewBg = viewBg;
    this.webTitleBar = webTitleBar;
  }
}
