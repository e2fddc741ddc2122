package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityClassOfService;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the class-of-service card. It holds the included input button binding and its
 * card.
 */
public abstract class ItemMulticityClassOfServiceBinding extends ViewDataBinding {
    @NonNull
    public final LayoutInputButtonBinding classOfServiceInput;
    @Bindable
    public RvModelMulticityClassOfService service;
    @NonNull
    public final MaterialCardView classOfServiceCard;

    /**
     * The Impl passes 2 for _localFieldCount, for the included button and the service model.
     */
    public ItemMulticityClassOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutInputButtonBinding classOfServiceInput, MaterialCardView classOfServiceCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classOfServiceInput = classOfServiceInput;
        this.classOfServiceCard = classOfServiceCard;
    }

    public abstract void setService(@Nullable RvModelMulticityClassOfService service);

  @NonNull
  public static ItemMulticityClassOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_class_of_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityClassOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityClassOfServiceBinding>inflateInternal(inflater, R.layout.item_multicity_class_of_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulticityClassOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_class_of_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityClassOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityClassOfServiceBinding>inflateInternal(inflater, R.layout.item_multicity_class_of_service, null, false, component);
  }

  public static ItemMulticityClassOfServiceBinding bind(@NonNull View view) {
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
  public static ItemMulticityClassOfServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMulticityClassOfServiceBinding)bind(component, view, R.layout.item_multicity_class_of_service);
  }

  @Nullable
  public RvModelMulticityClassOfService getService() {
    return service;
  }
}
