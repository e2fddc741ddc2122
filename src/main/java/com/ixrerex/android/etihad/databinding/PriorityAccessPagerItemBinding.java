/*
 * Binds the priority access pager item layout by checking for five child views and keeping typed
 * references to the root, title, body text and icon. Inflation always goes through bind, which
 * throws an exception naming the first missing id.
 */
package com.ixrerex.android.etihad.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrerex.android.etihad.R;

/**
 * Keeps the root layout and the page's title, body text and icon; the inner layout and the flow
 * passed in are not stored.
 */
public final class PriorityAccessPagerItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView icon;

    /**
     * Maps layout ids to the public fields: paTitle becomes title, pagerSubtitle becomes body and
     * pagerImg becomes icon. This layout has no pagerTitle lookup.
     */
    public PriorityAccessPagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView paTitle, @NonNull ConstraintLayout parent, @NonNull Flow labelsFlow, @NonNull ImageView pagerImg, @NonNull TextView pagerSubtitle) {
        this.rootView = rootView;
        this.title = paTitle;
        this.body = pagerSubtitle;
        this.icon = pagerImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static PriorityAccessPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityAccessPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the item root. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.priority_access_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityAccessPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order paTitle, parent, labelsFlow, pagerImg, pagerSubtitle. id is updated
    // before each lookup, so the first null breaks out with that id still set. parent and
    // labelsFlow are required here even though the constructor drops them.
    missingId: {
      id = R.id.paTitle;
      TextView paTitle = ViewBindings.findChildViewById(rootView, id);
      if (paTitle == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.labelsFlow;
      Flow labelsFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelsFlow == null) {
        break missingId;
      }

      id = R.id.pagerImg;
      ImageView pagerImg = ViewBindings.findChildViewById(rootView, id);
      if (pagerImg == null) {
        break missingId;
      }

      id = R.id.pagerSubtitle;
      TextView pagerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerSubtitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new PriorityAccessPagerItemBinding((ConstraintLayout) rootView, paTitle, parent, labelsFlow, pagerImg, pagerSubtitle);
    }
    // Converts the numeric id to its resource name for the message, so a layout missing only
    // pagerImg reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
