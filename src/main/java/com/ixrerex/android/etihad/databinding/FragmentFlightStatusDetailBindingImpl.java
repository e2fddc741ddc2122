/*
 * Drives the flight status detail screen: a details list, an included toolbar and an included
 * no-internet panel, all fed from FlightStatusDetailViewModel. Each change sets a bit in
 * mDirtyFlags: 0x1 for the toolbar include, 0x2 for the view model's no-internet
 * ObservableBoolean, 0x4 for a new view model and 0x8 for full invalidation. executeBindings
 * consumes the bits and re-reads a view model value only when a mask covering it is set. The
 * no-internet flag picks which of panel and list is visible, while the panel texts and the toolbar
 * helper are refreshed only on a new view model or full invalidation.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail.FlightStatusDetailViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentFlightStatusDetailBindingImpl extends FragmentFlightStatusDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;
    @Nullable
    public final LayoutNoInternetBinding noInternetBinding;

    static {
        // Four slots: root LinearLayout at 0, details list at 1, and the item_toolbar and
        // layout_no_internet includes at 2 and 3, both placed inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_toolbar", "layout_no_internet"}, new int[]{2, 3},
                new int[]{R.layout.item_toolbar, R.layout.layout_no_internet});
    }

    public FragmentFlightStatusDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so every view here is located through the layout's binding markers
        // rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private FragmentFlightStatusDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the toolbar binding and 1 for the no-internet
        // ObservableBoolean.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (ItemToolbarBinding) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.noInternetBinding = (LayoutNoInternetBinding) bindings[3];
        if (this.noInternetBinding != null) {
            // Registering the include as contained ties its rebinding to this binding, so
            // executeBindings here can flush it.
            setContainedBinding(this.noInternetBinding);
        }
        this.detailsList.setTag(null);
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
        // Both includes are checked because executeBindings flushes each of them on every pass.
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both the 0xe and 0xc masks, so a full invalidation recomputes every
            // value.
            mDirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ItemToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelShowNoInternetLayout((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ItemToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which falls under the 0xe visibility mask but not under 0xc, so a flip of the flag
     * alone does not re-read titles or the toolbar helper.
     */
    private boolean onChangeViewModelShowNoInternetLayout(ObservableBoolean ViewModelShowNoInternetLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.noInternetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // Ids other than 17 return false; a null view model is allowed and leaves every
            // derived value null or false.
            this.mViewModel = (FlightStatusDetailViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
            // Copies and clears under the lock, so a change flagged during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNoInternetTitle = null;
        String viewModelNoInternetBody = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoInternetLayoutViewGONEViewVISIBLE = 0;
        FlightStatusDetailViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowNoInternetLayout = null;
        ToolbarHelper viewModelEVToolbar = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoInternetLayoutViewVISIBLEViewGONE = 0;
        boolean viewModelShowNoInternetLayoutGet = false;

        if ((dirtyFlags & 0xeL) != 0) {


            // Mask 0xc means a new view model or full invalidation; only then are the toolbar
            // helper and the no-internet title and body re-read.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelEVToolbar = viewModel.getToolbarHelper();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelNoInternetTitle = viewModel.getNoInternetTitle();
                    viewModelNoInternetBody = viewModel.getNoInternetBody();
                }
            }
            // Read whenever 0xe is set, so a change of the observable alone still re-evaluates
            // visibility.
            if (viewModel != null) {
                viewModelShowNoInternetLayout = viewModel.isNoInternet();
            }
            // Moves the observation for local field 1 onto the current ObservableBoolean so its
            // later changes reach onChangeViewModelShowNoInternetLayout; a null value leaves
            // nothing observed.
            updateRegistration(1, viewModelShowNoInternetLayout);


            // With no view model or no observable the flag stays false, giving a GONE panel and a
            // VISIBLE list.
            if (viewModelShowNoInternetLayout != null) {
                viewModelShowNoInternetLayoutGet = viewModelShowNoInternetLayout.get();
            }
            if( (dirtyFlags & 0xeL) != 0) {
                if(viewModelShowNoInternetLayoutGet) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // The no-internet layout and the details list are shown alternately.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoInternetLayoutViewGONEViewVISIBLE = (viewModelShowNoInternetLayoutGet) ? View.GONE : View.VISIBLE;
                // Example: get() returns true, so the panel gets VISIBLE and the list GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoInternetLayoutViewVISIBLEViewGONE = (viewModelShowNoInternetLayoutGet) ? View.VISIBLE : View.GONE;
        }
        // Example: when only the observable changed, dirtyFlags is 0x2; 0x2 & 0xc is 0, so this
        // block is skipped while the 0xe block below still updates visibility.
        if ((dirtyFlags & 0xcL) != 0) {
            this.noInternetBinding.setTitle(viewModelNoInternetTitle);
            this.noInternetBinding.setSubtitle(viewModelNoInternetBody);
            this.toolbarBinding.setToolbarHelper(viewModelEVToolbar);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.noInternetBinding.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoInternetLayoutViewVISIBLEViewGONE);
            this.detailsList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoInternetLayoutViewGONEViewVISIBLE);
        }
        // Both includes are flushed on every pass, whatever this binding's own bits were.
        this.toolbarBinding.executePendingBindings();
        this.noInternetBinding.executePendingBindings();
    }
}
