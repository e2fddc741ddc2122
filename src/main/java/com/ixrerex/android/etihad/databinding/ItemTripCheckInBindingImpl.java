/*
 * Shows an RvModelTripCheckIn in a card layout. The card has a title, an image that appears only
 * when the model's checkInOpen flag is true, and day, hour and minute texts, each paired with a
 * second view that shares its visibility. The constructor captures the views and calls
 * invalidateAll. setCheckIn and the model's change notifications set bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2. executeBindings runs after requestRebind, takes and clears those
 * bits under the lock, and copies the model's values into the views when either bit is set.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelTripCheckIn;

public class ItemTripCheckInBindingImpl extends ItemTripCheckInBinding {

    /**
     * Maps the ids of views that have no bound expression to slots in the bindings array: the card
     * goes to slot 9 and check_in to slot 10. Both are handed to the superclass constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trip_check_in_card, 9);
        sViewsWithIds.put(R.id.check_in, 10);
    }
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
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

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the constructor
     * reaches invalidateAll. Bit 0x1 means the model was set or changed, and bit 0x2 means a full
     * rebind. Always read and written under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ItemTripCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots: slot 0 is the root FrameLayout, slots 1 to 8 are the views
        // whose content is bound below, and slots 9 and 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemTripCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only one observed object, the model at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each bound view's tag is cleared once the view has been captured into its field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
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
        // Storing the binding on the root under the dataBinding id lets
        // DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Makes the first executeBindings write every view even before a model is set. Without a
        // model, the texts become null and the visibilities become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2 alone, which still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. Any other id returns false and leaves
        // the state unchanged, while a value of the wrong type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setCheckIn((RvModelTripCheckIn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckIn(@Nullable RvModelTripCheckIn CheckIn) {
        // Moves the observation at local field 0 to the new model, so that its later notifications
        // arrive in onFieldChange. Passing null only removes the observation.
        updateRegistration(0, CheckIn);
        this.mCheckIn = CheckIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so every other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckIn((RvModelTripCheckIn) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 signals that the whole object changed. Returning true tells the base class
     * to rebind. Notifications for any single property use other ids, return false and are
     * ignored.
     */
    private boolean onChangeCheckIn(RvModelTripCheckIn CheckIn, int fieldId) {
        // any change of the whole model marks it dirty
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: null texts, and false flags that
        // become View.GONE below.
        java.lang.String checkInTitle = null;
        java.lang.String checkInDay = null;
        int openVisibility = 0;
        int dayVisibility = 0;
        int hourVisibility = 0;
        int minuteVisibility = 0;
        boolean checkInDayVisible = false;
        java.lang.String checkInHoursToDay = null;
        boolean checkInMinuteVisible = false;
        java.lang.String checkInMinutesToHour = null;
        boolean checkInOpen = false;
        boolean checkInHourVisible = false;
        com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelTripCheckIn checkIn = mCheckIn;

        // 0x3 combines the model bit (0x1) with the full-rebind bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (checkIn != null) {
                    checkInTitle = checkIn.getTitle();
                    checkInHourVisible = checkIn.getHourVisible();
                    checkInDayVisible = checkIn.getDayVisible();
                    checkInMinuteVisible = checkIn.getMinuteVisible();
                    checkInDay = checkIn.getDay();
                    checkInMinutesToHour = checkIn.getMin();
                    checkInOpen = checkIn.getCheckInOpen();
                    checkInHoursToDay = checkIn.getHour();
                }
            // Each pair of bits from 0x4 to 0x200 records whether one boolean came out true (the
            // higher bit) or false (the lower bit), in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(checkInDayVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(checkInMinuteVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(checkInOpen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(checkInHourVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // For example, hourVisible true gives View.VISIBLE. Both false and a null model
                // give View.GONE, which removes the view from the layout.
                hourVisibility = ((checkInHourVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                dayVisibility = ((checkInDayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                minuteVisibility = ((checkInMinuteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                openVisibility = ((checkInOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only in a pass where bit 0x1 or bit 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, checkInTitle);
            // The image is shown only while checkInOpen is true.
            this.mboundView2.setVisibility(openVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, checkInDay);
            this.mboundView3.setVisibility(dayVisibility);
            // mboundView4 takes no text, only dayVisibility, so hiding the day text also hides its
            // companion. The hour pair (5 and 6) and the minute pair (7 and 8) follow the same
            // pattern.
            this.mboundView4.setVisibility(dayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, checkInHoursToDay);
            this.mboundView5.setVisibility(hourVisibility);
            this.mboundView6.setVisibility(hourVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, checkInMinutesToHour);
            this.mboundView7.setVisibility(minuteVisibility);
            this.mboundView8.setVisibility(minuteVisibility);
        }
    }
}
