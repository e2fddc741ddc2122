/*
 * Binds the home screen layout to a HomeViewModel: a linear root holding a swipe refresh
 * container, a recycler view and an included toolbar. The only value it binds is the view model's
 * toolbar helper, which it passes to the toolbar binding. setVariable and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits under the lock and then
 * runs the toolbar binding's own pending work.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.home.HomeViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included item_toolbar binding, and 2 and 3 the swipe
        // refresh and recycler views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{1}, new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar binding, which onFieldChange handles as local field
        // 0; the arguments are cast from the slots set up in the static block.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (ItemToolbarBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbarBinding);
        // Tagging the root with this binding lets DataBindingUtil find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the invalidate-all bit 0x4, so the first pass runs even before a view model is set
        // and then passes a null helper to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding keeps its own flags, so it is invalidated alongside this one.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted; it stores the view model, which may be null, sets 0x2 and asks
        // for a rebind. Other ids return false.
        if (17 == variableId) {
            this.mViewModel = (HomeViewModel) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ItemToolbarBinding ToolbarBinding, int fieldId) {
        // A toolbar change with field id 0 sets 0x1; that bit alone skips the helper update and
        // only triggers the child pass at the end of executeBindings.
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
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so changes made during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarHelper viewModelToolbarHelper = null;
        HomeViewModel viewModel = mViewModel;

        // 0x6 is the view model bit 0x2 or the invalidate-all bit 0x4; with neither set, the
        // helper is neither read nor pushed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarHelper()
                    viewModelToolbarHelper = viewModel.getToolbarHelper();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setToolbarHelper(viewModelToolbarHelper);
        }
        // This always runs, so the toolbar binding applies its own pending changes even when this
        // binding had none.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
