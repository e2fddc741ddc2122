package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root hosting one ComposeView. Both fields are final and set only by the
 * constructor.
 */
public final class FragmentAccountSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ComposeView composeView;

  public FragmentAccountSuccessBinding(
      @NonNull FrameLayout rootLayout,
      @NonNull ComposeView composeView
  ) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }

  /**
   * The FrameLayout is the outermost view, the one to attach or return.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
