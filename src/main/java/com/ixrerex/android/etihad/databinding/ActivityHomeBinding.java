package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the home activity: a view toolbar or a Compose toolbar on top, the navigation host,
 * the Compose bottom navigation bar and a Compose snackbar host. The fields carry the short names
 * its callers use.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Compose bottom navigation bar, shown only on the top-level destinations.
   */
  @NonNull
  public final ComposeView b;

  /**
   * Compose host of the snackbar.
   */
  @NonNull
  public final ComposeView c;

  /**
   * Navigation host of the home graph.
   */
  @NonNull
  public final FragmentContainerView d;

  /**
   * View toolbar, hidden once a Compose toolbar is configured.
   */
  @NonNull
  public final Toolbar e;

  /**
   * Compose toolbar, hidden until configured.
   */
  @NonNull
  public final ComposeView f;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView b, @NonNull ComposeView c, @NonNull FragmentContainerView d, @NonNull Toolbar e, @NonNull ComposeView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.composeBottomNavigation;
      ComposeView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.composeSnackbar;
      ComposeView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FragmentContainerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.composeToolbar;
      ComposeView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, b, c, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
