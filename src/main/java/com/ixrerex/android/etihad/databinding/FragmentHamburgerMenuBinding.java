package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.HamburgerMenuViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the hamburger menu views. Every view field is final and non-null and is fixed once the
 * constructor runs. Only mViewModel is replaced later.
 */
public abstract class FragmentHamburgerMenuBinding extends ViewDataBinding {
  @Bindable
  public HamburgerMenuViewModel mViewModel;

  @NonNull
  public final ImageView hamburgerMenuBackgroundImageView;

  @NonNull
  public final ImageView hamburgerMenuPreviewImageView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final ImageView twitterButton;

  public FragmentHamburgerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hamburgerMenuBackgroundImageView, ImageView hamburgerMenuPreviewImageView,
      ImageView closeButton, MaterialButton logoutButton, RecyclerView recyclerView,
      LinearLayout socialLayout, ItemToolbarBinding toolbarBinding, ImageView facebookButton,
      ImageView twitterButton) {
    // The super call has to come before any final field is assigned. _localFieldCount tells the
    // parent how many observed slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.hamburgerMenuBackgroundImageView = hamburgerMenuBackgroundImageView;
    this.hamburgerMenuPreviewImageView = hamburgerMenuPreviewImageView;
    this.closeButton = closeButton;
    this.logoutButton = logoutButton;
    this.menuList = recyclerView;
    this.toolbarBinding = toolbarBinding;
    this.facebookButton = facebookButton;
    this.twitterButton = twitterButton;
  }

  @NonNull
  public static FragmentHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_hamburger_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHamburgerMenuBinding>inflateInternal(inflater, R.layout.fragment_hamburger_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_hamburger_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHamburgerMenuBinding>inflateInternal(inflater, R.layout.fragment_hamburger_menu, null, false, component);
  }

  public static FragmentHamburgerMenuBinding bind(@NonNull View view) {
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
  public static FragmentHamburgerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHamburgerMenuBinding)bind(component, view, R.layout.fragment_hamburger_menu);
  }

  @Nullable
  public HamburgerMenuViewModel getViewModel() {
    return mViewModel;
  }
}
