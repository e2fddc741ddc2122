/*
 * Binds the three FormTextField children of the fragment_enter_address layout to final fields
 * under a LinearLayout root. inflate delegates to bind, which resolves city, state and country in
 * that order and throws on the first one absent, so a returned instance always has all three.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ey.resources.ui.FormTextField;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the address form: city and state fields and a country field that opens a picker.
 */
public final class FragmentEnterAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormTextField formTextFieldEnterCity;

  @NonNull
  public final FormTextField formTextFieldEnterState;

  @NonNull
  public final FormTextField formTextFieldSelectCountry;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentEnterAddressBinding(@NonNull LinearLayout rootView, @NonNull FormTextField formTextFieldEnterCity, @NonNull FormTextField formTextFieldEnterState, @NonNull FormTextField formTextFieldSelectCountry) {
    this.rootView = rootView;
    this.formTextFieldEnterCity = formTextFieldEnterCity;
    this.formTextFieldEnterState = formTextFieldEnterState;
    this.formTextFieldSelectCountry = formTextFieldSelectCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached tree that the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the optional addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.fragment_enter_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // break missingId jumps past the return to the throw, with id still set to the view that
    // wasn't found.
    missingId: {
      id = R.id.formTextFieldEnterCity;
      FormTextField formTextFieldEnterCity = ViewBindings.findChildViewById(rootView, id);
      if (formTextFieldEnterCity == null) {
        break missingId;
      }

      id = R.id.formTextFieldEnterState;
      FormTextField formTextFieldEnterState = ViewBindings.findChildViewById(rootView, id);
      if (formTextFieldEnterState == null) {
        break missingId;
      }

      id = R.id.formTextFieldSelectCountry;
      FormTextField formTextFieldSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (formTextFieldSelectCountry == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentEnterAddressBinding((LinearLayout) rootView, formTextFieldEnterCity, formTextFieldEnterState, formTextFieldSelectCountry);
    }
    // For a missing country field the message would end in id/formTextFieldSelectCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
