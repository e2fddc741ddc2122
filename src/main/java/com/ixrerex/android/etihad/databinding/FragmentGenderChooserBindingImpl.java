/*
 * Binds the gender chooser layout: a title text and an apply button whose text and enabled state
 * come from GenderChooserViewModel, plus a close image and a list that are only located, not bound
 * to any value. mDirtyFlags uses 0x1 for the view model's hasSelection ObservableBoolean, 0x2 for
 * a new view model and 0x4 for full invalidation. setVariable and setViewModel mark bits and
 * request a rebind, and executeBindings applies them, so the button is enabled exactly when the
 * current selection flag is true.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserViewModel;

public class FragmentGenderChooserBindingImpl extends FragmentGenderChooserBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;

    static {
        // close and rvGenders are found by id into slots 3 and 4; slot 0 is the root
        // ConstraintLayout, 1 the title and 2 the apply button.
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.rvGenders, 4);
    }

    public FragmentGenderChooserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentGenderChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the hasSelection flag.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
        );
        this.applyGender.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used by executeBindings, 0x7 and 0x6, so every value is
            // recomputed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasSelection((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasSelection(ObservableBoolean ViewModelHasSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // Goes through setViewModel so both paths flag and rebind the same way; ids other than
            // 17 return false.
            setViewModel((GenderChooserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GenderChooserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // before the pass are applied together.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxViewModelApplyButtonText = null;
        ObservableBoolean viewModelHasSelection = null;
        GenderChooserViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        boolean viewModelHasSelectionGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // Title and button text are re-read only for a new view model or full invalidation
                // (0x6), not when just the selection flag changes.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                        androidxDatabindingViewDataBindingSafeUnboxViewModelApplyButtonText = viewModel.getApplyButtonText();
                    }
                }
                if (viewModel != null) {
                    viewModelHasSelection = viewModel.getHasSelection();
                }
                // Moves observation of local field 0 onto the current hasSelection flag so its
                // later changes set 0x1.
                updateRegistration(0, viewModelHasSelection);


                if (viewModelHasSelection != null) {
                    viewModelHasSelectionGet = viewModelHasSelection.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the flag flips to true and dirtyFlags is 0x1; 0x1 & 0x7 is nonzero so the
            // button is enabled, while 0x1 & 0x6 is 0 and the texts stay as they were. No view
            // model or no flag disables the button.
            this.applyGender.setEnabled(viewModelHasSelectionGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.applyGender, androidxDatabindingViewDataBindingSafeUnboxViewModelApplyButtonText);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
}
