/*
 * Binds the notifications screen to a NotificationsViewModel: a RecyclerView, an empty-state
 * image, two text views and an included toolbar inside a ConstraintLayout. The binding watches two
 * sources, the included toolbar binding and the view model's emptyState ObservableBoolean. It
 * keeps one dirty bit for each, plus bits for a new view model and for a full rebind.
 * executeBindings takes a snapshot of those bits, subscribes again to the current emptyState and
 * switches visibility between the list and the empty-state views. It then copies the empty title
 * and body text, passes on the toolbar helper and flushes the nested toolbar binding.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots: 0 the root, 1 the list, 2 messageText, 3 dateText, 4 the image, 5 the
        // included toolbar binding. The root in slot 0 includes item_toolbar into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {5},
            new int[] {com.ixrerex.android.etihad.R.layout.item_toolbar});
    }
    // dirty flags: 0x1 toolbar, 0x2 viewModel.emptyState, 0x4 viewModel, 0x8 rebind all
    public long mDirtyFlags = -1L;
    /**
     * The empty-state image, visible only while emptyState is true. It is held here because the
     * base class has no field for it.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, because every slot here is filled through the layout's bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the toolbar binding and 1 is viewModel.emptyState.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.notificationsList.setTag(null);
        this.messageText.setTag(null);
        this.dateText.setTag(null);
        androidx.databinding.ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root under the dataBinding tag, so later lookups on the root
        // view find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starting with a full rebind (0x8) makes the first pass set visibility, texts and the
        // helper, even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the included toolbar, so it rebinds all of its own expressions on the
        // next pass.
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
        // Only variable id 17 is accepted, as the view model. Any other id returns false and
        // changes nothing.
        if (17 == variableId) {
            this.mViewModel = (com.ixrerex.android.etihad.presentation.screens.notifications.NotificationsViewModel) variable;
            synchronized(this) {
                // A new view model sets 0x4, which both masks in executeBindings include, so
                // emptyState, the texts and the helper are all read again.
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
                // the included toolbar binding changed as a whole
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Local field 1 fires when the registered emptyState value changes. It sets 0x2, which
            // reruns only the visibility branch and not the text reads.
            case 1 :
                // viewModel.emptyState changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so changes that arrive during binding
        // stay queued for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelEmptyState = null;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEmptyBody = null;
        int viewModelEmptyStateViewGONEViewVISIBLE = 0;
        java.lang.String viewModelEmptyTitle = null;
        boolean viewModelEmptyStateGet = false;
        com.ixrerex.android.etihad.presentation.screens.notifications.NotificationsViewModel viewModel = this.mViewModel;
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelToolbarHelper = null;

        // Mask 0xe covers emptyState, the view model and a full rebind. With a null view model or
        // a null emptyState, emptyStateGet stays false, so the list is shown and the empty-state
        // views are hidden.
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.emptyState
                viewModelEmptyState = ((viewModel != null) ? viewModel.getEmptyState() : null);
                // Registers local field 1 again against whichever ObservableBoolean the current
                // view model returns. After the view model is replaced, the old one's emptyState
                // no longer drives this binding.
                updateRegistration(1, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.get()
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }

            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelEmptyStateGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.emptyState.get() ? View.GONE : View.VISIBLE
                viewModelEmptyStateViewVISIBLEViewGONE = ((viewModelEmptyStateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.emptyState.get() ? View.VISIBLE : View.GONE
                viewModelEmptyStateViewGONEViewVISIBLE = ((viewModelEmptyStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc skips these reads when only emptyState changed. With a null view model, all
        // three values stay null and are still pushed to the views below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyBody
                    viewModelEmptyBody = viewModel.getEmptyBody();
                    // read viewModel.emptyTitle
                    viewModelEmptyTitle = viewModel.getEmptyTitle();
                    // read viewModel.getToolbarHelper()
                    viewModelToolbarHelper = viewModel.getToolbarHelper();
                }
        }
        // Example: when emptyState is true, the image, messageText and dateText become VISIBLE and
        // the list becomes GONE. When it is false, the reverse holds.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView4.setVisibility(viewModelEmptyStateViewGONEViewVISIBLE);
            this.notificationsList.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
            this.messageText.setVisibility(viewModelEmptyStateViewGONEViewVISIBLE);
            this.dateText.setVisibility(viewModelEmptyStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // messageText gets the empty body and dateText gets the empty title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelEmptyBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelEmptyTitle);
            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        // Runs on every pass, so the toolbar flushes its own pending bindings after it receives
        // the helper.
        toolbar.executePendingBindings();
    }
}
