/*
 * Gives typed access to the fragment_common_compose_layout layout: a FrameLayout root and its
 * composeView child. The single-argument inflate does its own lookup instead of calling bind,
 * while the parent-taking inflate defers to bind; both require composeView and cast the root to
 * FrameLayout.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrerex.android.etihad.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentCommonComposeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentCommonComposeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no container layout parameters and is never
    // attached.
    View root = inflater.inflate(R.layout.fragment_common_compose_layout, null, false);
    ComposeView compose = ViewBindings.findChildViewById(root, R.id.composeView);
    // Same check and message text as bind, built with + instead of concat; a missing composeView
    // ends here before any cast.
    if (compose == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.composeView));
    }
    // The root must be a FrameLayout, otherwise ClassCastException.
    return new FragmentCommonComposeLayoutBinding((FrameLayout) root, compose);
  }

  @NonNull
  public static FragmentCommonComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; addView below attaches, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonComposeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id, which becomes the
    // resource name in the exception.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentCommonComposeLayoutBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
