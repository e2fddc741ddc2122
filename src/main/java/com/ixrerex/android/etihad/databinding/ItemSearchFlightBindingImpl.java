/*
 * Drives a flight search row from a search-flight model: a text view shows its placeholder text,
 * and a card and an image view are hidden when the model asks to hide voice search. setFlight and
 * onChangeFlight set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock, reads both model values and writes the views. The visibility
 * rule is inverted: true gives GONE, false gives VISIBLE.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.R;

public class ItemSearchFlightBindingImpl extends ItemSearchFlightBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      // The second card and search icon, slots 4 and 5, are found by view id; the icon is passed
      // to the parent but not kept in a field.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.searchFlightCard, 4);
      sViewsWithIds.put(R.id.search_flight_icon, 5);
  }
  /**
   * Holds the placeholder text view from slot 1.
   */
  @NonNull
  public final android.widget.TextView mboundView2;

  public ItemSearchFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots: root 0, text 1, first card 2, image 3, second card 4, search icon 5.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemSearchFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // In the parent, slot 2 becomes primaryCard, slot 3 iconView and slot 4 secondaryCard; slot
      // 5 is accepted there without being stored.
      super(bindingComponent, root, 1
          , (com.google.android.material.card.MaterialCardView) bindings[2]
          , (android.widget.ImageView) bindings[3]
          , (com.google.android.material.card.MaterialCardView) bindings[4]
          , (android.widget.ImageView) bindings[5]
          );
      this.primaryCard.setTag(null);
      this.iconView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[1];
      this.mboundView2.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Replaces pending bits with 0x2, which is still enough to pass the 0x3 test in
              // executeBindings.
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
      // Only variable id 1 is accepted; other ids return false.
      if (1 == variableId) {
          setFlight((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setFlight(@Nullable com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight Flight) {
      // Shifts the slot 0 change listener to the new model before storing it.
      updateRegistration(0, Flight);
      this.mFlight = Flight;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeFlight((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight) object, fieldId);
      }
      return false;
  }
  private boolean onChangeFlight(com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight Flight, int fieldId) {
      // A notification with field id 0 is the only one that triggers a rebind.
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
      int searchFlightCardViewISGONEViewVISIBLE8 = 0;
      boolean flightHideVoiceSearch = false;
      java.lang.String flightPlaceholderText = null;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight flight = mFlight;

      if ((dirtyFlags & 0x3L) != 0) {



              // A null flight leaves hideVoiceSearch false and the placeholder null, so the card
              // and image become VISIBLE and the text view receives null.
              if (flight != null) {
                  // read flight.hideVoiceSearch
                  flightHideVoiceSearch = flight.getHideVoiceSearch();
                  // read flight.placeholderText
                  flightPlaceholderText = flight.getPlaceholderText();
              }
          // Records the chosen case in the local flag copy; the visibility value is computed from
          // flightHideVoiceSearch right after.
          if((dirtyFlags & 0x3L) != 0) {
              if(flightHideVoiceSearch) {
                      dirtyFlags |= 0x8L;
              }
              else {
                      dirtyFlags |= 0x4L;
              }
          }
            // read (flight.hideVoiceSearch) ? (ViewGONE, ViewVISIBLE)
            searchFlightCardViewISGONEViewVISIBLE8 = ((flightHideVoiceSearch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x3L) != 0) {

          // The same visibility value goes to primaryCard and iconView; secondaryCard is not
          // touched here.
          this.primaryCard.setVisibility(searchFlightCardViewISGONEViewVISIBLE8);
          this.iconView.setVisibility(searchFlightCardViewISGONEViewVISIBLE8);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, flightPlaceholderText);
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): flight
      flag 1 (0x2L): null
      flag 2 (0x4L): flight.hideVoiceSearch ? GONE : VISIBLE
      flag 3 (0x8L): flight.hideVoiceSearch ? GONE : VISIBLE
  flag mapping end*/
}
