package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentDialogInfoBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView messageText;

  static {
    // This layout observes no fields, so it needs no local listener slots.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * dialogInfoDivider is accepted but not stored.
   */
  public FragmentDialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton okButton, TextView messageText, View dialogInfoDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.messageText = messageText;
  }
}
