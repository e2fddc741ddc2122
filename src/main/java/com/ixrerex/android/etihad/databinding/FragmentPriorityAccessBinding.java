package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixrerex.android.etihad.presentation.screens.priorityaccess.PriorityAccessViewModel;
import com.rd.PageIndicatorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * View holder for the priority access screen, holding the included toolbar binding and the pager.
 */
public abstract class FragmentPriorityAccessBinding extends ViewDataBinding {

    @NonNull
    public final ItemToolbarBinding toolbar;

    @NonNull
    public final ViewPager pager;

    /**
     * Starts null; nothing in this class sets it.
     */
    @Bindable
    public PriorityAccessViewModel mViewModel;

    public FragmentPriorityAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView indicator,
            ItemToolbarBinding toolbar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.pager = pager;
    }

  @NonNull
  public static FragmentPriorityAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_priority_access, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPriorityAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPriorityAccessBinding>inflateInternal(inflater, R.layout.fragment_priority_access, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriorityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_priority_access, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPriorityAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPriorityAccessBinding>inflateInternal(inflater, R.layout.fragment_priority_access, null, false, component);
  }

  public static FragmentPriorityAccessBinding bind(@NonNull View view) {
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
  public static FragmentPriorityAccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPriorityAccessBinding)bind(component, view, R.layout.fragment_priority_access);
  }

  @Nullable
  public PriorityAccessViewModel getViewModel() {
    return mViewModel;
  }
}
