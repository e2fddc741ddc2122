/*
 * Binds a loyalty-program search row to its model: the name goes to nameText, and the selected
 * flag shows or hides the icon. Unlike the other row bindings, setModel registers no listener on
 * the model, the base class is given zero local fields, and onFieldChange always returns false.
 * Changes inside the model therefore appear only after setModel or invalidateAll is called again.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class ItemLoyaltyProgramsSearchBindingImpl extends ItemLoyaltyProgramsSearchBinding  {

    public ItemLoyaltyProgramsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: the root frame in slot 0, nameText in 1 and the icon in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemLoyaltyProgramsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches the absence of any updateRegistration call in this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.nameText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        // Tagging the root with this binding lets the library retrieve it from the view.
        root.setTag(R.id.dataBinding, this);
        // The redraw bit makes the first pass set the text and the icon visibility even without a
        // model.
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
        // variable id 1 is the bound model
        if (1 == variableId) {
            setModel((com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.RvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.RvModel Model) {
        // Only stores the model and marks bit 0x1; no listener is attached, so the model's later
        // changes are not observed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to route, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a setModel made during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        boolean modelIsSelected = false;
        com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.RvModel model = mModel;
        int modelIsSelectedViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model gives null text and false, so the icon is INVISIBLE.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.isSelected
                    modelIsSelected = model.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.isSelected ? View.VISIBLE : View.INVISIBLE
                modelIsSelectedViewVISIBLEViewINVISIBLE = ((modelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: isSelected true makes the icon VISIBLE. False makes it INVISIBLE, so it still
        // takes up its layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelName);
            this.icon.setVisibility(modelIsSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.isSelected ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): model.isSelected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
