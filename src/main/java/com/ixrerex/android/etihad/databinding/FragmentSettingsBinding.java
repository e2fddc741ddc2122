/*
 * Holds the RecyclerView and ComposeView of the fragment_settings layout together with its
 * LinearLayout root. inflate creates the tree and calls bind, which requires both views, list
 * first, and throws naming the first missing id.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * Binding of the settings screen: the sectioned settings list and a Compose footer.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held; this binding sets no adapter or layout manager, leaving that to the
   * code using it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView composeView;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root comes back even when a parent is given; the parent
    // is used only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If recyclerView is missing, id stays R.id.recyclerView and composeView is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, recyclerView, composeView);
    }
    // Converts the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
