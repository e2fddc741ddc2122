/*
 * Binds a FirstEnterManageNotificationsViewModel to a notifications prompt. Four plain string
 * getters fill the description, secondary, primary and continue views, and two clicks post
 * navigation events. Flag 0x1 marks a new view model and 0x2 a full invalidation; labels are
 * reread for either, while click handlers are attached only on invalidation. Clicks return through
 * _internalCallbackOnClick, keyed by the source id given to each listener, and read mViewModel at
 * that moment, so replacing the view model needs no listener rebinding.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.FirstEnterManageNotificationsNavigation;
import com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt;

public class FragmentFirstEnterManageNotificationsBindingImpl extends FragmentFirstEnterManageNotificationsBinding implements com.ixrerex.android.etihad.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views carry no expressions and are found by id: the bell icon in slot 5, the
        // start guideline in 6 and the end guideline in 7.
        sViewsWithIds.put(R.id.bell_icon, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
    }
    
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the continue button and mCallback2 the primaryText view, matching source
     * ids 1 and 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFirstEnterManageNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 secondaryText, 2 descriptionText, 3 continue button, 4
        // primaryText, and 5 to 7 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentFirstEnterManageNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observables are registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that only marked these views for mapBindings.
        this.descriptionText.setTag(null);
        this.continueButton.setTag(null);
        this.primaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id used by the switch in _internalCallbackOnClick. It
        // must match a case, or the click is ignored.
        mCallback2 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 2);
        // Flag 0x2 matches both masks, 0x3 and 0x2, so the first pass sets the texts and attaches
        // the clicks.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them. A pending 0x1 is still covered, because
            // 0x2 also rereads the labels.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is handled. Other ids return false.
        if (17 == variableId) {
            setViewModel((com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls within mask 0x3 only, so swapping the view model rereads the four titles
            // but leaves the click handlers as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so a change during the pass raises new bits and
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel viewModel = mViewModel;
        java.lang.String viewModelManagePreferencesTitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelAcceptTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four strings stay null and are passed to setText as
                // null.
                if (viewModel != null) {
                    // read viewModel.managePreferencesTitle
                    viewModelManagePreferencesTitle = viewModel.getManagePreferencesTitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.acceptTitle
                    viewModelAcceptTitle = viewModel.getAcceptTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners go through the app's bindOnClick adapter rather than setOnClickListener,
            // and only when bit 0x2 is set.
            DataBindingAdaptersKt.bindOnClick(this.continueButton, mCallback1);
            DataBindingAdaptersKt.bindOnClick(this.primaryText, mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // descriptionText shows description, the continue button acceptTitle, primaryText
            // managePreferencesTitle and secondaryText title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, viewModelAcceptTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelManagePreferencesTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the continue button. It only posts a navigation event, with no
            // analytics or state change.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel viewModel = mViewModel;



                // A click with no view model set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.postNavigation(FirstEnterManageNotificationsNavigation.NAVIGATE_UP);
                }
                break;
            }
            // Source id 2 is the primaryText view, and it posts the settings navigation.
            case 2: {
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.postNavigation(FirstEnterManageNotificationsNavigation.NAVIGATE_TO_SETTINGS);
                }
                break;
            }
        }
    }
}
