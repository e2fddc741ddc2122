package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the icon, label and card of a marketing widget and the RvModelProfileInfo bound to them.
 * setProfileInfo must store the model and request a rebind.
 */
public abstract class ItemHomeMarketingWidgetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialCardView card;

    @Bindable
    public RvModelProfileInfo mProfileInfo;

    public ItemHomeMarketingWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label, MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.card = card;
    }

    public abstract void setProfileInfo(@Nullable RvModelProfileInfo profileInfo);

  @NonNull
  public static ItemHomeMarketingWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_marketing_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeMarketingWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMarketingWidgetBinding>inflateInternal(inflater, R.layout.item_home_marketing_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMarketingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_marketing_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeMarketingWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMarketingWidgetBinding>inflateInternal(inflater, R.layout.item_home_marketing_widget, null, false, component);
  }

  public static ItemHomeMarketingWidgetBinding bind(@NonNull View view) {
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
  public static ItemHomeMarketingWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMarketingWidgetBinding)bind(component, view, R.layout.item_home_marketing_widget);
  }

  @Nullable
  public RvModelProfileInfo getProfileInfo() {
    return mProfileInfo;
  }
}
