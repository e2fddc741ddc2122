/*
 * Binds a staff-travel check-in list item to an RvModelStaffTravelCheckIn model, writing its staff
 * name and two labels into three text views. setCheckIn, or a change the model reports, sets bit
 * 0x1, and invalidateAll sets 0x2; either one schedules executeBindings through requestRebind.
 * executeBindings clears the flags under the lock and rewrites all three texts whenever either bit
 * was set.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemStaffTravelCheckInBindingImpl extends ItemStaffTravelCheckInBinding {

    /**
     * Slots 4 and 5 hold the card and the staff icon, found by id; slots 0 to 3 are the tagged
     * root frame and text views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.passenger_card, 4);
        sViewsWithIds.put(R.id.staff_icon, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    /**
     * mapBindings fills a 6-slot array from the tree under root. The base constructor receives the
     * card and icon from slots 4 and 5 but keeps no field for them.
     */
    public ItemStaffTravelCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemStaffTravelCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a later lookup of the root's binding returns this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything pending, so the first pass writes all three texts even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id of the bound model
        if (1 == variableId) {
            setCheckIn((com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelCheckIn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckIn(@Nullable com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelCheckIn CheckIn) {
        // Listens to the new model in slot 0 in place of the previous one, so the new model's
        // later changes reach onFieldChange.
        updateRegistration(0, CheckIn);
        this.mCheckIn = CheckIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 reported by the model in slot 0 marks it dirty and returns true;
        // anything else returns false and schedules nothing.
        if (localFieldId != 0) {
            return false;
        }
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
        // Taking and clearing mDirtyFlags inside the lock lets a change that arrives during this
        // pass set new bits for a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titlePleaseStaffName = null;
        java.lang.String status = null;
        java.lang.String name = null;
        com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelCheckIn checkIn = mCheckIn;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, and each text view is then set with
                // null.
                if (checkIn != null) {
                    // read checkIn.labelPleaseCheckIn
                    titlePleaseStaffName = checkIn.getLabelPleaseCheckIn();
                    // read checkIn.labelArrow
                    status = checkIn.getLabelArrow();
                    // read checkIn.staffName
                    name = checkIn.getStaffName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The local names do not match the getters: mboundView1 shows getStaffName,
            // mboundView2 shows getLabelPleaseCheckIn and mboundView3 shows getLabelArrow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titlePleaseStaffName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, status);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
