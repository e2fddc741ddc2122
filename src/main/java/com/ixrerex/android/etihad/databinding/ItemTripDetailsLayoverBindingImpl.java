/*
 * Shows an RvModelLayover in a card: the airport name, a label, and day, hour and minute texts,
 * each paired with a second view that shares its visibility. Setting the model, or getting a
 * whole-object change notification from it, sets bit 0x1 of mDirtyFlags, and invalidateAll sets
 * bit 0x2. Both then request a rebind. executeBindings clears the flags under the lock, reads the
 * model once, turns each visibility boolean into View.VISIBLE or View.GONE, and writes all the
 * bound views.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelLayover;

public class ItemTripDetailsLayoverBindingImpl extends ItemTripDetailsLayoverBinding {

    /**
     * The card and icon have no bound content. They are found by id into slots 9 and 10 and passed
     * to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.icon, 10);
    }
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

    /**
     * Starts with every bit set. Bit 0x1 means the model changed and bit 0x2 means a full rebind.
     * Guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ItemTripDetailsLayoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root FrameLayout, slots 1 to 8 are the bound text views, and
        // slots 9 and 10 are the card and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemTripDetailsLayoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // labelView comes from slot 1, which moves the numbered fields up by one. mboundView1 is
        // slot 2, and so on up to mboundView7 at slot 8.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // labelView is bound (it shows the airport name), so its tag is cleared like those of the
        // other bound views.
        this.labelView.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[8];
        this.mboundView7.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, and 0x2 alone still triggers a full write.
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
        if (1 == variableId) {
            // Id 1 is the only variable accepted. Other ids return false.
            setRvModel((RvModelLayover) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRvModel(@Nullable RvModelLayover rvModel) {
        // Observes the new model as local field 0, and stops observing the previous one.
        updateRegistration(0, rvModel);
        this.rvModel = rvModel;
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
                return onChangeRvModel((RvModelLayover) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 (whole object changed) returns true and marks the binding dirty. Changes to
     * a single property are ignored.
     */
    private boolean onChangeRvModel(RvModelLayover RvModel, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a concurrent change
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The airport name is a CharSequence, so styled text reaches labelView unchanged, while
        // the other values are plain Strings.
        java.lang.CharSequence layoverAirportName = null;
        java.lang.String day = null;
        java.lang.String min = null;
        java.lang.String layoverLabel = null;
        java.lang.String hour = null;
        com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelLayover rvModel = this.rvModel;
        boolean hourVisible = false;
        int dayVisibility = 0;
        int hourVisibility = 0;
        int minVisibility = 0;
        boolean dayVisible = false;
        boolean minVisible = false;

        // Runs when either the model bit (0x1) or the full-rebind bit (0x2) is set. A null model
        // leaves null texts and false flags.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rvModel != null) {
                    hourVisible = rvModel.getHourVisible();
                    layoverAirportName = rvModel.getLayoverAirportName();
                    dayVisible = rvModel.getDayVisible();
                    day = rvModel.getDay();
                    minVisible = rvModel.getMinVisible();
                    min = rvModel.getMin();
                    layoverLabel = rvModel.getLayoverLabel();
                    hour = rvModel.getHour();
                }
            // Bits 0x4 to 0x80 record, in the local copy only, which way each boolean went.
            if((dirtyFlags & 0x3L) != 0) {
                if(hourVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dayVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(minVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example, hourVisible true gives View.VISIBLE, and false gives View.GONE,
                // which hides the hour text and its companion without leaving space.
                hourVisibility = ((hourVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                dayVisibility = ((dayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                minVisibility = ((minVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The airport name goes to labelView, and the layover label goes to mboundView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, layoverAirportName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, layoverLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, day);
            this.mboundView2.setVisibility(dayVisibility);
            // mboundView3 gets no text, only the day's visibility, so it appears and disappears
            // together with the day text.
            this.mboundView3.setVisibility(dayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hour);
            this.mboundView4.setVisibility(hourVisibility);
            this.mboundView5.setVisibility(hourVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, min);
            this.mboundView6.setVisibility(minVisibility);
            // The minute pair (6 and 7) follows the same pattern as the day pair (2 and 3) and the
            // hour pair (4 and 5).
            this.mboundView7.setVisibility(minVisibility);
        }
    }
}
