package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.EditPassengerDetailsViewModel;

/**
 * Holds the edit passenger details views. The input button and the toolbar are included layouts,
 * kept here as nested bindings. scrollView is accepted but not stored.
 */
public abstract class FragmentEditPassengerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final LayoutInputButtonBinding inputButtonBinding;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public EditPassengerDetailsViewModel mViewModel;

  public FragmentEditPassengerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, MaterialCardView firstCard,
      ScrollView scrollView, TextInputEditText inputEditText,
      LayoutInputButtonBinding inputButtonBinding, MaterialCardView secondCard,
      ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstCard = firstCard;
    this.inputEditText = inputEditText;
    this.inputButtonBinding = inputButtonBinding;
    this.secondCard = secondCard;
    this.toolbarBinding = toolbarBinding;
  }
}
