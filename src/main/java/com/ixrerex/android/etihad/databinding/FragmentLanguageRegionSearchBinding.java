/*
 * Gives typed access to the fragment_language_region_search layout: a ConstraintLayout root with a
 * search icon, an auto-complete search input, a heading, a subtitle, a list title and a
 * RecyclerView. Two more ids, barrier and inputContainer, must exist but are not kept. The
 * single-argument inflate checks every id itself, while the parent-taking inflate defers to bind;
 * each throws a NullPointerException naming the first missing id, but the two check in different
 * orders.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.ixrerex.android.etihad.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentLanguageRegionSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from the view with id ivSearchIcon.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Taken from the view with id recyclerViewLanguageRegionSearch.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Taken from the view with id recyclerTitle.
   */
  @NonNull
  public final TextView title;

  /**
   * Taken from the view with id searchEditText.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView searchInput;

  /**
   * Taken from the view with id tvHeading.
   */
  @NonNull
  public final MaterialTextView heading;

  /**
   * Taken from the view with id tvSubtitle.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Stores the views as given without checking them; the static factories are what enforce that
   * each one exists.
   */
  public FragmentLanguageRegionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull AppCompatAutoCompleteTextView searchInput,
      @NonNull MaterialTextView heading, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.title = title;
    this.searchInput = searchInput;
    this.heading = heading;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageRegionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so nothing is attached and the root gets no container layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_language_region_search, null, false);
    // Found only to prove it exists; the Barrier object is not kept.
    Barrier barrier = ViewBindings.findChildViewById(root, R.id.barrier);
    if (barrier == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.barrier));
    }
    // The cast comes after the barrier check and before the rest, so a non-ConstraintLayout root
    // throws ClassCastException even when later ids are also missing.
    ConstraintLayout rootCl = (ConstraintLayout) root;
    // Checked before inputContainer here, whereas bind checks inputContainer first: with both
    // missing, this path reports ivSearchIcon and bind reports inputContainer.
    AppCompatImageView icon = ViewBindings.findChildViewById(root, R.id.ivSearchIcon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivSearchIcon));
    }
    // Checked for existence only and not stored in the binding.
    LinearLayout inputContainer = ViewBindings.findChildViewById(root, R.id.inputContainer);
    if (inputContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.inputContainer));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerViewLanguageRegionSearch);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.recyclerViewLanguageRegionSearch));
    }
    TextView title = ViewBindings.findChildViewById(root, R.id.recyclerTitle);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.recyclerTitle));
    }
    AppCompatAutoCompleteTextView searchInput = ViewBindings.findChildViewById(root, R.id.searchEditText);
    if (searchInput == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.searchEditText));
    }
    MaterialTextView heading = ViewBindings.findChildViewById(root, R.id.tvHeading);
    if (heading == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvHeading));
    }
    AppCompatTextView subtitle = ViewBindings.findChildViewById(root, R.id.tvSubtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSubtitle));
    }
    // Argument order must match the constructor: root, icon, list, title, input, heading,
    // subtitle.
    return new FragmentLanguageRegionSearchBinding(rootCl, icon, recyclerView, title, searchInput, heading, subtitle);
  }

  @NonNull
  public static FragmentLanguageRegionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_language_region_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageRegionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the message names the
    // first view missing in this order.
    missingId: {
      // Looked up only to require that they exist in the layout, as inflate does; not kept.
      id = R.id.barrier;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerViewLanguageRegionSearch;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatAutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      MaterialTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only here, after every id has been found, unlike the single-argument
      // inflate, which casts early.
      return new FragmentLanguageRegionSearchBinding((ConstraintLayout) rootView, icon, recyclerView, title, searchInput, heading, subtitle);
    }
    // id is the view that broke out of the block, for example R.id.tvHeading when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
