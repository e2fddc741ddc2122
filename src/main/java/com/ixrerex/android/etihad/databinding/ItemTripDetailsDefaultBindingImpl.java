/*
 * Shows an RvModelDefault as an icon and a text inside a card. Setting the model, or getting a
 * whole-object change notification from it, sets bit 0x1 of mDirtyFlags and requests a rebind.
 * executeBindings then reads the model's icon and text into the two bound views. invalidateAll
 * sets bit 0x2 to force the same write.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelDefault;

public class ItemTripDetailsDefaultBindingImpl extends ItemTripDetailsDefaultBinding {

    /**
     * The card has no bound content and is looked up by id into slot 3, which is passed to the
     * superclass as cardView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 3);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set. Bit 0x1 means the model changed and bit 0x2 means a full rebind.
     * Guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ItemTripDetailsDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root ConstraintLayout, slot 1 the icon, slot 2 the text and
        // slot 3 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTripDetailsDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is accepted. Other ids return false.
            setRvModel((RvModelDefault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRvModel(@Nullable RvModelDefault rvModel) {
        // Observes the new model as local field 0 in place of the previous one.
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
                return onChangeRvModel((RvModelDefault) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the binding dirty.
     */
    private boolean onChangeRvModel(RvModelDefault RvModel, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change made during binding
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rvModelText = null;
        // Stays 0 when the model is null, so 0 is then passed as the image resource id.
        int rvModelIcon = 0;
        com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelDefault rvModel = this.rvModel;

        if ((dirtyFlags & 0x3L) != 0) {
        if (rvModel != null) {
            // read rvModel.text
            rvModelText = rvModel.getText();
            // read rvModel.icon
            rvModelIcon = rvModel.getIcon();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageResource takes the icon as a drawable resource id, not as a drawable.
            this.mboundView1.setImageResource(rvModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rvModelText);
        }
    }
}
