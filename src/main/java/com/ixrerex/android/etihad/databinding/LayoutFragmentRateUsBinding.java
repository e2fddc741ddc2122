/*
 * Binds the layout_fragment_rate_us layout, whose FrameLayout root holds a ComposeView. The
 * ComposeView is the only child looked up. inflate creates the tree, optionally attaches it to the
 * given parent, and calls bind, which finds composeView by ID and wraps both views. If composeView
 * is absent, a NullPointerException names the missing resource.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

public final class LayoutFragmentRateUsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public LayoutFragmentRateUsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, so bind
    // always receives this layout's FrameLayout. Attaching, when requested, happens afterwards.
    View root = inflater.inflate(R.layout.layout_fragment_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentRateUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block is the single failure path, and it is reached with id set
    // to the ID that was not found.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new LayoutFragmentRateUsBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
