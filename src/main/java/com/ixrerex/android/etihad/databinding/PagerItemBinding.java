/*
 * Binds the pager item layout by looking up its required child views and keeping typed references
 * to the root, image, title and subtitle. Both inflate overloads end in bind, which throws an
 * exception naming the first id it cannot find.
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
 * Keeps the root layout and the page's image, title and subtitle; the inner layout and the flow
 * given to the constructor are not stored.
 */
public final class PagerItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Arguments come in the order bind finds them, with the subtitle before the title, so
     * positional callers must keep that order.
     */
    public PagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout parent, @NonNull Flow labelsFlow, @NonNull ImageView pagerImg, @NonNull TextView pagerSubtitle, @NonNull TextView pagerTitle) {
        this.rootView = rootView;
        this.image = pagerImg;
        this.title = pagerTitle;
        this.subtitle = pagerSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the item root itself. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in a fixed order: parent, labelsFlow, pagerImg, pagerSubtitle, pagerTitle.
    // Each id is stored in id before its lookup, so a break leaves the missing one there for the
    // message below. The parent layout and the flow must exist even though the binding does not
    // keep them.
    missingId: {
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

      id = R.id.pagerTitle;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view's root is a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new PagerItemBinding((ConstraintLayout) rootView, parent, labelsFlow, pagerImg, pagerSubtitle, pagerTitle);
    }
    // Turns the numeric id into its full resource name so the exception names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
