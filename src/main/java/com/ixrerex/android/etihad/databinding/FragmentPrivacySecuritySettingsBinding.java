/*
 * Exposes six required children of the fragment_privacy_security_settings layout, five TextViews
 * and one ComposeView, under a LinearLayout root. Both inflate overloads end in bind, which
 * searches the ids in the order the fields are declared. bind stops at the first id absent and
 * throws with its resource name; otherwise it passes every view to the private constructor.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the privacy and security settings: the calendar sync row with its Compose toggle and
 * the legal document links.
 */
public final class FragmentPrivacySecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncToCalendarTitle;

  @NonNull
  public final TextView automaticallyLabelTextview;

  /**
   * This binding only finds it; any Compose content has to be set by whoever holds the binding.
   */
  @NonNull
  public final ComposeView viewCalendarToggle;

  @NonNull
  public final TextView legalDocuments;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsAndCondition;

  private FragmentPrivacySecuritySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView syncToCalendarTitle, @NonNull TextView automaticallyLabelTextview, @NonNull ComposeView viewCalendarToggle, @NonNull TextView legalDocuments, @NonNull TextView privacyPolicy, @NonNull TextView termsAndCondition) {
    this.rootView = rootView;
    this.syncToCalendarTitle = syncToCalendarTitle;
    this.automaticallyLabelTextview = automaticallyLabelTextview;
    this.viewCalendarToggle = viewCalendarToggle;
    this.legalDocuments = legalDocuments;
    this.privacyPolicy = privacyPolicy;
    this.termsAndCondition = termsAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, yielding a root not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's root; true would return the parent, which bind
    // isn't meant to receive.
    View root = inflater.inflate(R.layout.fragment_privacy_security_settings, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySecuritySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in declaration order. For example, if legalDocuments is missing, the first
    // three succeed and privacyPolicy and termsAndCondition are never looked up.
    missingId: {
      id = R.id.syncToCalendarTitle;
      TextView syncToCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncToCalendarTitle == null) {
        break missingId;
      }

      id = R.id.automaticallyLabelTextview;
      TextView automaticallyLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (automaticallyLabelTextview == null) {
        break missingId;
      }

      id = R.id.viewCalendarToggle;
      ComposeView viewCalendarToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarToggle == null) {
        break missingId;
      }

      id = R.id.legalDocuments;
      TextView legalDocuments = ViewBindings.findChildViewById(rootView, id);
      if (legalDocuments == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      TextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type ends in ClassCastException.
      return new FragmentPrivacySecuritySettingsBinding((LinearLayout) rootView, syncToCalendarTitle, automaticallyLabelTextview, viewCalendarToggle, legalDocuments, privacyPolicy, termsAndCondition);
    }
    // Builds the message from the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
