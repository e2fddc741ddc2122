package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root FrameLayout hosts a ComposeView for Compose content.
 */
public final class LayoutFragmentRateUsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public LayoutFragmentRateUsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
