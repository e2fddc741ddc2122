/*
 * Binds welcome_screen_selection_view. bind requires an imageView child and a field child under a
 * ConstraintLayout root, but keeps only the root and the FormTextField. inflate creates the tree,
 * attaches it when asked, and calls bind. bind reports the first absent ID through a
 * NullPointerException.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.resources.ui.FormTextField;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrerex.android.etihad.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class WelcomeScreenSelectionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormTextField field;

  public WelcomeScreenSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormTextField field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScreenSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Only checked for presence, not kept in the binding
      id = R.id.imageView;
      // If imageView is missing, binding stops here and the error names imageView, even when field
      // is also absent.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.field;
      FormTextField field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      return new WelcomeScreenSelectionViewBinding(constraintLayout, field);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WelcomeScreenSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeScreenSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets its root. If attachToParent is true with
    // a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.welcome_screen_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
