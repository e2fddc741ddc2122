package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no child ids, so only the root CardView is reachable.
 */
public final class ItemFlightStatusDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemFlightStatusDateBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
