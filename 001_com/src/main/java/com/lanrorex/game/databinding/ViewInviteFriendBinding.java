/*
 * Exposes typed, non-null references to six views of the view_invite_friend layout, with static
 * inflate and bind entry points that create or attach a binding for that layout id. Each short
 * overload supplies DataBindingUtil's default component and delegates to its full form. The full
 * form casts what DataBindingUtil returns to this type. The protected constructor assigns each
 * view once, in field-declaration order.
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.game.R;

public abstract class ViewInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ShapedImageView from the baselib view package, so this binding compiles only where
   * that package is available.
   */
  @NonNull
  public final ShapedImageView userAvatarIv;

  @NonNull
  public final ImageView userInviteCodeIv;

  @NonNull
  public final TextView userInviteCodeTipTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Several parameters share a type, such as three TextViews, so a swapped argument compiles
   * silently and binds the wrong view.
   */
  protected ViewInviteFriendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, TextView tvTitle, ShapedImageView userAvatarIv, ImageView userInviteCodeIv,
      TextView userInviteCodeTipTv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.tvTitle = tvTitle;
    this.userAvatarIv = userAvatarIv;
    this.userInviteCodeIv = userInviteCodeIv;
    this.userInviteCodeTipTv = userInviteCodeTipTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view is returned detached and its XML root
    // layout params are not applied.
    return (ViewInviteFriendBinding) DataBindingUtil.inflate(inflater, R.layout.view_invite_friend, null, false, bindingComponent);
  }

  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passing root with attachToRoot false still lets root supply layout params without adding the
    // inflated view to it.
    return (ViewInviteFriendBinding) DataBindingUtil.inflate(inflater, R.layout.view_invite_friend, root, attachToRoot, bindingComponent);
  }

  public static ViewInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewInviteFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only for a view inflated from view_invite_friend; bind(view) with the
    // default component also ends up here.
    return (ViewInviteFriendBinding)bind(bindingComponent, view, R.layout.view_invite_friend);
  }
}
