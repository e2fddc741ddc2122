/*
 * Binds the meal-list header: a single text view shows the header model's text. The root frame and
 * the text view are both found by tag, so no id table is needed. The text view is kept in
 * mboundView1 because the base type exposes no view fields. Dirty bit 0x1 comes from setModel or a
 * whole-model change, 0x2 comes from invalidateAll, and executeBindings handles both the same way.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.RvModelChooseMealHeader;

public class ItemChooseMealHeaderBindingImpl extends ItemChooseMealHeaderBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView1;

    public ItemChooseMealHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, both tagged: slot 0 is the root frame and slot 1 is the text view.
        // The null table means no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemChooseMealHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Here R is the binding library's resource class, so this is the same dataBinding tag key
        // the other bindings use.
        root.setTag(R.id.dataBinding, this);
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
        if (1 == variableId) {
            setModel((com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.RvModelChooseMealHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.RvModelChooseMealHeader Model) {
        // Slot 0 follows the current model, and replacing it stops notifications from the old one.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                RvModelChooseMealHeader Model = (RvModelChooseMealHeader) object;
                // Only a whole-object change (fieldId 0) triggers a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.RvModelChooseMealHeader model = mModel;
        java.lang.String modelText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves modelText null, and the header text is cleared.
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }
        }
        // The text is rewritten on either a model change or a full rebind. The mask 0x3 covers
        // both bits.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
        }
    }
    // 0x1: model changed, 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
