package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.RvModelSelectPassengers;

/**
 * Base binding for the select-passenger row. It holds the views that the implementation fills from
 * the bound RvModelSelectPassengers.
 */
public abstract class ItemSelectPassengerBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView chevron;

  @Bindable
  public RvModelSelectPassengers mPassengers;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  public ItemSelectPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ConstraintLayout containerInternal, ImageView icon,
      ImageView imageChevron, LinearLayout layout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    // chevron holds the view passed as icon, not imageChevron. containerInternal and imageChevron
    // are accepted but this class keeps no field for them.
    this.chevron = icon;
    this.layout = layout;
    this.title = title;
  }

  public abstract void setPassengers(@Nullable RvModelSelectPassengers passengers);
}
