/*
 * Gives typed access to the two text views of the fragment_language_selection_list layout under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which finds both views by id,
 * title first, and returns an instance only when both exist.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * Binding of one row of the language list: the language name and its native name.
 */
public final class FragmentLanguageSelectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  private FragmentLanguageSelectionListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the layout root itself, while a given parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_language_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id set to that view; for example, a missing subtitle
    // leaves id at R.id.subtitleTextView.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView isn't a ConstraintLayout.
      return new FragmentLanguageSelectionListBinding((ConstraintLayout) rootView, titleTextView, subtitleTextView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
