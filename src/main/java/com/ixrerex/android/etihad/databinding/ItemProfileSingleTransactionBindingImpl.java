/*
 * Fills one transaction row from a transaction model and re-reads it whenever the model is
 * replaced or reports a change. Six text views receive its date, description, tier and guest miles
 * labels, and tier and guest values. setTransaction and onChangeTransaction set bit 0x1 of
 * mDirtyFlags, invalidateAll sets 0x2, and executeBindings takes and clears the flags under the
 * lock before writing all six strings. Variable id 16 is used both when setVariable matches the
 * variable and when setTransaction notifies observers.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.R;

public class ItemProfileSingleTransactionBindingImpl extends ItemProfileSingleTransactionBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      // Slots 7 to 9 go to the image and the tier and guest miles layouts, found by view id; they
      // are handed to the parent constructor but get no values in executeBindings.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.imageView2, 7);
      sViewsWithIds.put(R.id.tier_miles_layout, 8);
      sViewsWithIds.put(R.id.guest_miles_layout, 9);
  }
  @NonNull
  public final android.widget.TextView mboundView2;

  public ItemProfileSingleTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Ten slots: root 0, text views 1 to 6, image 7, tier miles layout 8, guest miles layout 9.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ItemProfileSingleTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's parameter order, not slot order: guest layout 9,
      // image 7, primary 1, quaternary 3, quinary 5, secondary 4, tertiary 6, tier layout 8. A new
      // view must be inserted at the matching parameter position.
      super(bindingComponent, root, 1
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
          , (android.widget.ImageView) bindings[7]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[5]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[6]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
          );
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Slot 2, the description view, is kept in this class's own field.
      this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.primaryView.setTag(null);
      this.quaternaryView.setTag(null);
      this.quinaryView.setTag(null);
      this.secondaryView.setTag(null);
      this.tertiaryView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Overwrites any pending 0x1 with 0x2; either bit satisfies the 0x3 check, so a full
              // rebind still follows.
              mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
      // Id 16 here, where the other row bindings use 1; any other id returns false.
      if (16 == variableId) {
          setTransaction((com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setTransaction(@Nullable com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction Transaction) {
      updateRegistration(0, Transaction);
      this.mTransaction = Transaction;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Uses the same id 16 that setVariable matches, so listeners hear about the transaction
      // under the id it was set with.
      notifyPropertyChanged(16);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeTransaction((com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction) object, fieldId);
      }
      return false;
  }
  private boolean onChangeTransaction(com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction Transaction, int fieldId) {
      // Only field id 0 triggers a rebind; other field ids return false.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String transactionDate = null;
      java.lang.String transactionDescription = null;
      java.lang.String transactionGuest = null;
      java.lang.String transactionLabelGuestMiles = null;
      java.lang.String transactionLabelTierMiles = null;
      com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction transaction = mTransaction;
      java.lang.String transactionTier = null;

      if ((dirtyFlags & 0x3L) != 0) {



              // A null transaction leaves all six strings null, and those nulls are written to the
              // views.
              if (transaction != null) {
                  // read transaction.date
                  transactionDate = transaction.getDate();
                  // read transaction.description
                  transactionDescription = transaction.getDescription();
                  // read transaction.guest
                  transactionGuest = transaction.getGuest();
                  // read transaction.labelGuestMiles
                  transactionLabelGuestMiles = transaction.getLabelGuestMiles();
                  // read transaction.labelTierMiles
                  transactionLabelTierMiles = transaction.getLabelTierMiles();
                  // read transaction.tier
                  transactionTier = transaction.getTier();
              }
      }
      if ((dirtyFlags & 0x3L) != 0) {

          // Text targets by slot: description to 2, date to 1, tier to 3, guest to 5, tier miles
          // label to 4, guest miles label to 6.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, transactionDescription);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, transactionDate);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryView, transactionTier);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quinaryView, transactionGuest);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, transactionLabelTierMiles);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryView, transactionLabelGuestMiles);
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): transaction
      flag 1 (0x2L): null
  flag mapping end*/
}
