/*
 * Exposes two ConstraintLayout rows and four TextViews of the fragment_regional_settings layout
 * under a LinearLayout root. inflate creates the tree and calls bind, which resolves the country
 * row with its label and value, then the language row with its pair. The binding is constructed
 * only if all six are present; otherwise bind throws, naming the first absent id.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the country and language settings: two tappable rows, each with a label and the
 * current value.
 */
public final class FragmentRegionalSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row container is bound separately from its label and value, and each of the three is found
   * directly from the root rather than through the row.
   */
  @NonNull
  public final ConstraintLayout inputCountry;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView countryValue;

  @NonNull
  public final ConstraintLayout inputLanguage;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final TextView languageValue;

  private FragmentRegionalSettingsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout inputCountry, @NonNull TextView countryLabel, @NonNull TextView countryValue, @NonNull ConstraintLayout inputLanguage, @NonNull TextView languageLabel, @NonNull TextView languageValue) {
    this.rootView = rootView;
    this.inputCountry = inputCountry;
    this.countryLabel = countryLabel;
    this.countryValue = countryValue;
    this.inputLanguage = inputLanguage;
    this.languageLabel = languageLabel;
    this.languageValue = languageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root; attaching, if asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_regional_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionalSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks with id still naming that view; for example, a missing
    // languageLabel leaves id at R.id.languageLabel after four successful searches.
    missingId: {
      id = R.id.inputCountry;
      ConstraintLayout inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.countryValue;
      TextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.inputLanguage;
      ConstraintLayout inputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.languageLabel;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new FragmentRegionalSettingsBinding((LinearLayout) rootView, inputCountry, countryLabel, countryValue, inputLanguage, languageLabel, languageValue);
    }
    // For the example above, the message would end in id/languageLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
