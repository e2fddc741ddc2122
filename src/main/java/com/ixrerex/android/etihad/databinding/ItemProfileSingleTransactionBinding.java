package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for one transaction row. Only the five text views are kept as fields. guestMiles,
 * imageView2 and tierMiles are passed in but not stored.
 */
public abstract class ItemProfileSingleTransactionBinding extends ViewDataBinding {
  public static final int profileTransactionVariableId = 16;

  @Bindable
  public RvModelTransaction mTransaction;

  public abstract void setTransaction(@Nullable RvModelTransaction transaction);

  @NonNull
  public final android.widget.TextView primaryView;

  @NonNull
  public final android.widget.TextView quaternaryView;

  @NonNull
  public final android.widget.TextView quinaryView;

  @NonNull
  public final android.widget.TextView secondaryView;

  @NonNull
  public final android.widget.TextView tertiaryView;

  /**
   * The argument order must match the subclass's super call: guestMiles, imageView2, the five text
   * views, then tierMiles.
   */
  public ItemProfileSingleTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout guestMiles,
      android.widget.ImageView imageView2, android.widget.TextView primaryView,
      android.widget.TextView quaternaryView, android.widget.TextView quinaryView,
      android.widget.TextView secondaryView, android.widget.TextView tertiaryView,
      androidx.constraintlayout.widget.ConstraintLayout tierMiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.quaternaryView = quaternaryView;
    this.quinaryView = quinaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @NonNull
  public static ItemProfileSingleTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_single_transaction, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileSingleTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileSingleTransactionBinding>inflateInternal(inflater, R.layout.item_profile_single_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileSingleTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_single_transaction, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileSingleTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileSingleTransactionBinding>inflateInternal(inflater, R.layout.item_profile_single_transaction, null, false, component);
  }

  public static ItemProfileSingleTransactionBinding bind(@NonNull View view) {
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
  public static ItemProfileSingleTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileSingleTransactionBinding)bind(component, view, R.layout.item_profile_single_transaction);
  }

  @Nullable
  public RvModelTransaction getTransaction() {
    return mTransaction;
  }
}
