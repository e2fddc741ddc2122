/*
 * Binds two observable strings of the voice search view model to two text views: callToAction goes
 * to firstText and searchText goes to secondText. setVariable and the observable callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings takes a copy of the bits, clears them,
 * and rewrites only the text whose mask matches. There are no included bindings and no click
 * handlers.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.ixrerex.android.etihad.presentation.screens.voiceSearch.VoiceSearchViewModel;

public class FragmentVoiceSearchBindingImpl extends FragmentVoiceSearchBinding  {

    /**
     * The mic icon has an id but no expression, so it is given slot 3 of the 4-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.img_mic_icon, 3);
    }

    public FragmentVoiceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot 2 is firstText and slot 1 is secondText, so the text fields are not in slot order.
     */
    private FragmentVoiceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both text masks, 0xd and 0xe, so the next pass writes both
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is handled; any other id returns false. 0x4 lies in both text masks, so both
        // texts are read again.
        if (17 == variableId) {
            this.viewModel = (VoiceSearchViewModel) variable;
            synchronized(this) {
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
        // Slot 0 is searchText and slot 1 is callToAction, matching the updateRegistration calls
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCallToAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> viewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallToAction(androidx.databinding.ObservableField<java.lang.String> viewModelCallToAction, int fieldId) {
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
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        java.lang.String viewModelSearchTextGet = null;
        java.lang.String viewModelCallToActionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCallToAction = null;
        VoiceSearchViewModel viewModel = this.viewModel;

        // 0xf means any bit is set. Each observable then has its own mask: 0xd is searchText, view
        // model and invalidate-all; 0xe is callToAction, view model and invalidate-all.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
                // Moves slot 0's listener to the current searchText field. With a null view model
                // the slot is set to null and the text stays null.
                updateRegistration(0, viewModelSearchText);

                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.callToAction
                    viewModelCallToAction = viewModel.callToAction;
                }
                updateRegistration(1, viewModelCallToAction);

                if (viewModelCallToAction != null) {
                    // read viewModel.callToAction.get()
                    viewModelCallToActionGet = viewModelCallToAction.get();
                }
            }
        }
        // For example, a searchText change sets 0x1, which passes 0xd but not 0xe, so only
        // secondText is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelCallToActionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelSearchTextGet);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.callToAction
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
