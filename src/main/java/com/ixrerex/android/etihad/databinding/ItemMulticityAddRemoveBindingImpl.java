/*
 * Binds an add/remove row: the model's enable flag and two text values go onto the add and remove
 * buttons. Setters and model change events set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, and writes the views
 * only if bit 1 (model) or bit 2 (full invalidation) is set. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityAddRemove;

public class ItemMulticityAddRemoveBindingImpl extends ItemMulticityAddRemoveBinding {

    // Bit flags marking which bound values need rebinding.
    public long dirtyFlags = -1L;

    public ItemMulticityAddRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root ConstraintLayout, and slots 1 and 2
        // are the add and remove buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMulticityAddRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable slot (0) is reserved, and setModel uses it for the model.
        super(bindingComponent, root, 1, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root view lets it be found again from that view.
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
            // Plain assignment, not OR, replaces the initial -1 with only the full-invalidation
            // bit 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observable slot and i2 the property id. Only slot 0 with property id 0 (a
        // whole-object change) marks bit 1, so a change to one named property returns false and
        // triggers no rebind.
        if (i != 0)
            return false;
        RvModelMulticityAddRemove rvModelMulticityAddRemove = (RvModelMulticityAddRemove) obj;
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
            setModel((RvModelMulticityAddRemove) obj);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable RvModelMulticityAddRemove model) {
        // Moves the slot 0 observer to the new model, so its later change events reach
        // onFieldChange.
        updateRegistration(0, model);
        this.mModel = model;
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
            // Flags are read and cleared together under the lock, so a change arriving mid-binding
            // sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        boolean isActive = false;
        String add;
        String clear;
        RvModelMulticityAddRemove model = this.mModel;
        long dirtyFlagMask = dirtyFlags & 3L;
        // With a null model the buttons get null text and are disabled, because isActive keeps its
        // false default. Example: after setModel alone, flags 1 & 3 = 1, so all three writes
        // happen.
        if (dirtyFlagMask != 0L && model != null) {
            isActive = model.getEnableAddButton();
            clear = model.getClearAllText();
            add = model.getAddFlightText();
        } else {
            clear = null;
            add = null;
        }
        if (dirtyFlagMask != 0L) {
            this.addButton.setEnabled(isActive);
            TextViewBindingAdapter.setText(this.addButton, add);
            TextViewBindingAdapter.setText(this.removeButton, clear);
        }
    }
}
