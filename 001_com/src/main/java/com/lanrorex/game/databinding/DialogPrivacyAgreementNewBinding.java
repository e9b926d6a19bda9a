package com.lanrorex.game.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_privacy_agreement_new layout; the fields are the views with ids, filled by the
 * generated subclass.
 */
public abstract class DialogPrivacyAgreementNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelIv;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final TextView confirmIv;

  protected DialogPrivacyAgreementNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cancelIv, TextView checkTv, TextView confirmIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = cancelIv;
    this.checkTv = checkTv;
    this.confirmIv = confirmIv;
  }
}
