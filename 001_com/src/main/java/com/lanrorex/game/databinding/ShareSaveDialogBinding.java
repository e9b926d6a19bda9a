/*
 * Holds typed, non-null references to 32 views of the share_save_dialog layout, including its
 * root, along with the same inflate and bind entry points the other bindings offer for their
 * layouts. The fields only expose the views; nothing here sets their content or listeners. Field
 * names group the views by prefix into top panels (topWx, topQr, topLine), user info, and a bottom
 * area of radio buttons and buttons. A concrete subclass builds the instance by passing every view
 * once through the protected constructor.
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

public abstract class ShareSaveDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final TextView btShareCancel;

  @NonNull
  public final TextView btnBottomCancel;

  /**
   * cancelBtn is an ImageView here, while the simple share dialog binding types its cancelBtn as a
   * TextView, so code handling both cannot treat the two fields alike.
   */
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView imgShareText;

  /**
   * layoutConst is the layout's root view, which the subclass fills from slot 0.
   */
  @NonNull
  public final ConstraintLayout layoutConst;

  @NonNull
  public final RadioButton rbLink;

  @NonNull
  public final RadioButton rbQrCode;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioButton rbWxPyq;

  @NonNull
  public final LinearLayoutCompat shareBottomContainer;

  /**
   * Being a RadioGroup, it unchecks its other RadioButton children when one is checked; which
   * buttons are its children is set by the layout.
   */
  @NonNull
  public final RadioGroup shareBtnContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to each view it references.
   */
  @NonNull
  public final Group shareControlBtnGroup;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final LinearLayout topLine;

  @NonNull
  public final ImageView topLineCopy;

  @NonNull
  public final TextView topLineName;

  @NonNull
  public final ImageView topLinePic;

  @NonNull
  public final TextView topLineTitle;

  @NonNull
  public final LinearLayout topQr;

  @NonNull
  public final ImageView topQrImg;

  @NonNull
  public final TextView topQrName;

  @NonNull
  public final ImageView topQrPic;

  @NonNull
  public final TextView topQrTitle;

  @NonNull
  public final ConstraintLayout topWx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userAvatarIv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View userInfoBg;

  @NonNull
  public final ImageView userInviteCodeIv;

  @NonNull
  public final TextView userInviteCodeTipTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Views must be passed in field-declaration order. Many share a type, so a swapped argument
   * still compiles but binds the wrong view.
   */
  protected ShareSaveDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, TextView btShare, TextView btShareCancel, TextView btnBottomCancel,
      ImageView cancelBtn, ImageView imgShareText, ConstraintLayout layoutConst, RadioButton rbLink,
      RadioButton rbQrCode, RadioButton rbWx, RadioButton rbWxPyq,
      LinearLayoutCompat shareBottomContainer, RadioGroup shareBtnContainer,
      Group shareControlBtnGroup, FrameLayout topContainer, LinearLayout topLine,
      ImageView topLineCopy, TextView topLineName, ImageView topLinePic, TextView topLineTitle,
      LinearLayout topQr, ImageView topQrImg, TextView topQrName, ImageView topQrPic,
      TextView topQrTitle, ConstraintLayout topWx, TextView tvTitle, ImageView userAvatarIv,
      View userInfoBg, ImageView userInviteCodeIv, TextView userInviteCodeTipTv,
      TextView userNameTv) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.btShare = btShare;
    this.btShareCancel = btShareCancel;
    this.btnBottomCancel = btnBottomCancel;
    this.cancelBtn = cancelBtn;
    this.imgShareText = imgShareText;
    this.layoutConst = layoutConst;
    this.rbLink = rbLink;
    this.rbQrCode = rbQrCode;
    this.rbWx = rbWx;
    this.rbWxPyq = rbWxPyq;
    this.shareBottomContainer = shareBottomContainer;
    this.shareBtnContainer = shareBtnContainer;
    this.shareControlBtnGroup = shareControlBtnGroup;
    this.topContainer = topContainer;
    this.topLine = topLine;
    this.topLineCopy = topLineCopy;
    this.topLineName = topLineName;
    this.topLinePic = topLinePic;
    this.topLineTitle = topLineTitle;
    this.topQr = topQr;
    this.topQrImg = topQrImg;
    this.topQrName = topQrName;
    this.topQrPic = topQrPic;
    this.topQrTitle = topQrTitle;
    this.topWx = topWx;
    this.tvTitle = tvTitle;
    this.userAvatarIv = userAvatarIv;
    this.userInfoBg = userInfoBg;
    this.userInviteCodeIv = userInviteCodeIv;
    this.userInviteCodeTipTv = userInviteCodeTipTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ShareSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component delegate using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view is returned detached and its XML root
    // layout params are not applied.
    return (ShareSaveDialogBinding) DataBindingUtil.inflate(inflater, R.layout.share_save_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static ShareSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ShareSaveDialogBinding) DataBindingUtil.inflate(inflater, R.layout.share_save_dialog, root, attachToRoot, bindingComponent);
  }

  public static ShareSaveDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShareSaveDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Casts the superclass result; a view not inflated from share_save_dialog fails at this cast.
    return (ShareSaveDialogBinding)bind(bindingComponent, view, R.layout.share_save_dialog);
  }
}
