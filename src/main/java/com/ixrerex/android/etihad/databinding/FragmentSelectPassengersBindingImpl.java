/*
 * Binds the select-passengers layout, whose single mapped view is the passengers recycler view; no
 * view is driven by data. The view model variable is accepted but not stored, so the dirty flags
 * only record whether a pass is pending. invalidateAll sets them, and executeBindings clears them
 * without touching any view.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.SelectPassengersViewModel;

public class FragmentSelectPassengersBindingImpl extends FragmentSelectPassengersBinding {

    // Bit set of the bindings that still have to be applied.
    public long mDirtyFlags = -1L;

    public FragmentSelectPassengersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot and no include or id tables. Slot 0 is cast to the recycler
        // view and passed as the only view, with zero local fields.
        super(bindingComponent, root,
                0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );

        this.passengersList.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only value ever set here. Nothing tests it; it just keeps
            // hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Returning true for id 17 tells the caller that this variable belongs to the layout.
        if (17 == variableId) {
            // The layout accepts the view model but binds nothing from it.
            SelectPassengersViewModel viewModel1 = (SelectPassengersViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object e, int fieldId) {
        // Nothing is observed, so every change is reported as not handled.
        return false;
    }
}
