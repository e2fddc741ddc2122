package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.languagePicker.LanguagePickerViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Language list screen. The recycler and the included toolbar are fixed at construction, while
 * mViewModel is assigned later through setVariable.
 */
public abstract class FragmentLanguagePickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  @Bindable
  public LanguagePickerViewModel mViewModel;

  public FragmentLanguagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageList = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_language_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguagePickerBinding>inflateInternal(inflater, R.layout.fragment_language_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_language_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguagePickerBinding>inflateInternal(inflater, R.layout.fragment_language_picker, null, false, component);
  }

  public static FragmentLanguagePickerBinding bind(@NonNull View view) {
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
  public static FragmentLanguagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLanguagePickerBinding)bind(component, view, R.layout.fragment_language_picker);
  }

  @Nullable
  public LanguagePickerViewModel getViewModel() {
    return mViewModel;
  }
}
