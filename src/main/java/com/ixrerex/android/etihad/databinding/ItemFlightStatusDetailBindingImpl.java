/*
 * Binds one flight status detail row. The row's views are found once, an observable detail model
 * is held, and the model's strings, color and flags are copied into those views. setDetail,
 * invalidateAll and onFieldChange only set bits in mDirtyFlags and ask for a rebind. The data
 * binding runtime then calls executeBindings, which takes and clears those bits under the lock and
 * rewrites every bound view in one pass. Access to mDirtyFlags is synchronized on this instance.
 * Model reads and view writes happen outside the lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemFlightStatusDetailBindingImpl extends ItemFlightStatusDetailBinding  {

    /**
     * Gives the ids of views that have no binding expression their slots in the bindings array,
     * here 18 to 24. Slots 0 to 17 are taken by the views the layout marks as bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trackFlightCard, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.guideline_main, 20);
        sViewsWithIds.put(R.id.guideline_time, 21);
        sViewsWithIds.put(R.id.step_circle_arrival, 22);
        sViewsWithIds.put(R.id.dashedLineView, 23);
        sViewsWithIds.put(R.id.step_circle_4, 24);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView14;
    /**
     * These bound TextViews have no id, so they are reachable only through these fields, named
     * after their slot in the bindings array.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;

    /**
     * mapBindings fills a 25-slot array: 18 bound slots (0 to 17) plus the 7 id slots listed in
     * sViewsWithIds.
     */
    public ItemFlightStatusDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ItemFlightStatusDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the detail model, which setDetail
        // registers as field 0. Each view is cast from its slot, so a view of another type in that
        // slot fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.ixrerex.android.etihad.presentation.views.dashedLineView.DashedLineView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        // Clears the marker tags on the bound views once mapBindings has located them.
        this.arrivalCityText.setTag(null);
        this.arrivalTimeText.setTag(null);
        this.departureCityText.setTag(null);
        this.departureTimeText.setTag(null);
        this.durationText.setTag(null);
        this.flightNumberText.setTag(null);
        this.aircraftText.setTag(null);
        this.gateText.setTag(null);
        this.terminalText.setTag(null);
        this.statusIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.statusText.setTag(null);
        this.notificationSwitch.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the binding can
        // be looked up again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first bind right away. With no model set yet, the views get the null-model
        // defaults from executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind with no variable change. It replaces every other bit,
                // and executeBindings handles it like a model change because it tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Callers that know only variable ids use this. It returns false for any id other than 1,
        // so they can tell the variable is not part of this layout. A value of the wrong type for
        // id 1 throws ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of the bound model
        if (1 == variableId) {
            setDetail((com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail Detail) {
        // Moves the change listener from the previous model to this one at local field 0. This
        // registration is how onFieldChange later receives change events from the model.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // OR keeps a pending 0x2 full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1 changed. requestRebind then schedules
        // executeBindings; it does not run it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind. Only fieldId 0 does that. A change
     * reported for one specific property returns false, so the views keep their old values until a
     * full notification, setDetail or invalidateAll.
     */
    private boolean onChangeDetail(com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail Detail, int fieldId) {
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
            // The snapshot and the reset happen in one locked step. A change that arrives while
            // this method runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: empty texts, a hidden
        // icon, an unchecked switch and text color 0.
        java.lang.String detailArrivalCity = null;
        java.lang.String detailArrivalAirportIata = null;
        java.lang.String detailArrivalTerminal = null;
        java.lang.String detailArrivalCountry = null;
        java.lang.String detailArrivalTime = null;
        java.lang.String detailAircraftType = null;
        java.lang.String detailArrivalGate = null;
        java.lang.String detailCabinClassText = null;
        java.lang.String detailDepartureAirportIata = null;
        // The model is read once into a local, so every view in this pass comes from the same
        // model even if setDetail runs meanwhile.
        com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail detail = mDetail;
        boolean detailIsIconVisible = false;
        int detailIsIconVisibleViewVISIBLEViewGONE = 0;
        java.lang.String detailOperatingFlightNumber = null;
        int detailStatusTextColor = 0;
        java.lang.String detailStatusText = null;
        java.lang.String detailDepartureTime = null;
        java.lang.String detailDepartureGate = null;
        java.lang.String detailDefaultDate = null;
        java.lang.String detailDepartureCity = null;
        boolean detailIsTrackFlight = false;

        // Mask 0x3 covers a model change (0x1) and a full invalidate (0x2). Example: after
        // setDetail the flags are 0x1, and 0x1 & 0x3 = 1, so the model is read. If no flag is set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every getter, so the defaults above reach the views.
                if (detail != null) {
                    // read detail.departureCity
                    detailDepartureCity = detail.getDepartureCity();
                    // read detail.trackFlight
                    detailAircraftType = detail.getTrackFlight();
                    // read detail.flightStatus
                    detailStatusText = detail.getFlightStatus();
                    // read detail.departureTerminal
                    detailDepartureGate = detail.getDepartureTerminal();
                    // read detail.arrivalTime
                    detailArrivalTime = detail.getArrivalTime();
                    // read detail.departureTime
                    detailDepartureTime = detail.getDepartureTime();
                    // read detail.flightStatusColor
                    detailStatusTextColor = detail.getFlightStatusColor();
                    // read detail.arrivalLabel
                    detailArrivalCountry = detail.getArrivalLabel();
                    // read detail.arrivalSchedule
                    detailArrivalGate = detail.getArrivalSchedule();
                    // read detail.arrivalCity
                    detailArrivalCity = detail.getArrivalCity();
                    // read detail.eyFlight
                    detailIsIconVisible = detail.getEyFlight();
                    // read detail.departureSchedule
                    detailDefaultDate = detail.getDepartureSchedule();
                    // read detail.departureAirportIata
                    detailDepartureAirportIata = detail.getDepartureAirportIata();
                    // read detail.flightNumber
                    detailOperatingFlightNumber = detail.getFlightNumber();
                    // read detail.trackSwitchChecked
                    detailIsTrackFlight = detail.getTrackSwitchChecked();
                    // read detail.arrivalAirportIata
                    detailArrivalAirportIata = detail.getArrivalAirportIata();
                    // read detail.departureLabel
                    detailCabinClassText = detail.getDepartureLabel();
                    // read detail.arrivalTerminal
                    detailArrivalTerminal = detail.getArrivalTerminal();
                }
            // Records which branch of the visibility expression applies, as in the flag mapping
            // below. An eyFlight of true gives VISIBLE. False, or a null model, gives GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailIsIconVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read detail.eyFlight ? View.VISIBLE : View.GONE
                detailIsIconVisibleViewVISIBLEViewGONE = ((detailIsIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This uses the same mask as the read step, so the views are written exactly when their
        // values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter skips setText when the new text matches the current one,
            // which avoids needless relayouts on repeated binds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalCityText, detailArrivalCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTimeText, detailArrivalAirportIata);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureCityText, detailArrivalTerminal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTimeText, detailArrivalCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, detailArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightNumberText, detailAircraftType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aircraftText, detailArrivalGate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gateText, detailCabinClassText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.terminalText, detailDepartureAirportIata);
            // GONE also frees the icon's space in the layout, which INVISIBLE would keep.
            this.statusIcon.setVisibility(detailIsIconVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, detailOperatingFlightNumber);
            // The color is set before the text. With a null model the color is 0, which is fully
            // transparent as an ARGB int.
            this.mboundView3.setTextColor(detailStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailDepartureGate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, detailDefaultDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, detailDepartureCity);
            // The adapter calls setChecked only when the state differs, so rebinding an unchanged
            // value does not fire the switch's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, detailIsTrackFlight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
        flag 2 (0x4L): detail.eyFlight ? View.VISIBLE : View.GONE
        flag 3 (0x8L): detail.eyFlight ? View.VISIBLE : View.GONE
    */
}
