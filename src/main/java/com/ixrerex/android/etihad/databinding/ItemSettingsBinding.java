/*
 * Binds the item_settings layout. inflate builds the views unattached, optionally adds the root to
 * the parent, and passes it to bind. bind requires an icon child and a titleText child and wraps
 * them together with the root. A missing child aborts with a NullPointerException carrying that
 * child's resource name.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * Binding for a settings row, holding the root layout, its icon and its title text.
 */
public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order icon, then titleText, and id always holds the ID just searched. The
    // error therefore reports the first absent view; if both are missing, it names icon.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemSettingsBinding((ConstraintLayout) rootView, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
