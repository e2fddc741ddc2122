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
public final class FragmentBoardingPassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentBoardingPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  /**
   * The ConstraintLayout is the outermost view, the one to attach or return.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
