/*
 * Wraps the two required children of the activity_on_boarding layout in typed final fields. Either
 * inflate builds the tree and passes its root to bind. bind finds each child by id, casts the root
 * and calls the private constructor, so every instance refers to one tree in which both views
 * exist.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrerex.android.etihad.R;

/**
 * View binding of activity_on_boarding (OnBoardingActivity): the Compose toolbar and the nav host
 * of the sign-in / sign-up graph.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final FragmentContainerView onboardingNavHost;

  private ActivityOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeToolbar, @NonNull FragmentContainerView onboardingNavHost) {
    this.rootView = rootView;
    this.composeToolbar = composeToolbar;
    this.onboardingNavHost = onboardingNavHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent; the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing view.
    missingId: {
      id = R.id.composeToolbar;
      ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = R.id.onboarding_nav_host;
      FragmentContainerView onboardingNavHost = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNavHost == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((LinearLayout) rootView, composeToolbar, onboardingNavHost);
    }
    // getResourceName gives a package:type/entry name, so a missing onboarding_nav_host yields a
    // message ending in id/onboarding_nav_host.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
