package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the ConstraintLayout root. No child views are exposed, so reach any children through
 * the root.
 */
public final class FragmentManageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentManageBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
