/*
 * Binds the my-trips pager screen (a root LinearLayout holding a floating action button, an
 * included toolbar, a TabLayout and a ViewPager2) to a MyTripsPagerViewModel. Setting the view
 * model sets a dirty bit and requests a rebind. executeBindings later takes those bits under a
 * lock, hands the view model's toolbar helper to the nested toolbar binding and installs the
 * button's click listener. A click reaches _internalCallbackOnClick, which posts a navigation
 * event to the current view model. The nested toolbar binding is invalidated, checked for pending
 * work and given a lifecycle owner together with this one.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyTripsPagerBindingImpl extends FragmentMyTripsPagerBinding implements com.ixrerex.android.etihad.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 the root layout, 1 the button, 2 the included toolbar, 3 the tabs,
        // 4 the pager. The root in slot 0 includes item_toolbar, whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {2},
            new int[] {com.ixrerex.android.etihad.R.layout.item_toolbar});
        // The tabs and the pager have ids but no bound expressions, so they are found by id and
        // placed into slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.tabs, 3);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.view_pager, 4);
    }
    // dirty flags: 0x1 toolbar, 0x2 viewModel, 0x4 rebind all
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor, and put on the button only during a full rebind (flag 0x4).
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentMyTripsPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyTripsPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the toolbar binding is the only observed field, watched
        // as local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.floatingActionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        androidx.databinding.ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root under the dataBinding tag, so later lookups on the root
        // view find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with this binding and id 1; this class receives the clicks through the Listener
        // interface it implements.
        mCallback1 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 1);
        // Starting with a full rebind means the first executeBindings sets the click listener and
        // the toolbar helper even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Pending work in the nested toolbar counts as pending here, because executeBindings is
        // what drives that work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and it holds the view model. Any other id changes
        // nothing and returns false. A value of another type throws ClassCastException at the
        // cast.
        if (17 == variableId) {
            this.mViewModel = (com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsPagerViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * When the included toolbar reports field 0, this sets the toolbar bit and returns true to
     * mark the change as relevant. Any other field or local field returns false.
     */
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
        // Reads and clears the flags in one locked step, so bits set by another thread during
        // binding are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelToolbarHelper = null;
        com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsPagerViewModel viewModel = this.mViewModel;

        // Mask 0x6 means the view model changed or a full rebind was asked for. With a null view
        // model, a null helper is passed on. A toolbar-only change (0x1) skips both this read and
        // the setter below.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.toolbarHelper
            viewModelToolbarHelper = ((viewModel != null) ? viewModel.getToolbarHelper() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.floatingActionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        // Runs on every pass, so the toolbar flushes its own pending bindings after it receives
        // the helper.
        toolbar.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsPagerViewModel viewModel = this.mViewModel;

        // sourceId is not checked. With no view model set the click does nothing; otherwise it
        // posts OPEN_RETRIEVE_BOOKING_FRAGMENT.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.postNavigation(com.ixrerex.android.etihad.data.navigation.MyTripsNavigation.OPEN_RETRIEVE_BOOKING_FRAGMENT);
        }
    }
}
