package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for the transactions list item. It exposes only the RecyclerView. searchFlightCard is
 * accepted but not stored.
 */
public abstract class ItemProfileTransactionsBinding extends ViewDataBinding {
  public static final int profileTransactionsVariableId = 0;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView transactionsList;

  public ItemProfileTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView transactionsList,
      com.google.android.material.card.MaterialCardView searchFlightCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactionsList = transactionsList;
  }

  @NonNull
  public static ItemProfileTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_transactions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileTransactionsBinding>inflateInternal(inflater, R.layout.item_profile_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_transactions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileTransactionsBinding>inflateInternal(inflater, R.layout.item_profile_transactions, null, false, component);
  }

  public static ItemProfileTransactionsBinding bind(@NonNull View view) {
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
  public static ItemProfileTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileTransactionsBinding)bind(component, view, R.layout.item_profile_transactions);
  }
}
