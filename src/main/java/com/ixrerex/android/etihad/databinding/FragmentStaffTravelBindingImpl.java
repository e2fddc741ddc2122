/*
 * Binds the staff travel screen's layout: a root linear layout that includes a toolbar layout,
 * plus a swipe-refresh container, two recycler views and a page indicator found by id. The view
 * model passed to setVariable stays on the binding, and each binding pass hands its toolbar helper
 * to the included toolbar binding. Setters and change callbacks set dirty-flag bits under the
 * binding's lock, and executeBindings clears those bits and uses them to decide which steps run.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentStaffTravelBindingImpl extends FragmentStaffTravelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root is 0, the included toolbar is 1 and the four id views are 2 to 5.
        // This matches the count given to mapBindings and the indices cast in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
new String[] {"item_toolbar"},
            new int[] {1},
            new int[] { com.ixrerex.android.etihad.R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.swipe_refresh, 2);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.recycler_view_vertical, 3);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.recycler_view, 4);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.flight_load_page_indicator, 5);
    }
    // dirty flags: bit 0 toolbar, bit 1 viewModel, bit 2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentStaffTravelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStaffTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, id 0, for the included toolbar, so its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixrerex.android.etihad.presentation.views.pageIndicator.PageIndicatorView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            // the included toolbar reports back to this binding
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root view so the library can find it again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first pass, so the toolbar gets a null helper until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because the full-rebind bit 0x4
                // already satisfies every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated as well, so it redraws its own bindings in the same
        // pass.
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
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // flushes it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted. Any other id returns false, which tells the caller the variable
        // was not taken.
        if (17 == variableId) {
            this.viewModel = (com.ixrerex.android.etihad.presentation.screens.staffTravel.StaffTravelViewModel) variable;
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
            // Returning true makes the base class schedule a rebind. Any other field id is
            // ignored.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included toolbar.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelToolbarHelper = null;
        com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel viewModel = this.viewModel;

        // Mask 0x6 means the view model bit or the full-rebind bit. After setVariable the flags
        // are 0x2, and 0x2 & 0x6 is nonzero, so the helper is read. A toolbar-only change (0x1)
        // gives 0 and skips this step. A null view model leaves the helper null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarHelper
                    viewModelToolbarHelper = viewModel.getToolbarHelper();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        // Runs on every pass, even a toolbar-only one, so the toolbar's own pending changes are
        // applied with the parent's.
        toolbar.executePendingBindings();
    }
}
