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
 * the Compose bottom navigation bar and a Compose snackbar host.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Compose bottom navigation bar, shown only on the top-level destinations.
   */
  @NonNull
  public final ComposeView composeBottomNavigation;

  /**
   * Compose host of the snackbar.
   */
  @NonNull
  public final ComposeView composeSnackbar;

  /**
   * Navigation host of the home graph.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  /**
   * View toolbar, hidden once a Compose toolbar is configured.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Compose toolbar, hidden until configured.
   */
  @NonNull
  public final ComposeView composeToolbar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeBottomNavigation, @NonNull ComposeView composeSnackbar, @NonNull FragmentContainerView navHostFragmentContainer, @NonNull Toolbar toolbar, @NonNull ComposeView composeToolbar) {
    this.rootView = rootView;
    this.composeBottomNavigation = composeBottomNavigation;
    this.composeSnackbar = composeSnackbar;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.toolbar = toolbar;
    this.composeToolbar = composeToolbar;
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
      ComposeView composeBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (composeBottomNavigation == null) {
        break missingId;
      }

      id = R.id.composeSnackbar;
      ComposeView composeSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (composeSnackbar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.composeToolbar;
      ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, composeBottomNavigation, composeSnackbar, navHostFragmentContainer, toolbar, composeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
