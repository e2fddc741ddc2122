/*
 * Gives typed access to thirteen required views of the fragment_settings_personal layout under a
 * ConstraintLayout root: five TextInputLayout and TextInputEditText pairs, a TextView, a
 * MaterialButton and a ComposeView. inflate builds the tree and hands it to bind. bind looks up
 * every id in field order, each layout before its edit text, and returns an instance only when all
 * thirteen exist; any absent id throws a NullPointerException carrying its resource name.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the personal details form: title, first and last name, date of birth and gender
 * fields, the contact-us note, the save button and a Compose host for the title picker.
 */
public final class FragmentSettingsPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TextInputLayout and its TextInputEditText are found separately by their own ids from the
   * root, so both ids must exist.
   */
  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText firstNameText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastNameText;

  @NonNull
  public final TextInputLayout dobLayout;

  /**
   * dobText and genderText are held as plain TextInputEditText fields; how values get into them is
   * up to the code holding the binding.
   */
  @NonNull
  public final TextInputEditText dobText;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final TextInputEditText genderText;

  @NonNull
  public final TextView txtContactUs;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Only located here; Compose content must be set by the holder of the binding.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Private and fed only by bind, after all thirteen lookups returned non-null.
   */
  private FragmentSettingsPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleText, @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText firstNameText, @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameText, @NonNull TextInputLayout dobLayout, @NonNull TextInputEditText dobText, @NonNull TextInputLayout genderLayout, @NonNull TextInputEditText genderText, @NonNull TextView txtContactUs, @NonNull MaterialButton saveButton, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.dobLayout = dobLayout;
    this.dobText = dobText;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.txtContactUs = txtContactUs;
    this.saveButton = saveButton;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree is detached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; the parent, if any, only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_settings_personal, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups run in field order, and the first null one breaks out. For example, if
    // dobText is missing, the seven before it succeed, id is left at R.id.dobText and the five
    // after it are never searched.
    missingId: {
      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextInputEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      TextInputEditText firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      TextInputEditText lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.dobLayout;
      TextInputLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.dobText;
      TextInputEditText dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextInputEditText genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      // txtContactUs is required like the form fields, so a layout without it fails here even if
      // every input exists.
      id = R.id.txtContactUs;
      TextView txtContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // composeView is searched last, so it is reached only when the twelve views before it were
      // all found.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException before
      // any instance exists.
      return new FragmentSettingsPersonalBinding((ConstraintLayout) rootView, titleLayout, titleText, firstNameLayout, firstNameText, lastNameLayout, lastNameText, dobLayout, dobText, genderLayout, genderText, txtContactUs, saveButton, composeView);
    }
    // For the dobText example, the message would end in id/dobText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
