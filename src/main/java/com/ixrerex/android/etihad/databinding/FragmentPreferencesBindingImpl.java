/*
 * Binds the preferences layout to a PreferencesViewModel and to two included child layouts: a
 * toolbar and a no-internet panel. The constructor links both children to this binding. After
 * that, invalidation, pending-binding checks, lifecycle owner and execution all pass from this
 * binding down to the children. Dirty bits set by setVariable, onFieldChange and invalidateAll
 * decide whether the panel texts, the toolbar helper and the panel visibility are pushed again.
 * Each pass ends by running the children's own pending bindings.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.BR;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.preferences.PreferencesViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

@SuppressWarnings("ConstantConditions")
public class FragmentPreferencesBindingImpl extends FragmentPreferencesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 includes item_toolbar at slot 1 and layout_no_internet at slot 2; the
        // RecyclerView takes slot 3. The 4 passed to IncludedLayouts and mapBindings is this slot
        // count.
        sIncludes.setIncludes(0, new String[]{"item_toolbar", "layout_no_internet"}, new int[]{1, 2}, new int[]{R.layout.item_toolbar, R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Dirty bits are 1 toolbar, 2 isLoading, 4 view model replaced and 8 full invalidation. Mask
     * 14 covers bits 2, 4 and 8; mask 12 covers bits 4 and 8.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final LayoutNoInternetBinding layoutNoInternet;

    public FragmentPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (ItemToolbarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.layoutNoInternet = (LayoutNoInternetBinding) bindings[2];
        // link the included bindings back to this one
        if (this.layoutNoInternet != null) {
            this.setContainedBinding(layoutNoInternet);
        }
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        this.layoutNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 is the view model; setting it marks bit 4, and bit 4 is in both masks, so every
        // value is re-read.
        if (17 == variableId) {
            this.mViewModel = (PreferencesViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // toolbar
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                // viewModel.isLoading
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelIsLoading
        ObservableBoolean viewModelIsLoading = null;
        // viewModelNoInternetBody
        String viewModelNoInternetBody = null;
        // viewModel
        PreferencesViewModel viewModel = mViewModel;
        // viewModelIsLoadingViewVISIBLEViewGONE
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        // viewModelToolbarHelper
        ToolbarHelper viewModelToolbarHelper = null;
        // viewModelNoInternetTitle
        String viewModelNoInternetTitle = null;
        // viewModel.isLoading.get()
        boolean viewModelIsLoadingGet = false;


        // For example, if only isLoading changed, dirtyFlags is 2. Then 2 & 14 is nonzero, so
        // isLoading is re-read and the panel visibility is set, while 2 & 12 is zero, so the texts
        // and toolbar helper are not pushed again.
        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 12) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noInternetTitle
                        viewModelNoInternetTitle = viewModel.getNoInternetTitle();
                        // read viewModel.noInternetBody
                        viewModelNoInternetBody = viewModel.getNoInternetBody();
                        // read viewModel.getToolbarHelper()
                        viewModelToolbarHelper = viewModel.getToolbarHelper();
                    }
            }
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Slot 1 watches isLoading, so its changes reach onFieldChange case 1 and set bit 2.
            updateRegistration(1, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModelIsLoadingGet) {
                        dirtyFlags |= 32;
                }
                else {
                        dirtyFlags |= 16;
                }
            }


            // read viewModelIsLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 12) != 0) {

            this.layoutNoInternet.setSubtitle(viewModelNoInternetBody);
            this.layoutNoInternet.setTitle(viewModelNoInternetTitle);
            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        // The no-internet panel root is VISIBLE while isLoading is true and GONE otherwise,
        // including when no view model is set.
        if ((dirtyFlags & 14) != 0) {

            this.layoutNoInternet.getRoot().setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // The children run their pending bindings on every pass, even when no bit of this binding
        // is set.
        this.toolbar.executePendingBindings();
        this.layoutNoInternet.executePendingBindings();
    }
}
