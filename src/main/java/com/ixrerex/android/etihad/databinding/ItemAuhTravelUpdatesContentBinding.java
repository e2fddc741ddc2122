package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.data.ViewLessClickListener;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class ItemAuhTravelUpdatesContentBinding extends ViewDataBinding {

   @Bindable
   public ViewLessClickListener mClickListener;

   @Bindable
   public String mText;

   @NonNull
   public final MaterialCardView cardView;

   @NonNull
   public final TextView textView;

   /**
    * navigateOutView is accepted but not stored. Only the card and the text view are kept.
    */
   public ItemAuhTravelUpdatesContentBinding(Object _bindingComponent, View _root,
         int _localFieldCount, MaterialCardView cardView, ImageView navigateOutView,
         TextView textView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardView = cardView;
      this.textView = textView;
   }

   /**
    * Null is accepted. With no listener, taps on the card do nothing in
    * ItemAuhTravelUpdatesContentBindingImpl.
    */
   public abstract void setClickListener(@Nullable ViewLessClickListener clickListener);

   public abstract void setText(@Nullable String text);

  @NonNull
  public static ItemAuhTravelUpdatesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_auh_travel_updates_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuhTravelUpdatesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuhTravelUpdatesContentBinding>inflateInternal(inflater, R.layout.item_auh_travel_updates_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuhTravelUpdatesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_auh_travel_updates_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuhTravelUpdatesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAuhTravelUpdatesContentBinding>inflateInternal(inflater, R.layout.item_auh_travel_updates_content, null, false, component);
  }

  public static ItemAuhTravelUpdatesContentBinding bind(@NonNull View view) {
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
  public static ItemAuhTravelUpdatesContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuhTravelUpdatesContentBinding)bind(component, view, R.layout.item_auh_travel_updates_content);
  }

  @Nullable
  public ViewLessClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public String getText() {
    return mText;
  }
}
