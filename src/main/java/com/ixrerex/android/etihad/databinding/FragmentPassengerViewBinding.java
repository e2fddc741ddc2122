package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.android.etihad.presentation.screens.passengers.PassengerViewViewModel;

public abstract class FragmentPassengerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelThreeText;

  @NonNull
  public final TextView labelTwoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView passportImage;

  @NonNull
  public final TextView statusText;

  /**
   * A nested ItemToolbarBinding rather than a View.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rootContentLayout;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueThreeText;

  @NonNull
  public final TextView valueTwoText;

  /**
   * Set through the implementation's setVariable, and may be null.
   */
  @Bindable
  public PassengerViewViewModel mViewModel;

  /**
   * Parameters follow binding slot order, which differs from field order. swipeRefreshLayout is
   * accepted without being kept in a field, so slot order must be checked before reordering.
   */
  public FragmentPassengerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, ImageView photoImage, TextView actionText,
      LinearLayout contactLayout, LinearLayout detailsLayout, TextView labelOneText,
      TextView labelTwoText, TextView labelThreeText, TextView valueOneText,
      TextView valueTwoText, TextView valueThreeText, TextView nameText,
      ImageView passportImage, TextView statusText, TextView footerText,
      LinearLayout footerLayout, SwipeRefreshLayout swipeRefreshLayout, ItemToolbarBinding toolbar,
      TextView titleText, LinearLayout rootContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.contactLayout = contactLayout;
    this.detailsLayout = detailsLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.labelOneText = labelOneText;
    this.labelThreeText = labelThreeText;
    this.labelTwoText = labelTwoText;
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.passportImage = passportImage;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.rootContentLayout = rootContentLayout;
    this.valueOneText = valueOneText;
    this.valueThreeText = valueThreeText;
    this.valueTwoText = valueTwoText;
  }
}
