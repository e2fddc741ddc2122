/*
 * Binds the language picker layout to a LanguagePickerViewModel and shows either the language list
 * or an included no-internet panel. The view model's noInternetVisible ObservableBoolean is
 * registered as local field 1, so when it changes, onFieldChange sets bit 0x2 and the next rebind
 * recomputes only the two visibilities. Setting the view model or invalidating also refreshes the
 * panel's title and subtitle and the toolbar helper. executeBindings takes and clears the bits
 * under the lock, applies them, and then runs the included toolbar and panel bindings.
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
import com.ixrerex.android.etihad.presentation.screens.languagePicker.LanguagePickerViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentLanguagePickerBindingImpl extends FragmentLanguagePickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: 0 is the root, 1 the language list, and 2 and 3 the included toolbar and
        // no-internet bindings; no views are mapped by id, so null is passed for the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_toolbar", "layout_no_internet"}, new int[]{2, 3}, new int[]{R.layout.item_toolbar, R.layout.layout_no_internet});
    }
    // included layouts
    @Nullable
    public final LayoutNoInternetBinding mboundView3;

    public FragmentLanguagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentLanguagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the toolbar binding and field 1 the noInternetVisible
        // observable.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (ItemToolbarBinding) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The no-internet binding is held only in this class, so this class sets its title,
        // subtitle and visibility itself.
        this.mboundView3 = (LayoutNoInternetBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.languageList.setTag(null);
        setContainedBinding(this.toolbarBinding);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is bit 0x8 here, one place higher than on the home screen
                // because of the extra observable bit; it matches both the 0xe and 0xc masks.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        // Both included bindings keep their own flags, so each is invalidated as well.
        mboundView3.invalidateAll();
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
        // Pending work in either included binding counts, after this binding's own bits.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            this.mViewModel = (LanguagePickerViewModel) variable;
            synchronized(this) {
                // The view model bit is 0x4 in this class; it makes the next pass re-read every
                // value, including the observable's registration.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ItemToolbarBinding) object, fieldId);
            // Local field 1 is the ObservableBoolean registered in executeBindings; a change with
            // field id 0 sets 0x2.
            case 1 :
                return onChangeViewModelNoInternetVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ItemToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoInternetVisible(ObservableBoolean ViewModelNoInternetVisible, int fieldId) {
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
            mDirtyFlags = 0;
        }
        String viewModelNoInternetSubtitle = null;
        ObservableBoolean viewModelNoInternetVisible = null;
        ToolbarHelper viewModelToolbarHelper = null;
        int viewModelNoInternetVisibleViewVISIBLEViewGONE = 0;
        String viewModelNoInternetTitle = null;
        boolean viewModelNoInternetVisibleGet = false;
        LanguagePickerViewModel viewModel = this.mViewModel;
        int viewModelNoInternetVisibleViewGONEViewVISIBLE = 0;

        // 0xe covers the observable bit 0x2, the view model bit 0x4 and invalidate-all 0x8. A
        // change to noInternetVisible alone (0x2) redoes the visibilities without reading the
        // title, subtitle or helper, which need 0xc.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.noInternetVisible
                    viewModelNoInternetVisible = viewModel.getNoInternetVisible();
                }
                // Points the local field 1 listener at the current observable, or at none when it
                // is null, so later changes to it reach onFieldChange.
                updateRegistration(1, viewModelNoInternetVisible);


                if (viewModelNoInternetVisible != null) {
                    // read viewModel.noInternetVisible.get()
                    viewModelNoInternetVisibleGet = viewModelNoInternetVisible.get();
                }
            // The extra bits set here only mark which side of the visibility choices was taken,
            // and they are kept in the local copy.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelNoInternetVisibleGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.noInternetVisible.get() ? View.VISIBLE : View.GONE
                viewModelNoInternetVisibleViewVISIBLEViewGONE = ((viewModelNoInternetVisibleGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.noInternetVisible.get() ? View.GONE : View.VISIBLE
                viewModelNoInternetVisibleViewGONEViewVISIBLE = ((viewModelNoInternetVisibleGet) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noInternetTitle
                    viewModelNoInternetTitle = viewModel.getNoInternetTitle();
                    // read viewModel.noInternetSubtitle
                    viewModelNoInternetSubtitle = viewModel.getNoInternetBody();
                    // read viewModel.getToolbarHelper()
                    viewModelToolbarHelper = viewModel.getToolbarHelper();
                }
        }

        // Pushed only when the view model changes or on full invalidation; when the view model is
        // null, null values are passed through.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setTitle(viewModelNoInternetTitle);
            this.mboundView3.setSubtitle(viewModelNoInternetSubtitle);
            this.toolbarBinding.setToolbarHelper(viewModelToolbarHelper);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.getRoot().setVisibility(viewModelNoInternetVisibleViewVISIBLEViewGONE);
            this.languageList.setVisibility(viewModelNoInternetVisibleViewGONEViewVISIBLE);
        }
        // The included bindings run last so they show the title, subtitle and helper set just
        // above in the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel.noInternetVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.noInternetVisible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.noInternetVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.noInternetVisible.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.noInternetVisible.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
