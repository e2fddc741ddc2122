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
public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentNotificationsSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  /**
   * The FrameLayout is the outermost view, the one to attach or return.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
