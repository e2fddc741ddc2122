/*
 * Binds a layout holding a transactions list and a card, with no model variable: the constructor
 * only looks up views and tags the root, and executeBindings writes nothing. mapBindings fills
 * three slots: the root at 0 and, by view id, the card at 1 and the list at 2, which is exposed as
 * transactionsList.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.R;

public class ItemProfileTransactionsBindingImpl extends ItemProfileTransactionsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.searchFlightCard, 1);
      sViewsWithIds.put(R.id.rv_transactions, 2);
  }

  public ItemProfileTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemProfileTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 0, since no observable is ever registered.
      super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          , (com.google.android.material.card.MaterialCardView) bindings[1]
          );
      ((FrameLayout) bindings[0]).setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // One flag, 0x1, stands for a full pass here.
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      // Clearing the single flag is the whole pass, so hasPendingBindings turns false after it.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
