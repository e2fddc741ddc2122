/*
 * Binds the flight details layout to a view model whose only bound value is the toolbar helper,
 * which is handed to the included toolbar binding. Changes are kept as bits in mDirtyFlags: 0x1
 * when the toolbar include reports a change, 0x2 when the view model is replaced, and 0x4 on full
 * invalidation. executeBindings takes and clears these bits, pushes the helper only when the view
 * model or everything changed, and always lets the toolbar include flush its own pending work.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel;
import com.ixrerex.android.etihad.presentation.screens.flightDetails.FlightDetailsViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentFlightDetailsBindingImpl extends FragmentFlightDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x4
     * before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{1}, new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondaryLabel, 2);
    }

    public FragmentFlightDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 3-slot array: the root LinearLayout at 0, the toolbar include's
        // binding at 1 and the secondaryLabel TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFlightDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, id 0, which onFieldChange uses for the
        // toolbar binding.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (ItemToolbarBinding) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 lies inside the 0x6 mask tested in executeBindings, so
            // the next pass recomputes everything.
            mDirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ItemToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ItemToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // Any id other than 17 returns false. A null view model is accepted and later yields a
            // null toolbar helper.
            this.mViewModel = (FlightDetailsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a change flagged while this pass runs stays in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        ToolbarHelper viewModelEVToolbar = null;

        // Mask 0x6 is a new view model or full invalidation; a change reported only by the toolbar
        // include (0x1) skips this.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelEVToolbar = viewModel.getToolbarHelper();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setToolbarHelper(viewModelEVToolbar);
        }
        // Runs on every pass so the include applies its own changes even when no bit here is set.
        this.toolbarBinding.executePendingBindings();
    }
}
