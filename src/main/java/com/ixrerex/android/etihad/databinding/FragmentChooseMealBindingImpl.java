/*
 * Binds the meal-choice layout to a ChooseMealViewModel: the save button's label and enabled state
 * follow two observables, and the included toolbar receives the view model's toolbar helper.
 * setVariable and the change handlers set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the observables it reads
 * and updates only the views whose masks match. The toolbar child binding is invalidated, queried
 * and executed together with this one.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealViewModel;

public class FragmentChooseMealBindingImpl extends FragmentChooseMealBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root ConstraintLayout 0, save button 1, toolbar include 2, and the recycler
        // view 3, which is found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0
            , new String[] {"item_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.item_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentChooseMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-entry array whose indices match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChooseMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 save label, 1 toolbar, 2 save-enabled flag, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The save button is the only bound view besides the root, so its binding tag is cleared
        // after mapping.
        this.saveButton.setTag(null);
        androidx.databinding.ViewDataBinding containedBinding = toolbar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Lets DataBindingUtil.getBinding on the root view find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x10 is part of all three masks (0x19, 0x18, 0x1c), so the next
                // pass re-reads every value.
                mDirtyFlags = 0x10L;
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
            this.mViewModel = (ChooseMealViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is also in all three masks, so a new view model re-reads the label,
                // helper and enabled flag and moves both observable registrations to its fields.
                mDirtyFlags |= 0x8L;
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
        // Slot 0 is the label field and slot 2 the enabled flag, both registered in
        // executeBindings. A true result means a bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionableTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelActionableTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelActionableTitle, int fieldId) {
        // ObservableField.set notifies with id 0, which maps to bit 0x1 and refreshes only the
        // button text.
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
    /**
     * An ObservableBoolean change arrives with id 0 and sets bit 0x4, which refreshes only the
     * enabled state.
     */
    private boolean onChangeViewModelIsConfirmEnabled(androidx.databinding.ObservableBoolean ViewModelIsConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a change that arrives during the pass sets new bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionableTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActionableTitle = null;
        com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealViewModel viewModel = mViewModel;
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelCurrentToolbarGet = null;
        // Starts as false, so with no view model or no flag the button is disabled whenever the
        // enabled update runs.
        boolean viewModelIsConfirmEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsConfirmEnabled = null;

        // Example: setting the enabled flag gives flags 0x4. 0x4 & 0x19 and 0x4 & 0x18 are zero
        // and 0x4 & 0x1c is 0x4, so only the flag is re-read and setEnabled runs.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionableTitle
                        viewModelActionableTitle = viewModel.getSaveButtonLabel();
                    }
                    // Moves slot 0 to the current label field, or drops the registration when it
                    // is null.
                    updateRegistration(0, viewModelActionableTitle);


                    if (viewModelActionableTitle != null) {
                        // read viewModel.actionableTitle.get()
                        viewModelActionableTitleGet = viewModelActionableTitle.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentToolbar
                        viewModelCurrentToolbarGet = viewModel.getToolbarHelper();
                    }


            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConfirmEnabled
                        viewModelIsConfirmEnabled = viewModel.getSaveEnabled();
                    }
                    // Slot 2 now follows the current ObservableBoolean, and a null view model
                    // leaves it unregistered.
                    updateRegistration(2, viewModelIsConfirmEnabled);


                    if (viewModelIsConfirmEnabled != null) {
                        // read viewModel.isConfirmEnabled.get()
                        viewModelIsConfirmEnabledGet = viewModelIsConfirmEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.saveButton.setEnabled(viewModelIsConfirmEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelActionableTitleGet);
        }
        // The toolbar helper is a plain getter, so it is refreshed only on a view-model change or
        // full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarHelper(viewModelCurrentToolbarGet);
        }
        // This always runs, so the included toolbar applies its own pending updates in this pass.
        this.toolbar.executePendingBindings();
    }
    // dirty flag
    public  long  mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionableTitle
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isConfirmEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
