/*
 * Binds one flight status tracker row. The views are found once, an observable tracker model is
 * held, and its texts, status color, icon visibility and switch state are copied into the views.
 * setTracker, invalidateAll and model notifications only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and rewrites every
 * bound view together. mDirtyFlags is guarded by synchronizing on this instance.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemFlightStatusTrackerBindingImpl extends ItemFlightStatusTrackerBinding {
  /**
   * Gives views with an id and no binding expression the slots 15 to 19. The bound views take
   * slots 0 to 14.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.trackFlightCard, 15);
    sViewsWithIds.put(R.id.divider, 16);
    sViewsWithIds.put(R.id.view1, 17);
    sViewsWithIds.put(R.id.frameLayout, 18);
    sViewsWithIds.put(R.id.frameLayout3, 19);
  }
  // views
  @NonNull
  public final android.widget.TextView mboundView10;
  /**
   * These bound TextViews have no id, so these fields, named by slot, are the only way to reach
   * them.
   */
  @NonNull
  public final android.widget.TextView mboundView11;
  @NonNull
  public final android.widget.TextView mboundView12;
  @NonNull
  public final android.widget.TextView mboundView13;
  @NonNull
  public final android.widget.TextView mboundView14;
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.TextView mboundView4;

  /**
   * The 20-slot array is 15 bound slots plus the 5 id slots from sViewsWithIds.
   */
  public ItemFlightStatusTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private ItemFlightStatusTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the tracker model, registered as field 0 by setTracker. A view
    // whose type does not match its cast throws ClassCastException here.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[16]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[15]
        , (androidx.appcompat.widget.SwitchCompat) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        );
    // Clears the marker tags that mapBindings used to locate the bound views.
    this.statusIcon.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.departureText.setTag(null);
    this.arrivalText.setTag(null);
    this.cityText.setTag(null);
    this.terminalText.setTag(null);
    this.timeText.setTag(null);
    this.trackerSwitch.setTag(null);
    // Stores this binding on the root under the dataBinding key, so it can be found from the root
    // view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first bind. Without a model, the views receive the null defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 requests a full rebind and replaces any other pending bits. It passes the 0x3 mask in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts, including the all-ones start value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This returns false for every id except 1, so generic callers learn that the variable is not
    // in this layout.
    boolean variableSet = true;
      // 1 is the variable id of the bound model
      if (1 == variableId) {
        setTracker((com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setTracker(@Nullable com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker Tracker) {
    // Moves the listener from the old model to the new one at local field 0. Model events reach
    // onFieldChange through this registration.
    updateRegistration(0, Tracker);
    this.mTracker = Tracker;
    synchronized(this) {
      // OR keeps a pending full-rebind bit.
      mDirtyFlags |= 0x1L;
    }
    // Announces variable id 1 as changed. The rebind itself is deferred to executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed. Other ids return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTracker((com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of all properties, marks the row dirty and returns true so a rebind
   * follows. Changes to a single property are ignored here.
   */
  private boolean onChangeTracker(com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker Tracker, int fieldId) {
    // field id 0 stands for a change of every property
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
      // Copying and clearing the flags in one locked step makes a concurrent setTracker set new
      // bits for a later pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String trackerArrivalAirportIata = null;
    java.lang.String trackerFlightTime = null;
    java.lang.String trackerArrivalTerminal = null;
    int trackerStatusTextColor = 0;
    java.lang.String trackerArrivalCity = null;
    java.lang.String trackerTotalDuration = null;
    java.lang.String trackerDefaultDate = null;
    boolean trackerIsTrackFlight = false;
    boolean trackerIsIconVisible = false;
    java.lang.String trackerEquipType = null;
    java.lang.String trackerStatusText = null;
    java.lang.String trackerDuration = null;
    int trackerIsIconVisibleViewVISIBLEViewGONE = 0;
    // One read of mTracker keeps the whole pass on a single model.
    com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker tracker = mTracker;
    java.lang.String trackerOperatingFlightNumber = null;
    java.lang.String trackerDepartureTime = null;
    java.lang.String trackerDepartureAirportIata = null;

    // Example: a full invalidate gives 0x2 & 0x3 = 2, so the model is read even though setTracker
    // was never called. With a null model, the texts come out empty, the icon GONE, the switch
    // unchecked and the color 0.
    if ((dirtyFlags & 0x3L) != 0) {



        // Every getter is skipped when no model is set, so the defaults declared above are used.
        if (tracker != null) {
          // read tracker.departureData
          trackerDefaultDate = tracker.getDepartureData();
          // read tracker.flightStatus
          trackerStatusText = tracker.getFlightStatus();
          // read tracker.arrivalAirportIata
          trackerArrivalAirportIata = tracker.getArrivalAirportIata();
          // read tracker.flightTime
          trackerFlightTime = tracker.getFlightTime();
          // read tracker.arrivalTime
          trackerDuration = tracker.getArrivalTime();
          // read tracker.flightStatusColor
          trackerStatusTextColor = tracker.getFlightStatusColor();
          // read tracker.departureAirportIata
          trackerDepartureAirportIata = tracker.getDepartureAirportIata();
          // read tracker.departureCity
          trackerTotalDuration = tracker.getDepartureCity();
          // read tracker.arrivalCity
          trackerArrivalCity = tracker.getArrivalCity();
          // read tracker.flightNumber
          trackerOperatingFlightNumber = tracker.getFlightNumber();
          // read tracker.eyFlight
          trackerIsIconVisible = tracker.getEyFlight();
          // read tracker.arrivalData
          trackerArrivalTerminal = tracker.getArrivalData();
          // read tracker.trackFlight
          trackerEquipType = tracker.getTrackFlight();
          // read tracker.trackSwitchChecked
          trackerIsTrackFlight = tracker.getTrackSwitchChecked();
          // read tracker.departureTime
          trackerDepartureTime = tracker.getDepartureTime();
        }
      // Picks the branch of the visibility expression per the flag mapping. An eyFlight of true
      // shows the icon. Otherwise it is GONE and takes no space.
      if((dirtyFlags & 0x3L) != 0) {
        if(trackerIsIconVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read tracker.eyFlight ? View.VISIBLE : View.GONE
        trackerIsIconVisibleViewVISIBLEViewGONE = ((trackerIsIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Views are written under the same mask as the reads, so they change only when fresh values
    // were read.
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setText skips a text equal to the current one, so repeated binds do
      // not relayout unchanged views.
      this.statusIcon.setVisibility(trackerIsIconVisibleViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, trackerArrivalTerminal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, trackerTotalDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, trackerEquipType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, trackerOperatingFlightNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, trackerDepartureTime);
      // The color goes on before the text. A color of 0 is fully transparent as an ARGB int.
      this.mboundView3.setTextColor(trackerStatusTextColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, trackerStatusText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, trackerDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureText, trackerDepartureAirportIata);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalText, trackerArrivalAirportIata);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, trackerArrivalCity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.terminalText, trackerFlightTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, trackerDefaultDate);
      // setChecked runs only when the state differs, so an unchanged value does not fire the
      // switch listener.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trackerSwitch, trackerIsTrackFlight);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tracker
      flag 1 (0x2L): null
      flag 2 (0x4L): tracker.eyFlight ? View.VISIBLE : View.GONE
      flag 3 (0x8L): tracker.eyFlight ? View.VISIBLE : View.GONE
  flag mapping end*/
}
