package com.ixrerex.android.etihad.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no child ids, so only the root LinearLayout is reachable.
 */
public final class ItemExposeLenguageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemExposeLenguageMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
