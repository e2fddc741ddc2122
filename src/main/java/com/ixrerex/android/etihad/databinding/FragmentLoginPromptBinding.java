package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.loginprompt.LoginPromptViewModel;
import com.rd.PageIndicatorView;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the views of the login prompt layout. The subclass fills these fields and binds the three
 * view model texts into the buttons and the title.
 */
public abstract class FragmentLoginPromptBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AutoScrollViewPager viewPagerSlider;

  @Bindable
  public LoginPromptViewModel mViewModel;

  /**
   * pageIndicatorView is accepted but not kept in a field, so it can be reached only through the
   * root view.
   */
  public FragmentLoginPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, PageIndicatorView pageIndicatorView, MaterialButton secondButton,
      TextView titleText, AutoScrollViewPager viewPagerSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.viewPagerSlider = viewPagerSlider;
  }

  public abstract void setViewModel(@Nullable LoginPromptViewModel viewModel);

  @NonNull
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_prompt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPromptBinding>inflateInternal(inflater, R.layout.fragment_login_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_prompt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPromptBinding>inflateInternal(inflater, R.layout.fragment_login_prompt, null, false, component);
  }

  public static FragmentLoginPromptBinding bind(@NonNull View view) {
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
  public static FragmentLoginPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginPromptBinding)bind(component, view, R.layout.fragment_login_prompt);
  }

  @Nullable
  public LoginPromptViewModel getViewModel() {
    return mViewModel;
  }
}
