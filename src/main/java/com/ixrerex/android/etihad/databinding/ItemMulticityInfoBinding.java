package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for an info row. It has primary and secondary text views bound from
 * RvModelMulticityInfo.
 */
public abstract class ItemMulticityInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @Bindable
    public RvModelMulticityInfo info;

    /**
     * The Impl passes slots 2 and 1, in that order, for primaryText and secondaryText.
     */
    public ItemMulticityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setInfo(@Nullable RvModelMulticityInfo info);

  @NonNull
  public static ItemMulticityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityInfoBinding>inflateInternal(inflater, R.layout.item_multicity_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulticityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityInfoBinding>inflateInternal(inflater, R.layout.item_multicity_info, null, false, component);
  }

  public static ItemMulticityInfoBinding bind(@NonNull View view) {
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
  public static ItemMulticityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMulticityInfoBinding)bind(component, view, R.layout.item_multicity_info);
  }

  @Nullable
  public RvModelMulticityInfo getInfo() {
    return info;
  }
}
