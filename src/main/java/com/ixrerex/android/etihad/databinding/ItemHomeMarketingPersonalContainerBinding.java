package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Exposes the RecyclerView of the personal marketing container item. No bound model field is
 * declared here.
 */
public abstract class ItemHomeMarketingPersonalContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemHomeMarketingPersonalContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static ItemHomeMarketingPersonalContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_marketing_personal_container, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeMarketingPersonalContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMarketingPersonalContainerBinding>inflateInternal(inflater, R.layout.item_home_marketing_personal_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMarketingPersonalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_marketing_personal_container, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeMarketingPersonalContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMarketingPersonalContainerBinding>inflateInternal(inflater, R.layout.item_home_marketing_personal_container, null, false, component);
  }

  public static ItemHomeMarketingPersonalContainerBinding bind(@NonNull View view) {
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
  public static ItemHomeMarketingPersonalContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMarketingPersonalContainerBinding)bind(component, view, R.layout.item_home_marketing_personal_container);
  }
}
