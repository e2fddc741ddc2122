package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
