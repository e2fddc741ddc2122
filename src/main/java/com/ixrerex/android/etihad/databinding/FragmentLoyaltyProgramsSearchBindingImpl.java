/*
 * Binds the loyalty programs search layout, including an included toolbar binding, to a
 * LoyaltyProgramsViewModel. The view model supplies button texts and a toolbar helper directly,
 * plus two observables: a search hint field and a boolean that sets whether the apply button is
 * enabled. These observables are registered as local fields 0 and 2, and onFieldChange treats
 * field 1 as the toolbar binding. Their changes set bits in mDirtyFlags, and executeBindings
 * rereads only the values whose bits are set before running the toolbar's own bindings. Clicks on
 * the apply button and on the title text become navigation events on the view model through
 * _internalCallbackOnClick.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.SearchBookingNavigation;
import com.ixrerex.android.etihad.generated.callback.OnClickListener;
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentLoyaltyProgramsSearchBindingImpl extends FragmentLoyaltyProgramsSearchBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included item_toolbar layout sits inside the root at index 0 and is stored in slot
        // 4; the seven slots match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {4},
            new int[] {R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The card view and recycler view are mapped by id to slots 5 and 6, matching the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.materialCardView, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    @Nullable
    public final View.OnClickListener clearClickListener;
    @Nullable
    public final View.OnClickListener applyClickListener;

    public FragmentLoyaltyProgramsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyProgramsSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[2]
            , (MaterialCardView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SearchView) bindings[1]
            , (TextView) bindings[3]
            , (ItemToolbarBinding) bindings[4]
            );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.searchView.setTag(null);
        this.titleText.setTag(null);
        // Makes this binding the toolbar's container, so a rebind requested by the toolbar is
        // handled through this binding.
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both listeners are created once, in the constructor, with source ids 2 and 1, so they
        // exist before any executeBindings attaches them on the full-rebind bit 0x10.
        clearClickListener = new OnClickListener(this, 2);
        applyClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, and every mask in executeBindings includes it, so all values
                // are reread and all views written. The toolbar is invalidated as well so that it
                // rebinds in the same pass.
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
        if (17 == variableId) {
            // Stores the view model and sets bit 3 (0x8), which every mask in executeBindings
            // except the listener mask 0x10 includes.
            this.mViewModel = (LoyaltyProgramsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its bit only when fieldId is 0 and returns whether it did; a
        // localFieldId outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchHint((ObservableField) object, fieldId);
            case 1 :
                return onChangeToolbar((ItemToolbarBinding) object, fieldId);
            case 2 :
                return onChangeApplyEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchHint(ObservableField searchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ItemToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyEnabled(ObservableBoolean applyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the lifecycle owner so the included toolbar observes the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField searchHintField = null;
        String searchHint = null;
        String clearText = null;
        String applyText = null;
        boolean applyEnabled = false;
        LoyaltyProgramsViewModel viewModel = mViewModel;
        ObservableBoolean applyEnabledField = null;
        ToolbarHelper toolbarHelper = null;

        // 0x1d covers bits 0, 2, 3 and 4, the ones that need reads from the view model. A toolbar
        // change alone (0x2) skips every block here and only runs the toolbar bindings at the end.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        searchHintField = viewModel.getSearchText();
                    }
                    // updateRegistration moves local field 0's listener to the current field, or
                    // removes it when the view model or field is null, so later hint changes
                    // arrive through onChangeSearchHint.
                    updateRegistration(0, searchHintField);


                    if (searchHintField != null) {
                        searchHint = (String) searchHintField.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        clearText = viewModel.getClearButtonText();
                        applyText = viewModel.getApplyButtonText();
                        toolbarHelper = viewModel.getToolbarHelper();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // The apply button's enabled state comes from isLoading() and is
                        // registered as local field 2. With no view model or field, applyEnabled
                        // stays false and the button is disabled.
                        applyEnabledField = viewModel.isLoading();
                    }
                    updateRegistration(2, applyEnabledField);


                    if (applyEnabledField != null) {
                        applyEnabled = applyEnabledField.get();
                    }
            }
        }
        // Example: a hint change alone gives dirtyFlags 0x1, so only the 0x19 block runs and sets
        // the query hint, leaving texts, listeners and the enabled state untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.button, applyText);
            TextViewBindingAdapter.setText(this.titleText, clearText);
            this.toolbar.setToolbarHelper(toolbarHelper);
        }
        // Listeners are attached only on a full rebind; the title text receives the clear listener
        // as well as the view model's clear button text set above.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(applyClickListener);
            this.titleText.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.button.setEnabled(applyEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.searchView.setQueryHint(searchHint);
        }
        // The toolbar's pending bindings run last, after its toolbar helper may have been replaced
        // above.
        executeBindingsOn(toolbar);
    }

    // Source 1 is the apply button, source 2 the clear text
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each branch reads mViewModel at click time, does nothing when it is null, and posts the
        // navigation event through the BaseViewModel type.
        if (sourceId == 1) {
            BaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.postNavigation(SearchBookingNavigation.NAVIGATE_APPLY);
            }
        } else if (sourceId == 2) {
            BaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.postNavigation(SearchBookingNavigation.NAVIGATE_CLEAR);
            }
        }
    }
    // bit 0: search hint, bit 1: toolbar, bit 2: apply enabled, bit 3: view model, bit 4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
