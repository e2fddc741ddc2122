package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel;

public abstract class FragmentFirstEnterLocaleBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AutoCompleteTextView languageDropdown;

  @NonNull
  public final TextView descriptionText;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public FirstEnterLocaleViewModel mViewModel;

  static {
    // No observable fields are watched by this layout, so there are zero local listener slots.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * languageDropdownLayout is accepted but not stored.
   */
  public FragmentFirstEnterLocaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, MaterialButton confirmButton,
      AutoCompleteTextView languageDropdown, TextView descriptionText,
      TextInputLayout languageDropdownLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.confirmButton = confirmButton;
    this.languageDropdown = languageDropdown;
    this.descriptionText = descriptionText;
  }
}
