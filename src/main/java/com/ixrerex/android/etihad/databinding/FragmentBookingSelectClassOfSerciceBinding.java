package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice.BookingSelectClassOfServiceViewModel;

/**
 * View references for the class-of-service sheet. The subclass implements setViewModel.
 */
public abstract class FragmentBookingSelectClassOfSerciceBinding extends ViewDataBinding {
  public static final int defaultTag = 0;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public BookingSelectClassOfServiceViewModel mViewModel;

  /**
   * The subclass passes views positionally. Its argument order must match this parameter list,
   * because several neighbouring parameters share a type, so a swap would still compile but bind
   * the wrong view.
   */
  public FragmentBookingSelectClassOfSerciceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ConstraintLayout firstContainer,
      ImageView secondIcon, ConstraintLayout secondContainer, ImageView thirdIcon,
      ConstraintLayout thirdContainer, ImageView fourthIcon, MaterialCardView cardView3,
      MaterialButton selectButton, TextView nameText, TextView priceText, TextView descriptionText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.firstContainer = firstContainer;
    this.secondIcon = secondIcon;
    this.secondContainer = secondContainer;
    this.thirdIcon = thirdIcon;
    this.thirdContainer = thirdContainer;
    this.selectButton = selectButton;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable BookingSelectClassOfServiceViewModel viewModel);
}
