/*
 * Binds the trip details layout, whose root is a swipe-refresh container holding one recycler view
 * found by id. Nothing in it is filled from data. The view model variable is accepted but not
 * stored, and no observable is tracked. Each binding pass only clears the dirty flags, so the
 * class mainly hands the two views to the base binding and marks itself clean.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTripDetailsBindingImpl extends FragmentTripDetailsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.recycler_view, 1);
    }
    // dirty flags: bit 1 full rebind
    public long mDirtyFlags = -1L;

    public FragmentTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root swipe-refresh layout is 0 and the recycler view is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable ever reaches onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefresh.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 returns true, so callers see the variable as taken. Any other id returns false.
        if (17 == variableId) {
            // the view model is accepted but nothing in the layout is bound to it
            com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsViewModel viewModel =
                    (com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no local fields registered, this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is what makes hasPendingBindings report false after a pass.
                mDirtyFlags = 0x0L;
        }
    }
}
