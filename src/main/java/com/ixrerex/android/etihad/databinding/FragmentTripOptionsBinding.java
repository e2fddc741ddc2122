package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel;

/**
 * Bottom sheet binding with two option rows (an icon and a label each), a subtitle and a
 * separator. Their text and visibility come from the view model.
 */
public abstract class FragmentTripOptionsBinding extends ViewDataBinding {

  public static final int defaultTag = 0;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView subtitleLabel;

  @Bindable
  public TripOptionsViewModel viewModel;

  public FragmentTripOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View separator, ImageView primaryIcon, TextView primaryLabel, ImageView secondaryIcon,
                                       TextView secondaryLabel, TextView subtitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.primaryIcon = primaryIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryIcon = secondaryIcon;
    this.secondaryLabel = secondaryLabel;
    this.subtitleLabel = subtitleLabel;
  }

  /**
   * Null is accepted. The implementation marks bit 3 dirty, so the next pass re-reads every
   * view-model value.
   */
  public abstract void setViewModel(@Nullable TripOptionsViewModel viewModel);
}
