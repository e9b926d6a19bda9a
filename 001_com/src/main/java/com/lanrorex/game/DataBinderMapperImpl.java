package com.lanrorex.game;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.databinding.ActivityWebBindingImpl;
import com.lanrorex.game.databinding.DialogPrivacyAgreementNewBindingImpl;
import com.lanrorex.game.databinding.FragmentSplashBindingImpl;
import com.lanrorex.game.databinding.PageErrorViewBindingImpl;
import com.lanrorex.game.databinding.ShareDialogBindingImpl;
import com.lanrorex.game.databinding.ShareDialogSimpleBindingImpl;
import com.lanrorex.game.databinding.ShareSaveDialogBindingImpl;
import com.lanrorex.game.databinding.ViewInviteFriendBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.share_dialog) {
      return new ShareDialogBindingImpl(component, view);
    }
    if (layoutId == R.layout.share_dialog_simple) {
      return new ShareDialogSimpleBindingImpl(component, view);
    }
    if (layoutId == R.layout.share_save_dialog) {
      return new ShareSaveDialogBindingImpl(component, view);
    }
    if (layoutId == R.layout.view_invite_friend) {
      return new ViewInviteFriendBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_splash) {
      return new FragmentSplashBindingImpl(component, view);
    }
    if (layoutId == R.layout.page_error_view) {
      return new PageErrorViewBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_privacy_agreement_new) {
      return new DialogPrivacyAgreementNewBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_web) {
      return new ActivityWebBindingImpl(component, view);
    }
    return null;
  }
}
