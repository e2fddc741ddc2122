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
  public final RecyclerView recyclerView;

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
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    this.facebookButton = facebookButton;
    this.twitterButton = twitterButton;
  }
}
