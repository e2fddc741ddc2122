package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.newbooking.search.RvModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the code and name text views of one airport row. Both are final and set once in the
 * constructor; model and text reach the layout only through the abstract setters.
 */
public abstract class ItemAirportSearchBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Bindable
   public RvModel mModel;

   @Bindable
   public String mText;

   @NonNull
   public final TextView codeView;

   @NonNull
   public final TextView nameView;

   public ItemAirportSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView codeView, TextView nameView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.codeView = codeView;
      this.nameView = nameView;
   }

   /**
    * Either setter accepts null.
    */
   public abstract void setModel(@Nullable RvModel model);

   public abstract void setText(@Nullable String text);

  @NonNull
  public static ItemAirportSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_airport_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAirportSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAirportSearchBinding>inflateInternal(inflater, R.layout.item_airport_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAirportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_airport_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAirportSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAirportSearchBinding>inflateInternal(inflater, R.layout.item_airport_search, null, false, component);
  }

  public static ItemAirportSearchBinding bind(@NonNull View view) {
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
  public static ItemAirportSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAirportSearchBinding)bind(component, view, R.layout.item_airport_search);
  }

  @Nullable
  public RvModel getModel() {
    return mModel;
  }

  @Nullable
  public String getText() {
    return mText;
  }
}
