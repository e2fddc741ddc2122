/*
 * Gives typed access to the language menu item's root LinearLayout without data binding. Both
 * inflate overloads inflate item_expose_lenguage_menu unattached and add it to the parent only
 * when asked. They then wrap the view through bind.
 */
package com.ixrerex.android.etihad.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static ItemExposeLenguageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExposeLenguageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, though passing the parent still lets the
    // parent's layout params be applied. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_expose_lenguage_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExposeLenguageMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new ItemExposeLenguageMenuBinding((LinearLayout) rootView);
  }
}
