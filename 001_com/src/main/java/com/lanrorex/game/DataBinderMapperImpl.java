package com.lanrorex.game;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
  }
}
