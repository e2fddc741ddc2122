/*
 * Binds the trip details pager layout: a root linear layout that includes a toolbar layout, with a
 * tab layout and a ViewPager2 found by id. The view model set through setVariable stays on the
 * binding. Each binding pass passes the view model's toolbar helper to the included toolbar
 * binding and then flushes that binding. Dirty flags, set under the binding's lock by the setter,
 * the toolbar change callback and invalidateAll, choose which steps of executeBindings run.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTripDetailsPagerBindingImpl extends FragmentTripDetailsPagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root is 0, the included toolbar is 1, the tabs are 2 and the view pager
        // is 3. mapBindings receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
new String[] {"item_toolbar"},
            new int[] {1},
            new int[] { com.ixrerex.android.etihad.R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.tabs, 2);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.view_pager, 3);
    }
    // dirty flags: bit 0 toolbar, bit 1 viewModel, bit 2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentTripDetailsPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTripDetailsPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the included toolbar binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            // the included toolbar reports back to this binding
            setContainedBinding(containedBinding);
        }
        // Lets the library look up this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass is queued here, so the toolbar gets a null helper until a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because bit 0x4 alone makes every step of
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        // The child toolbar is invalidated together with the parent, so both redraw fully.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts here, because executeBindings flushes it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 17 the view model is stored, bit 0x2 is set and a rebind is requested. Other ids
        // return false.
        if (17 == variableId) {
            this.viewModel = (com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsPagerViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding Toolbar, int fieldId) {
        // field id 0 means that every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class schedule a rebind. Other field ids are dropped.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so updates during the pass
            // mark new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelToolbarHelper = null;
        com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel viewModel = this.viewModel;

        // Bit 0x2 or 0x4 triggers the helper read. After setVariable, 0x2 & 0x6 is 2, so the
        // helper is fetched. A toolbar change alone (0x1) gives 0 and leaves the toolbar's helper
        // as it was.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarHelper
                    viewModelToolbarHelper = viewModel.getToolbarHelper();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        // Always flushed, even when nothing here was dirty, so the toolbar's own pending changes
        // land in the same pass.
        toolbar.executePendingBindings();
    }
}
