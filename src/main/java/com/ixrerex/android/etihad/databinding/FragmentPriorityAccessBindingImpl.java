/*
 * Binds the priority-access screen layout. Its root holds an included toolbar layout, a ViewPager
 * and a page indicator, and only the toolbar's helper is driven by data. A view model passed
 * through setVariable marks a dirty bit and requests a rebind. executeBindings later clears the
 * bits and, when the view-model or full-refresh bit is set, hands the view model's toolbar helper
 * to the nested toolbar binding. The nested toolbar binding shares this binding's invalidation,
 * pending state and lifecycle owner, so each of those calls is forwarded to it.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel;
import com.ixrerex.android.etihad.presentation.screens.priorityaccess.PriorityAccessViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;
import com.rd.PageIndicatorView;

public class FragmentPriorityAccessBindingImpl extends FragmentPriorityAccessBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table has four slots, matching the count passed to mapBindings; the root
        // (index 0) gets the item_toolbar layout in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{"item_toolbar"},
                new int[]{1},
                new int[]{R.layout.item_toolbar});
        // Views that carry ids but no expressions are mapped to fixed slots 2 and 3 so the
        // constructor can take them from the bindings array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_slider, 2);
        sViewsWithIds.put(R.id.pageIndicatorView, 3);
    }

    // Bit set of the bindings that still have to be applied.
    public long mDirtyFlags;

    public FragmentPriorityAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the views mapped by the public constructor.
     */
    protected FragmentPriorityAccessBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field is declared: the toolbar binding, watched at index 0 in onFieldChange.
        // The slot indexes cast here must match the include and id tables above.
        super(
                bindingComponent,
                root,
                1,
                (PageIndicatorView) bindings[3],
                (ItemToolbarBinding) bindings[1],
                (ViewPager) bindings[2]);

        // Marks everything dirty until invalidateAll below replaces it with the full-refresh bit.
        mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the toolbar binding, so the two are linked when
        // rebinding.
        ViewDataBinding binding = toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh, bit 2 a new view model and bit 1 a toolbar change. Value
            // 4 falls inside the mask 6 tested in executeBindings, so the helper is applied on the
            // first pass.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the same lock their writers use, then the toolbar is
        // asked as well, so pending work in either one returns true.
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
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id leaves all state unchanged and returns
        // false.
        if (17 == variableId) {
            mViewModel = (PriorityAccessViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Applies the bindings whose dirty flags are set.
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set on another thread while
        // bindings run survives for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        ToolbarHelper viewModelGetToolbarHelper = null;

        // Example: after setVariable the flags are 2, and 2 & 6 = 2, so the helper is read. A
        // toolbar-only change (1) gives 1 & 6 = 0 and skips it. With a null view model the helper
        // stays null, and null is still passed to the toolbar below.
        if ((dirtyFlags & 6) != 0 && viewModel != null) {
            // read viewModel.getToolbarHelper()
            viewModelGetToolbarHelper = viewModel.getToolbarHelper();
        }

        if ((dirtyFlags & 6) != 0) {
            this.toolbar.setToolbarHelper(viewModelGetToolbarHelper);
        }
        // The toolbar's own pending bindings are flushed on every pass, after its helper has been
        // set.
        toolbar.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int index, Object e, int fieldId) {
        switch (index) {
            case 0:
                return onChangeToolbar((ItemToolbarBinding) e, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ItemToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 from the toolbar marks bit 1; other ids return false. Bit 1 alone makes
        // executeBindings skip the helper and just flush the toolbar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included toolbar observes with the same lifecycle as this
        // layout.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
