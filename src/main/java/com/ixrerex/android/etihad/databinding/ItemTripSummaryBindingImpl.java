/*
 * Binds one trip-summary row model to the views of its card. The constructor unpacks the view
 * array from mapBindings, keeps the views, tags the root with this binding and marks everything
 * dirty. setTripSummary or setVariable store the model, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the object lock, reads every getter of the
 * model once, and writes the texts, status colour, visibility and root alpha. mDirtyFlags is the
 * state shared by the setters, the change callback and executeBindings, and every access to it is
 * synchronized on this binding.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemTripSummaryBindingImpl extends ItemTripSummaryBinding {

    /**
     * Views found by id rather than by binding tag are given slots 13, 14 and 15 here, after the
     * tagged views in slots 0 to 12, which is why mapBindings is asked for 16 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.direction_line, 14);
        sViewsWithIds.put(R.id.direction_icon_plane, 15);
    }
    /**
     * Slot 1 icon that the base class does not hold; executeBindings shows it only for completed
     * trips.
     */
    @NonNull
    public final android.widget.ImageView iconImage;

    /**
     * Inflation entry point: mapBindings walks the root once and returns the 16-slot view array
     * that the private constructor unpacks.
     */
    public ItemTripSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ItemTripSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the one setTripSummary registers
        // the model in. Each array index here must match where mapBindings put that view, so
        // changing the layout's tags or the id map above means changing these casts as well.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.arrivalAirportIata.setTag(null);
        this.arrivalCity.setTag(null);
        this.arrivalTime.setTag(null);
        this.arrivalTimeZone.setTag(null);
        this.arrivalTitle.setTag(null);
        this.departureAirportIata.setTag(null);
        this.departureCity.setTag(null);
        this.departureTime.setTag(null);
        this.departureTimeZone.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.status.setTag(null);
        this.tripSummaryCard.setTag(null);
        this.tripSummaryRootLayer.setTag(null);
        // Storing this binding on the root under the library's dataBinding id lets a later bind
        // call on the same view return this instance instead of building a second one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces a first full bind even if no model is ever set, so the row starts in its
        // null-model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the invalidate-all bit 0x2 alone; because executeBindings
                // tests mask 0x3, this is enough to rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets code holding only a ViewDataBinding set the model by id; any other id returns false
        // so the caller knows the layout has no such variable, and a value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of tripSummary
        if (1 == variableId) {
            setTripSummary((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripSummary(@Nullable com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary TripSummary) {
        // Moves the change listener in slot 0 from the previous model to this one if it is
        // observable, so the old model can no longer mark this row dirty; passing null only drops
        // the old registration.
        updateRegistration(0, TripSummary);
        this.mTripSummary = TripSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 on this binding; the views themselves change only when
        // the rebind requested next actually runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false; the boolean tells the caller
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTripSummary((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTripSummary(com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary TripSummary, int fieldId) {
        // field id 0 means every property changed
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
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // bind sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tripSummaryArrivalCity = null;
        java.lang.String tripSummaryDepartureTimeZone = null;
        java.lang.String tripSummaryDepartureTime = null;
        java.lang.String tripSummaryDepartureAirportIata = null;
        java.lang.String tripSummaryStatus = null;
        boolean tripSummaryIsCompleted = false;
        java.lang.String tripSummaryArrivalAirportIata = null;
        java.lang.String tripSummaryArrivalTime = null;
        float tripSummaryIsCompletedTripSummaryRootLayerAndroidAlphaFloat = 0f;
        int tripSummaryIsCompletedViewVISIBLEViewGONE = 0;
        int tripSummaryStatusColor = 0;
        java.lang.String tripSummaryArrivalData = null;
        java.lang.String tripSummaryDepartureCity = null;
        java.lang.String tripSummaryDepartureData = null;
        // The model is read once into a local so the whole pass works on one instance even if
        // setTripSummary runs meanwhile.
        com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary tripSummary = mTripSummary;

        // Mask 0x3 is the model bit 0x1 plus the invalidate-all bit 0x2; either one makes the pass
        // reread every getter.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null texts, colour 0 and
                // isCompleted false, which gives GONE and alpha 1.0 below.
                if (tripSummary != null) {
                    // read tripSummary.departureAirportIata
                    tripSummaryDepartureAirportIata = tripSummary.getDepartureAirportIata();
                    // read tripSummary.isCompleted
                    tripSummaryIsCompleted = tripSummary.isCompleted();
                    // read tripSummary.departureTime
                    tripSummaryDepartureTime = tripSummary.getDepartureTime();
                    // read tripSummary.arrivalTime
                    tripSummaryArrivalTime = tripSummary.getArrivalTime();
                    // read tripSummary.departureTimeZone
                    tripSummaryDepartureTimeZone = tripSummary.getDepartureTimeZone();
                    // read tripSummary.arrivalAirportIata
                    tripSummaryArrivalAirportIata = tripSummary.getArrivalAirportIata();
                    // read tripSummary.departureData
                    tripSummaryDepartureData = tripSummary.getDepartureData();
                    // read tripSummary.status
                    tripSummaryStatus = tripSummary.getStatusLabel();
                    // read tripSummary.departureCity
                    tripSummaryDepartureCity = tripSummary.getDepartureCity();
                    // read tripSummary.arrivalCity
                    tripSummaryArrivalCity = tripSummary.getArrivalCity();
                    // read tripSummary.arrivalData
                    tripSummaryArrivalData = tripSummary.getArrivalData();
                    // read tripSummary.statusColor
                    tripSummaryStatusColor = tripSummary.getStatusColor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tripSummaryIsCompleted) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read tripSummary.isCompleted ? View.VISIBLE : View.GONE
                tripSummaryIsCompletedViewVISIBLEViewGONE = ((tripSummaryIsCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tripSummary.isCompleted ? 0.5f : 1.0f
                tripSummaryIsCompletedTripSummaryRootLayerAndroidAlphaFloat = ((tripSummaryIsCompleted) ? (0.5f) : (1.0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalAirportIata, tripSummaryArrivalCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalCity, tripSummaryArrivalData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTime, tripSummaryArrivalAirportIata);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTimeZone, tripSummaryArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTitle, tripSummaryDepartureCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureAirportIata, tripSummaryDepartureData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureCity, tripSummaryDepartureAirportIata);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTime, tripSummaryDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTimeZone, tripSummaryDepartureTimeZone);
            // Example: for a completed trip the icon and status are VISIBLE and the root layer is
            // drawn at alpha 0.5; otherwise both are GONE and alpha is 1.0.
            this.iconImage.setVisibility(tripSummaryIsCompletedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, tripSummaryStatus);
            // The value from getStatusColor is applied as an ARGB colour int, not a resource id;
            // with no model it is 0, which is fully transparent.
            this.status.setTextColor(tripSummaryStatusColor);
            this.status.setVisibility(tripSummaryIsCompletedViewVISIBLEViewGONE);
            // View.setAlpha exists only from API 11, so older platforms skip it and the root layer
            // stays fully opaque.
            if(getBuildSdkInt() >= 11) {
                this.tripSummaryRootLayer.setAlpha(tripSummaryIsCompletedTripSummaryRootLayerAndroidAlphaFloat);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripSummary
        flag 1 (0x2L): null
        flag 2 (0x4L): tripSummary.isCompleted ? View.VISIBLE : View.GONE
        flag 3 (0x8L): tripSummary.isCompleted ? View.VISIBLE : View.GONE
        flag 4 (0x10L): tripSummary.isCompleted ? 0.5f : 1.0f
        flag 5 (0x20L): tripSummary.isCompleted ? 0.5f : 1.0f
    flag mapping end*/
}
