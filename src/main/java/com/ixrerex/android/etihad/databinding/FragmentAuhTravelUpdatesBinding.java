/*
 * Abstract data binding for the travel updates layout. It holds typed references to eight text
 * views, nine nested bindings of the included content item and an included toolbar binding, plus
 * the bindable view model field. The static inflate and bind methods name the layout resource and
 * leave construction to ViewDataBinding. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.auhTravelUpdates.AuhTravelUpdatesViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentAuhTravelUpdatesBinding extends ViewDataBinding {
  /**
   * This class never assigns the field, so it stays null until code elsewhere sets it;
   * getViewModel returns it as is.
   */
  @Bindable
  public AuhTravelUpdatesViewModel mViewModel;

  @NonNull
  public final TextView textView1;

  /**
   * Each content item is an included layout with its own binding, so its views are reached through
   * that binding rather than directly.
   */
  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent3;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent4;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent5;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent6;

  @NonNull
  public final TextView textView5;

  /**
   * The toolbar also comes from an included layout and has its own binding.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent7;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent8;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ItemAuhTravelUpdatesContentBinding itemContent9;

  /**
   * flow2 is accepted but never stored, so the Flow has no field here. Every other view argument
   * is kept in the field of the same name.
   */
  public FragmentAuhTravelUpdatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView1, ItemAuhTravelUpdatesContentBinding itemContent1,
      TextView textView2, ItemAuhTravelUpdatesContentBinding itemContent2, TextView textView3,
      Flow flow2, ItemAuhTravelUpdatesContentBinding itemContent3,
      ItemAuhTravelUpdatesContentBinding itemContent4, TextView textView4,
      ItemAuhTravelUpdatesContentBinding itemContent5,
      ItemAuhTravelUpdatesContentBinding itemContent6, TextView textView5, ItemToolbarBinding toolbar,
      TextView textView6, ItemAuhTravelUpdatesContentBinding itemContent7, TextView textView7,
      ItemAuhTravelUpdatesContentBinding itemContent8, TextView textView8,
      ItemAuhTravelUpdatesContentBinding itemContent9) {
    // The parent records the component, the root view and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.itemContent1 = itemContent1;
    this.textView2 = textView2;
    this.itemContent2 = itemContent2;
    this.textView3 = textView3;
    this.itemContent3 = itemContent3;
    this.itemContent4 = itemContent4;
    this.textView4 = textView4;
    this.itemContent5 = itemContent5;
    this.itemContent6 = itemContent6;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.textView6 = textView6;
    this.itemContent7 = itemContent7;
    this.textView7 = textView7;
    this.itemContent8 = itemContent8;
    this.textView8 = textView8;
    this.itemContent9 = itemContent9;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auh_travel_updates, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns its binding typed as this class.
    return ViewDataBinding.<FragmentAuhTravelUpdatesBinding>inflateInternal(inflater, R.layout.fragment_auh_travel_updates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auh_travel_updates, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflater does not apply layout parameters from the layout's root
    // element.
    return ViewDataBinding.<FragmentAuhTravelUpdatesBinding>inflateInternal(inflater, R.layout.fragment_auh_travel_updates, null, false, component);
  }

  public static FragmentAuhTravelUpdatesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAuhTravelUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (FragmentAuhTravelUpdatesBinding)bind(component, view, R.layout.fragment_auh_travel_updates);
  }

  @Nullable
  public AuhTravelUpdatesViewModel getViewModel() {
    // Null while no view model has been set.
    return mViewModel;
  }
}
