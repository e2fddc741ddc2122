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
}
