/*
 * Binds a ChooseWheelchairViewModel to a screen that holds a recycler view, a save button and an
 * included toolbar layout. Setting the view model, a change in one of its observables, or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * those bits under the lock, clears them, and updates only the views whose masks match. The save
 * button's label and enabled state come from observables registered under local ids 0 and 2, so
 * their changes arrive through onFieldChange. The toolbar helper is read only when the view model
 * is replaced or everything is invalidated.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.R;

public class FragmentChooseWheelchairBindingImpl extends FragmentChooseWheelchairBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots in total. The toolbar include sits under slot 0, the root,
        // and its binding is stored in slot 2, built from the item_toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{2}, new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is found by id and lands in slot 3.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentChooseWheelchairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 4-element array: 0 is the root, 1
        // the save button, 2 the toolbar binding and 3 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChooseWheelchairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local field ids, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags on the root and the save button only marked them for mapBindings, so they are
        // cleared once the views are found.
        this.saveButton.setTag(null);
        ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            // Links the included toolbar binding to this one, so the toolbar's own rebind requests
            // are forwarded to this binding.
            setContainedBinding(containedBinding);
        }
        // Lets DataBindingUtil.getBinding return this object from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them. 0x10 alone matches masks 0x19, 0x18 and
            // 0x1c, so every view is rebound on the next pass.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the caller a rebind is needed. Unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSaveEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSaveButtonLabel, int fieldId) {
        // fieldId 0 is the catch-all property id, raised when an ObservableField's value is set.
        // Any other property id is ignored and returns false.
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
                    // Bit 0x2 matches none of the masks in executeBindings. A toolbar change
                    // therefore triggers a pass whose only effect is the unconditional
                    // toolbar.executePendingBindings call.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.databinding.ObservableBoolean ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is recognised. Any other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new or null view model rereads the label, the
            // toolbar helper and the enabled state.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's bindable view model property hear of the swap.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSaveButtonLabelGet = null;
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelToolbarHelper = null;
        boolean viewModelSaveEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSaveButtonLabel = null;
        androidx.databinding.ObservableBoolean viewModelSaveEnabled = null;
        com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel viewModel = mViewModel;

        // 0x19 is made of the invalidate-all bit 0x10, the view model bit 0x8 and the label bit
        // 0x1.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.saveButtonLabel
                    viewModelSaveButtonLabel = viewModel.getSaveButtonLabel();
                }
                // Registering under id 0 moves the listener to the current label observable. With
                // a null view model it registers null, which drops the old listener, and the label
                // stays null.
                updateRegistration(0, viewModelSaveButtonLabel);


                if (viewModelSaveButtonLabel != null) {
                    // read viewModel.saveButtonLabel.get()
                    viewModelSaveButtonLabelGet = viewModelSaveButtonLabel.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getToolbarHelper()
                    viewModelToolbarHelper = viewModel.getToolbarHelper();
                }
        }
        // 0x1c covers 0x10, 0x8 and 0x4. For example, flipping saveEnabled sets only 0x4, so only
        // this block and the setEnabled below run, and the label and toolbar are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.saveEnabled
                    viewModelSaveEnabled = viewModel.getSaveEnabled();
                }
                updateRegistration(2, viewModelSaveEnabled);


                if (viewModelSaveEnabled != null) {
                    // read viewModel.saveEnabled.get()
                    viewModelSaveEnabledGet = viewModelSaveEnabled.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model or no observable, viewModelSaveEnabledGet stays false, so the
            // button is disabled.
            this.saveButton.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelSaveButtonLabelGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        // Runs on every pass, so the toolbar applies the helper set just above in this pass rather
        // than waiting for its own rebind.
        toolbar.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveButtonLabel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.saveEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
