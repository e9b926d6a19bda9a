/*
 * Declares typed, non-null references to five views of the share_dialog_simple layout, plus the
 * static entry points that produce a binding for it. The inflate overloads build the views from
 * the layout, and the bind overloads attach a binding to a tree already inflated from it. Each
 * overload without a DataBindingComponent fills in DataBindingUtil's default component and
 * delegates to its full form. A subclass supplies the views once through the protected
 * constructor, and the fields are final.
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

public abstract class ShareDialogSimpleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout layoutConst;

  @NonNull
  public final LinearLayout weixinFriendGroupLay;

  @NonNull
  public final LinearLayout weixinLay;

  protected ShareDialogSimpleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, TextView cancelBtn, ConstraintLayout layoutConst,
      LinearLayout weixinFriendGroupLay, LinearLayout weixinLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.cancelBtn = cancelBtn;
    this.layoutConst = layoutConst;
    this.weixinFriendGroupLay = weixinFriendGroupLay;
    this.weixinLay = weixinLay;
  }

  @NonNull
  public static ShareDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the root view
    // is returned without a parent and its XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil mapping share_dialog_simple to a subclass of this type;
    // pointing this at another layout id would fail here with a ClassCastException.
    return (ShareDialogSimpleBinding) DataBindingUtil.inflate(inflater, R.layout.share_dialog_simple, null, false, bindingComponent);
  }

  @NonNull
  public static ShareDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; root, when given, also
    // supplies the layout params.
    return (ShareDialogSimpleBinding) DataBindingUtil.inflate(inflater, R.layout.share_dialog_simple, root, attachToRoot, bindingComponent);
  }

  public static ShareDialogSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShareDialogSimpleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the superclass's static bind with this layout's id; the view must come from
    // share_dialog_simple for the cast to succeed.
    return (ShareDialogSimpleBinding)bind(bindingComponent, view, R.layout.share_dialog_simple);
  }
}
