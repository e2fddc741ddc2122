/*
 * Holds the root view of a divider item that has no bound data. inflate and bind only wrap that
 * view.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

public final class ItemMulticityDividerBinding implements ViewBinding {

    private final View rootView;

    private ItemMulticityDividerBinding(View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ItemMulticityDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMulticityDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout itself. It is
    // added to parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_multicity_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMulticityDividerBinding bind(@NonNull View rootView) {
    // A null view is rejected explicitly, with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMulticityDividerBinding(rootView);
  }
}
