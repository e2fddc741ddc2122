/*
 * Attaches a binding to the boarding-pass card layout, exposing the card view and locating the
 * check-in and seat images by id. The constructor maps the views, registers the binding on the
 * root and calls invalidateAll. executeBindings then only clears the dirty bits, since no view in
 * this layout takes a bound value.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelBoardingPass;

public class ItemBoardingPassBindingImpl extends ItemBoardingPassBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boarding_pass_card, 1);
        sViewsWithIds.put(R.id.check_in, 2);
        // These ids fill slots 1 to 3 of the bindings array. Slot 0 is the root frame, the only
        // tagged view.
        sViewsWithIds.put(R.id.anci_standard_seat, 3);
    }

    public ItemBoardingPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemBoardingPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, so hasPendingBindings
                // reports true until the next executeBindings.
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
        // Id 1 is the single variable this layout accepts. Any other id returns false.
        if (1 == variableId) {
            setPass((RvModelBoardingPass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPass(@Nullable com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelBoardingPass Pass) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                RvModelBoardingPass Pass = (RvModelBoardingPass) object;
                // Only the whole-object notification (fieldId 0) for slot 0 marks bit 0x1 and
                // returns true.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing all bits makes hasPendingBindings false after each pass. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1: pass changed, 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
