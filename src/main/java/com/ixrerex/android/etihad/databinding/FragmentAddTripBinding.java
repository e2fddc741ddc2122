/*
 * Holds typed references to the seven required views of the fragment_add_trip layout plus its
 * FrameLayout root. Callers either inflate the layout, which then delegates to bind, or call bind
 * on an existing tree. bind checks the seven ids in a fixed order and builds the instance only
 * when all are found; otherwise it throws, naming the first absent one.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ey.resources.ui.FormTextField;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the add-trip sheet (fragment_add_trip): title, close button, description, the
 * booking reference and last name fields, the add button and a ComposeView for the snackbar.
 */
public final class FragmentAddTripBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root of another type throws ClassCastException there,
   * before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddTrip;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FormTextField etBookingReference;

  @NonNull
  public final FormTextField etLastName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddTripBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddTrip,
      @NonNull ComposeView composeView, @NonNull FormTextField etBookingReference,
      @NonNull FormTextField etLastName, @NonNull ImageView ivClose,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddTrip = btnAddTrip;
    this.composeView = composeView;
    this.etBookingReference = etBookingReference;
    this.etLastName = etLastName;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root's layout_ params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, and attaching by hand afterwards keeps
    // root pointing at it instead of at parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_add_trip, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if etLastName is
    // missing, btnAddTrip through etBookingReference are found, id is left at R.id.etLastName and
    // ivClose onward are never searched.
    missingId: {
      id = R.id.btnAddTrip;
      Button btnAddTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTrip == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.etBookingReference;
      FormTextField etBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (etBookingReference == null) {
        break missingId;
      }

      id = R.id.etLastName;
      FormTextField etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentAddTripBinding((FrameLayout) rootView, btnAddTrip, composeView,
          etBookingReference, etLastName, ivClose, tvDescription, tvTitle);
    }
    // Turns the stored int id into its resource name so the exception message is readable, for
    // example ending in id/etLastName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
