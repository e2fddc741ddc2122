/*
 * Fills a trip card from a MyTripsUiModel. Seven text views take strings from the model. The
 * options button shows only when getTripOptionsAvailable is true, and three views hide when the
 * getLabelStuff string is empty. The model is not registered as an observable, so a change inside
 * it reaches the views only through another setTripsUiModel or invalidateAll call. Both of those
 * set bits in mDirtyFlags and request a rebind, and executeBindings clears the bits and writes the
 * views.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixrerex.android.etihad.R;

public class ItemMyTripsBindingImpl extends ItemMyTripsBinding {
  /**
   * Gives view ids that carry no binding expression fixed slots 11 to 13, so mapBindings can place
   * the card, the divider and the country-from layout in the array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.trip_card, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.country_from, 13);
  }

  @NonNull
  public final TextView mboundView10;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final ImageView mboundView9;

  // bit 0: bound model changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public ItemMyTripsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 14 slots: 0 is the root FrameLayout, 1 to 10 are bound views, and 11 to 13 come
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ItemMyTripsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passing zero local observable fields means this binding has no slot for a model listener.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[13], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.view.View) bindings[12], (android.widget.LinearLayout) bindings[8], (com.google.android.material.card.MaterialCardView) bindings[11], (android.widget.ImageView) bindings[3]);
    this.titleView.setTag(null);
    this.nameView.setTag(null);
    this.codeView.setTag(null);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (android.widget.ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.detailsLayout.setTag(null);
    this.tripOptionsButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (1 == variableId) {

        setTripsUiModel((com.ixrerex.android.etihad.data.uimodels.MyTripsUiModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTripsUiModel(@Nullable com.ixrerex.android.etihad.data.uimodels.MyTripsUiModel TripsUiModel) {
    // Only stores the model; there is no updateRegistration call, so property changes inside the
    // model do not mark the row dirty.
    this.mTripsUiModel = TripsUiModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @SuppressWarnings("unchecked")
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock, so a setTripsUiModel during this pass
      // schedules a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String status = null;
    com.ixrerex.android.etihad.data.uimodels.MyTripsUiModel tripsUiModel = mTripsUiModel;
    int hideNote = 0;
    int labelStuffVisibility = 0;
    java.lang.String bookingRef = null;
    java.lang.String note = null;
    java.lang.String countryTo = null;
    java.lang.String date = null;
    java.lang.String labelBookingRef = null;
    java.lang.String labelCountryFrom = null;
    java.lang.String countryFrom = null;
    boolean tripOptionsAvailable = false;
    boolean labelStuffEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves every string null and tripOptionsAvailable false, so all seven text
        // views clear and tripOptionsButton is GONE.
        if (tripsUiModel != null) {
            // read data
            status = tripsUiModel.getCountryTo();
            bookingRef = tripsUiModel.getCountryFrom();
            note = tripsUiModel.getLabelBookingRef();
            countryTo = tripsUiModel.getDate();
            date = tripsUiModel.getBookingRef();
            tripOptionsAvailable = tripsUiModel.getTripOptionsAvailable();
            labelBookingRef = tripsUiModel.getLabelCountryFrom();
            labelCountryFrom = tripsUiModel.getLabelStuff();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(tripOptionsAvailable) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read tripOptionsAvailable ? View.VISIBLE : View.GONE
        hideNote = ((tripOptionsAvailable) ? (View.VISIBLE) : (View.GONE));

        // A null label counts as not empty, so the three label views stay VISIBLE; only an empty
        // string "" hides mboundView10, mboundView9 and detailsLayout.
        if (labelCountryFrom != null) {
            labelStuffEmpty = labelCountryFrom.isEmpty();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(labelStuffEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // the label row and its details are hidden when the label text is empty
        labelStuffVisibility = ((labelStuffEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, note);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, status);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, countryTo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, labelCountryFrom);
            this.mboundView10.setVisibility(labelStuffVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookingRef);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, date);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, labelBookingRef);
            this.mboundView9.setVisibility(labelStuffVisibility);
            this.detailsLayout.setVisibility(labelStuffVisibility);
            this.tripOptionsButton.setVisibility(hideNote);
    }
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldPos) {
    // Returns false because this binding registers no observable fields, so there is nothing to
    // mark dirty.
    return false;
  }
}
