package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

/**
 * Base binding for the share_dialog layout; the fields are the views with ids, filled by the
 * generated subclass.
 */
public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout layoutConst;

  @NonNull
  public final Space spaceShareDialogHelper;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final LinearLayout weixinFriendGroupLay;

  @NonNull
  public final LinearLayout weixinLay;

  protected ShareDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, TextView cancelBtn, ConstraintLayout layoutConst,
      Space spaceShareDialogHelper, FrameLayout topContainer, LinearLayout weixinFriendGroupLay,
      LinearLayout weixinLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.cancelBtn = cancelBtn;
    this.layoutConst = layoutConst;
    this.spaceShareDialogHelper = spaceShareDialogHelper;
    this.topContainer = topContainer;
    this.weixinFriendGroupLay = weixinFriendGroupLay;
    this.weixinLay = weixinLay;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ShareDialogBinding) DataBindingUtil.inflate(inflater, R.layout.share_dialog, null, false, bindingComponent);
  }
}
