package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.profile.ProfileViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Binding type of the profile layout: the included toolbar, a welcome text, the sign-in and
 * register buttons, the logged-in content layout and the profile list. The main version declares
 * no class of this name with views of its own, so this is the data-binding shape that
 * FragmentProfileBindingImpl fills.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  protected ProfileViewModel viewModel;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton registerButton, RecyclerView recyclerView, MaterialButton signInButton,
      ConstraintLayout contentLayout, TextView welcomeText, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.rv = recyclerView;
    this.signInButton = signInButton;
    this.contentLayout = contentLayout;
    this.welcomeText = welcomeText;
    this.toolbar = toolbar;
  }

  @Nullable
  public ProfileViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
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
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
