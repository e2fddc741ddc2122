/*
 * Binds the fragment_language_region_selection layout: two text views, a button and two child rows
 * that are themselves wrapped in WelcomeScreenSelectionViewBinding. inflate delegates to bind,
 * which checks five ids in order and binds each row view to its own nested binding as soon as it
 * is found. It builds the instance only after all five are found; the first missing id ends the
 * search with a NullPointerException.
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
import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the welcome screen: title, subtitle, the country and language selection rows and the
 * continue button.
 */
public final class FragmentLanguageRegionSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the nested binding built from the countrySelection view rather than the raw view.
   */
  @NonNull
  public final WelcomeScreenSelectionViewBinding countrySelection;

  @NonNull
  public final WelcomeScreenSelectionViewBinding languageSelection;

  @NonNull
  public final MaterialButton continueButton;

  private FragmentLanguageRegionSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull WelcomeScreenSelectionViewBinding countrySelection, @NonNull WelcomeScreenSelectionViewBinding languageSelection, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countrySelection = countrySelection;
    this.languageSelection = languageSelection;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageRegionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageRegionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root because attachToRoot is false, even when a parent
    // is given.
    View root = inflater.inflate(R.layout.fragment_language_region_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageRegionSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.countrySelection;
      // Found as a plain View and handed to WelcomeScreenSelectionViewBinding.bind; any exception
      // that bind throws propagates out of this method rather than reaching the throw below.
      View countrySelection = ViewBindings.findChildViewById(rootView, id);
      if (countrySelection == null) {
        break missingId;
      }
      WelcomeScreenSelectionViewBinding binding_countrySelection = WelcomeScreenSelectionViewBinding.bind(countrySelection);

      // id is reassigned only after the country row is bound, so a missing language row still
      // reports its own id.
      id = R.id.languageSelection;
      View languageSelection = ViewBindings.findChildViewById(rootView, id);
      if (languageSelection == null) {
        break missingId;
      }
      WelcomeScreenSelectionViewBinding binding_languageSelection = WelcomeScreenSelectionViewBinding.bind(languageSelection);

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the two nested bindings are passed in
      // place of their views.
      return new FragmentLanguageRegionSelectionBinding((ConstraintLayout) rootView, titleText, subtitleText, binding_countrySelection, binding_languageSelection, continueButton);
    }
    // For example, a missing continueButton gives a message ending in id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
