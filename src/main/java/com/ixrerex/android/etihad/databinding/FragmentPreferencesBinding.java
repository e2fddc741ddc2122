package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.preferences.PreferencesViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the list and the included toolbar binding. The no-internet layout binding is declared only
 * on FragmentPreferencesBindingImpl.
 */
public abstract class FragmentPreferencesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ItemToolbarBinding toolbar;

    /**
     * Starts null and is set only when setVariable receives id 17.
     */
    @Bindable
    public PreferencesViewModel mViewModel;

    public FragmentPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
            ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_preferences, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_preferences, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, null, false, component);
  }

  public static FragmentPreferencesBinding bind(@NonNull View view) {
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
  public static FragmentPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPreferencesBinding)bind(component, view, R.layout.fragment_preferences);
  }

  @Nullable
  public PreferencesViewModel getViewModel() {
    return mViewModel;
  }
}
