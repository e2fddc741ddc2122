/*
 * Concrete data binding for the about screen layout. The constructor maps the inflated view tree
 * into a 12-slot array, hands the slots to the abstract parent and registers the included toolbar
 * as local field 0. Changes are recorded as bits in mDirtyFlags: 0x1 for a toolbar change, 0x2 for
 * a new view model and 0x4 for invalidateAll. executeBindings consumes those bits, pushes the view
 * model's toolbar helper into the toolbar binding, then flushes the toolbar's own pending work.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.about.AboutViewModel;
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Twelve slots: 0 is the root, 1 the included item_toolbar, and 2 to 11 the views with
        // ids.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(0,
new String[]{"item_toolbar"},
                new int[]{1},
                new int[]{R.layout.item_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.click_to_copy_text_view, 2);
        viewsWithIds.put(R.id.version_layout, 3);
        viewsWithIds.put(R.id.version_text, 4);
        viewsWithIds.put(R.id.other_stuff_layout, 5);
        viewsWithIds.put(R.id.firebase_token_text, 6);
        viewsWithIds.put(R.id.access_token_text, 7);
        viewsWithIds.put(R.id.device_id_text, 8);
        viewsWithIds.put(R.id.build_type, 9);
        viewsWithIds.put(R.id.basue_url_text, 10);
        viewsWithIds.put(R.id.content_group, 11);
    }

    // control previous state (avoids rebinding for unchanged values)
    public long mDirtyFlags = -1L;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts,
                viewsWithIds));
    }

    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order; for
        // example, the access token text is slot 7 and the click-to-copy text is slot 2. The 1
        // declares one observable local field, the toolbar.
        super(bindingComponent, root, 1,
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (android.widget.TextView) bindings[2],
                (androidx.constraintlayout.widget.Group) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (android.widget.LinearLayout) bindings[5],
                (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[1],
                (android.widget.LinearLayout) bindings[3],
                (TextView) bindings[4]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ViewDataBinding toolbarBinding = toolbar;
        if (toolbarBinding != null) {
            // mark the included toolbar as contained in this binding
            setContainedBinding(toolbarBinding);
        }
        // Tagging the root lets DataBindingUtil find this binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that writers use; the toolbar's own pending state is
        // checked afterwards.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x4. The 0x6 mask in executeBindings matches it, so
            // the toolbar helper is read again.
            mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding Toolbar,
                                    int fieldId) {
        // 0 stands for a change of all fields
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
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _innerVariable = true;
        // Returns true only for id 17; any other id leaves state untouched and returns false.
        switch (variableId) {
            // id of the about view model variable
            case 17:
                this.mAboutViewModel = (AboutViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(17);
                requestRebind();
                break;
            default:
                _innerVariable = false;
        }
        return _innerVariable;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while bindings run
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BaseViewModel aboutViewModel = mAboutViewModel;
        ToolbarHelper aboutViewModelToolbar = null;

        // 0x6 matches a new view model (0x2) or invalidateAll (0x4). For example, after
        // setVariable(17, vm) the flags are 0x2, and 0x2 & 0x6 = 2, so the helper is read. A
        // toolbar-only change gives 0x1 & 0x6 = 0, and the helper is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (aboutViewModel != null) {
                // read the view model's toolbar helper
                aboutViewModelToolbar = aboutViewModel.getToolbarHelper();
            }
        }
        // A null view model pushes a null helper into the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarHelper(aboutViewModelToolbar);
        }
        // Runs even when no bit matched, so the toolbar's own pending changes are flushed in this
        // pass.
        this.toolbar.executePendingBindings();
    }
}
