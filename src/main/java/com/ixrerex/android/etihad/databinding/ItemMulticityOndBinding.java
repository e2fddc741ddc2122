package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityOnD;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for an origin/destination row. It has three included input buttons in cards, an
 * arrow icon and a swap container, bound from RvModelMulticityOnD.
 */
public abstract class ItemMulticityOndBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LayoutInputButtonBinding dateSelectionButton;
    @NonNull
    public final MaterialCardView dateCard;
    @NonNull
    public final LayoutInputButtonBinding destinationButton;
    @NonNull
    public final MaterialCardView destinationCard;
    @NonNull
    public final LayoutInputButtonBinding originButton;
    @NonNull
    public final MaterialCardView originCard;
    @Bindable
    public RvModelMulticityOnD details;
    @NonNull
    public final MaterialCardView swapContainer;

    /**
     * Parameter order differs from the field order. The Impl passes slots by position, so
     * reordering parameters silently swaps views.
     */
    public ItemMulticityOndBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView dateCard, MaterialCardView destinationCard, LayoutInputButtonBinding dateSelectionButton, LayoutInputButtonBinding destinationButton, LayoutInputButtonBinding originButton, MaterialCardView originCard, ImageView arrowIcon, ImageView swapClick, MaterialCardView swapContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateCard = dateCard;
        this.destinationCard = destinationCard;
        this.dateSelectionButton = dateSelectionButton;
        this.destinationButton = destinationButton;
        this.originButton = originButton;
        this.originCard = originCard;
        this.arrowIcon = arrowIcon;
        this.swapContainer = swapContainer;
    }

    /**
     * This setter stores into the details field; its name differs from the field's.
     */
    public abstract void setOnD(@Nullable RvModelMulticityOnD details);

  @NonNull
  public static ItemMulticityOndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_ond, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityOndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityOndBinding>inflateInternal(inflater, R.layout.item_multicity_ond, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulticityOndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_ond, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityOndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityOndBinding>inflateInternal(inflater, R.layout.item_multicity_ond, null, false, component);
  }

  public static ItemMulticityOndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMulticityOndBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMulticityOndBinding)bind(component, view, R.layout.item_multicity_ond);
  }

  @Nullable
  public RvModelMulticityOnD getDetails() {
    return details;
  }
}
