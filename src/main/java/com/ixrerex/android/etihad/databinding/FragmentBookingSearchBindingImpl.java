/*
 * Binds the booking search layout to a SearchBookingViewModel, keeping the search view's hint and
 * the included toolbar in step with it. Replacing the view model or changing its observable search
 * text only sets bits in mDirtyFlags and requests a rebind. executeBindings then reads the flags
 * once, clears them, and applies only the dependent updates. The toolbar child binding is
 * invalidated, checked and executed together with this one.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.newbooking.search.SearchBookingViewModel;

public class FragmentBookingSearchBindingImpl extends FragmentBookingSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: root LinearLayout 0, search view 1, toolbar include 2, and the
        // recycler view 3, which is found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0
            , new String[] {"item_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.item_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentBookingSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills those four slots, and the private constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBookingSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the search text field and 1 for the toolbar.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Clears the binding tag left on the search view after mapping.
        this.searchView.setTag(null);
        androidx.databinding.ViewDataBinding containedBinding = toolbar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Lets DataBindingUtil.getBinding on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x8 is in both masks used by executeBindings, so the next pass
                // refreshes both the hint and the toolbar helper.
                mDirtyFlags = 0x8L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            this.mViewModel = (SearchBookingViewModel) variable;
            synchronized(this) {
                // Bit 0x4 marks a new view model and is in both masks 0xd and 0xc, so the hint,
                // the observable registration and the toolbar helper all follow the new model.
                mDirtyFlags |= 0x4L;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search field registered in executeBindings. A true result from a helper
        // means a bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelSearchField(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchField, int fieldId) {
        // set() on the field notifies with id 0, which maps to bit 0x1 and refreshes only the
        // hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change that arrives mid-pass sets new bits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchField = null;
        java.lang.String viewModelSearchFieldGet = null;
        com.ixrerex.android.etihad.presentation.screens.newbooking.search.SearchBookingViewModel viewModel = mViewModel;
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelCurrentToolbarGet = null;

        // 0xd covers search field, view model and full rebind. Example: new search text sets only
        // 0x1, so the hint is re-read here, but 0x1 & 0xc is zero and the toolbar helper is left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchField
                        viewModelSearchField = viewModel.getSearchText();
                    }
                    // Moves slot 0 to the current field, or drops the registration when the view
                    // model or its field is null.
                    updateRegistration(0, viewModelSearchField);


                    if (viewModelSearchField != null) {
                        // read viewModel.searchField.get()
                        viewModelSearchFieldGet = viewModelSearchField.get();
                    }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentToolbar
                        viewModelCurrentToolbarGet = viewModel.getToolbarHelper();
                    }


            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The observable text is shown as the query hint, not as the query itself.
            this.searchView.setQueryHint(viewModelSearchFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarHelper(viewModelCurrentToolbarGet);
        }
        // This always runs, so the included toolbar finishes its own updates in this pass.
        this.toolbar.executePendingBindings();
    }
    // dirty flag
    public  long  mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchField
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
