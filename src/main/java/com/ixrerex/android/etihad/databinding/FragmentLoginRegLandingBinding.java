package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root hosting one ComposeView. Both fields are final and set only by the
 * constructor.
 */
public final class FragmentLoginRegLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView composeView;

  public FragmentLoginRegLandingBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView composeView
  ) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }

  /**
   * The ConstraintLayout is the outermost view, the one to attach or return.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
