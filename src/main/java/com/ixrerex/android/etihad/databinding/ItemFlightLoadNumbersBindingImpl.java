/*
 * Binds a flight load numbers card to a RvModelFlightLoadNumbers, copying eight strings into the
 * eight text views held in mboundView1 to mboundView8. setNumbers and setVariable store the model,
 * register a change listener on it and set dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the instance lock. If either bit is set, it
 * reads every label from the model and writes all eight views, using null for each when no model
 * is set.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadNumbers;

public class ItemFlightLoadNumbersBindingImpl extends ItemFlightLoadNumbersBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The card, tail and four columns are located by id into slots 9 to 14. Slots 1 to 8 are text
    // views found by their binding tags.
    sViewsWithIds.put(R.id.passenger_card, 9);
    sViewsWithIds.put(R.id.first_column, 10);
    sViewsWithIds.put(R.id.tail, 11);
    sViewsWithIds.put(R.id.second_column, 12);
    sViewsWithIds.put(R.id.third_column, 13);
    sViewsWithIds.put(R.id.fourth_column, 14);
  }
  /**
   * mboundView1 to mboundView8 mirror slots 1 to 8; the base class has no fields for these views.
   */
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.TextView mboundView4;
  @NonNull
  public final android.widget.TextView mboundView5;
  @NonNull
  public final android.widget.TextView mboundView6;
  @NonNull
  public final android.widget.TextView mboundView7;
  @NonNull
  public final android.widget.TextView mboundView8;

  public ItemFlightLoadNumbersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 15 slots run from index 0, the root frame layout, to 14, the fourth column.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ItemFlightLoadNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base arguments follow parameter order: first column from slot 10, fourth from 14, card from
    // 9, second from 12, tail from 11 and third from 13.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // The eight text views are taken in slot order, and clearing their tags removes the binding
    // markers.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    // Stores this binding on the root under the dataBinding key; invalidateAll then schedules the
    // first binding pass.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation replaces pending bits with 0x2 rather than adding to them.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while any bit is set, and false only after executeBindings has zeroed the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is recognised: it hands off to setNumbers, and the cast fails with
    // ClassCastException for other types. Every other id returns false.
    if (1 == variableId) {
      setNumbers((RvModelFlightLoadNumbers) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNumbers(@Nullable RvModelFlightLoadNumbers Numbers) {
    // Slot 0 tracks the current model, so the listener moves to the new model or is dropped for
    // null.
    updateRegistration(0, Numbers);
    this.mNumbers = Numbers;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property 1 is announced to this binding's own observers before the rebind request.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNumbers((RvModelFlightLoadNumbers) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNumbers(RvModelFlightLoadNumbers Numbers, int fieldId) {
    // Only field id 0, the catch-all change id, counts. Specific property ids return false without
    // marking anything dirty.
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
      // Snapshot and clear happen together under the lock, so updates made while views are being
      // written mark the flags again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String numbersLabelFirst = null;
    java.lang.String numbersLabelBusiness = null;
    java.lang.String numbersLabelCheckedIn = null;
    java.lang.String numbersLabelEconomy = null;
    java.lang.String numbersLabelSeatsForCheckIn = null;
    com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadNumbers numbers = mNumbers;
    java.lang.String numbersFlightNumber = null;
    java.lang.String numbersLabelCapacity = null;
    java.lang.String numbersLabelBooked = null;

    // Example: after setNumbers, dirtyFlags is 0x1 and 0x1 & 0x3 gives 1, so all eight getters
    // run. If the flags are 0, nothing is read or written.
    if ((dirtyFlags & 0x3L) != 0) {



        if (numbers != null) {
          // read numbers.labelFirst
          numbersLabelFirst = numbers.getLabelFirst();
          // read numbers.labelBusiness
          numbersLabelBusiness = numbers.getLabelBusiness();
          // read numbers.labelCheckedIn
          numbersLabelCheckedIn = numbers.getLabelCheckedIn();
          // read numbers.labelEconomy
          numbersLabelEconomy = numbers.getLabelEconomy();
          // read numbers.labelSeatsForCheckIn
          numbersLabelSeatsForCheckIn = numbers.getLabelSeatsForCheckIn();
          // read numbers.flightNumber
          numbersFlightNumber = numbers.getFlightNumber();
          // read numbers.labelCapacity
          numbersLabelCapacity = numbers.getLabelCapacity();
          // read numbers.labelBooked
          numbersLabelBooked = numbers.getLabelBooked();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Slot mapping: 1 flight number, 2 capacity, 3 booked, 4 checked in, 5 seats for check-in, 6
      // first, 7 business, 8 economy.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, numbersFlightNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, numbersLabelCapacity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, numbersLabelBooked);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, numbersLabelCheckedIn);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, numbersLabelSeatsForCheckIn);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, numbersLabelFirst);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, numbersLabelBusiness);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, numbersLabelEconomy);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): numbers
      flag 1 (0x2L): null
    flag mapping end*/
}
