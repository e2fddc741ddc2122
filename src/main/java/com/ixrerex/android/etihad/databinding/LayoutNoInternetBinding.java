package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the title and subtitle views and the strings that the implementation writes into them when
 * it rebinds.
 */
public abstract class LayoutNoInternetBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Both strings may be null, and the setters accept null.
     */
    @Bindable
    public String title;

    @Bindable
    public String subtitle;

    public LayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView noInternetImage, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String noInternetTitle);

    public abstract void setSubtitle(@Nullable String noInternetSubtitle);

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_no_internet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, R.layout.layout_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_no_internet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, R.layout.layout_no_internet, null, false, component);
  }

  public static LayoutNoInternetBinding bind(@NonNull View view) {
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
  public static LayoutNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoInternetBinding)bind(component, view, R.layout.layout_no_internet);
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }
}
