/*
 * Binds section_header_layout. The root must be a ConstraintLayout containing a MaterialTextView
 * with ID headerText, which bind looks up and keeps alongside the root. Both inflate overloads
 * create the view tree and delegate to bind, so a missing headerText raises a NullPointerException
 * naming its resource.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.ixrerex.android.etihad.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class SectionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView headerText;

  public SectionHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new SectionHeaderLayoutBinding(constraintLayout, headerText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, in the
    // form package:id/headerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
