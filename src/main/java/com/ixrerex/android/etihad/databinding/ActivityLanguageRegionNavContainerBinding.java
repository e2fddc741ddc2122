package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root plus the toolbar. The toolbar is a ToolbarCommonBinding rather
 * than a View.
 */
public final class ActivityLanguageRegionNavContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  /**
   * Its views are reached through that nested binding's own fields.
   */
  public ActivityLanguageRegionNavContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
