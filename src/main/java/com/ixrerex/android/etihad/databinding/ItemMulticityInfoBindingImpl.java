/*
 * Binds an info row: the model's info text goes to primaryText and its more-button text to
 * secondaryText. setInfo and whole-model change events set bit 1 of dirtyFlags, and invalidateAll
 * sets bit 2. executeBindings writes both text views whenever either bit is set, and passes null
 * when no model is set.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityInfo;

public class ItemMulticityInfoBindingImpl extends ItemMulticityInfoBinding {

    // Bit flags marking which bound values need rebinding.
    public long dirtyFlags = -1L;

    public ItemMulticityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, and the two text views fill slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMulticityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 becomes primaryText and slot 1 becomes secondaryText, so the argument order
        // follows the abstract class, not the slot order.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops the initial -1 and leaves only bit 2, the full-invalidation
            // bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 (the model) with property id 0, meaning the whole object changed, marks bit
        // 1. A change to a specific property is ignored and returns false.
        if (i != 0)
            return false;
        RvModelMulticityInfo rvModelMulticityInfo = (RvModelMulticityInfo) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (1 == i) {
            setInfo((RvModelMulticityInfo) obj);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setInfo(@Nullable RvModelMulticityInfo info) {
        // Moves the slot 0 observer to the new model before storing it, so the new model's change
        // events reach onFieldChange.
        updateRegistration(0, info);
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the lock keeps any bits set during this pass for the next
            // one.
            this.dirtyFlags = 0L;
        }
        String primary = null;
        String secondary;
        RvModelMulticityInfo info = this.info;
        long dirtyFlagMask = dirtyFlags & 3L;
        // Example: after setInfo, flags 1 & 3 = 1, so both texts are fetched and written.
        if (dirtyFlagMask != 0L && info != null) {
            secondary = info.getMoreButtonText();
            primary = info.getInfoText();
        } else {
            secondary = null;
        }
        if (dirtyFlagMask != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, primary);
            TextViewBindingAdapter.setText(this.secondaryText, secondary);
        }
    }
}
