/*
 * Wraps the root of the fragment_country_list_item layout as a ViewBinding with no child lookups,
 * held as a plain View so that any root type is accepted and no missing-view check can fail.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * View binding type for this list item. It declares no view fields; only its root is reachable.
 */
public final class FragmentCountryListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Private, so instances come only through bind or the inflate overloads that call it.
   */
  private FragmentCountryListItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView below attaches when attachToParent is true and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryListItemBinding bind(@NonNull View rootView) {
    // The single validation here: a null root gives a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCountryListItemBinding(rootView);
  }
}
