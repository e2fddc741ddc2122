/*
 * Binds the flight status search result screen: a results list, a message block with a subtitle
 * text and a button, and an included toolbar, all fed from FlightStatusSearchResultViewModel. Bits
 * in mDirtyFlags record what changed: 0x1 the toolbar include, 0x2 the subtitle ObservableField,
 * 0x4 the loading ObservableBoolean, 0x8 a new view model and 0x10 a full invalidation.
 * executeBindings consumes them, re-reading each view model value only when its own mask matches.
 * Button clicks come back through _internalCallbackOnClick, which asks the view model current at
 * click time to navigate up.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.BackNavigation;
import com.ixrerex.android.etihad.generated.callback.OnClickListener;
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel;
import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult.FlightStatusSearchResultViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentFlightStatusSearchResultBindingImpl extends FragmentFlightStatusSearchResultBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialButton searchButton;
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        // Seven slots; the item_toolbar include sits inside the root at slot 0 and its binding
        // lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{5}, new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The view with id title is found by id into slot 6; slots 1 to 4 hold the list, the
        // ConstraintLayout, the subtitle TextView and the button.
        sViewsWithIds.put(R.id.title, 6);
    }

    public FragmentFlightStatusSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentFlightStatusSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 for the toolbar binding, 1 for the subtitle field and 2
        // for the loading flag.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[1]
                , (TextView) bindings[6]
                , (ItemToolbarBinding) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.searchButton = (MaterialButton) bindings[4];
        this.searchButton.setTag(null);
        this.resultsList.setTag(null);
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Routes clicks to _internalCallbackOnClick with source id 1; it is assigned before
        // invalidateAll, so it exists before any binding pass installs it.
        mCallback1 = new OnClickListener(this, 1);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask in executeBindings, and the listener test 0x10 matches
            // only this case, so the listener is installed on the first pass and after each
            // invalidateAll.
            mDirtyFlags = 16L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ItemToolbarBinding) object, fieldId);
            case 1:
                // The unchecked cast holds because local field 1 is only ever registered with the
                // subtitle ObservableField in executeBindings.
                return onChangeViewModelSubtitleText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelShowLoading((ObservableBoolean) object, fieldId);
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

    private boolean onChangeViewModelSubtitleText(ObservableField<String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, inside the 0x1c mask only, so just the visibility pair is recomputed, not the
     * subtitle or the toolbar helper.
     */
    private boolean onChangeViewModelShowLoading(ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.mViewModel = (FlightStatusSearchResultViewModel) variable;
            synchronized (this) {
                // 0x8 is part of the 0x1c, 0x18 and 0x1a masks, so a new view model repeats every
                // view model read but does not reinstall the click listener.
                mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a change flagged during this pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelShowLoading = null;
        String viewModelSubtitleTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewVISIBLEViewGONE1 = 0;
        ObservableField<String> viewModelSubtitleText = null;
        ToolbarHelper viewModelEVToolbar = null;
        FlightStatusSearchResultViewModel viewModel = mViewModel;
        boolean viewModelShowLoadingGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewGONEViewVISIBLE1 = 0;

        // 0x1e is the union of the value masks below (loading 0x1c, toolbar 0x18, subtitle 0x1a);
        // a change reported only by the toolbar include (0x1) skips them all.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelShowLoading = viewModel.getLoading();
                }
                // Moves observation of local field 2 onto the current loading flag; a null flag
                // leaves nothing observed.
                updateRegistration(2, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // With no view model or no flag this stays false.
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
                if( (dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowLoadingGet) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                    // Example: get() true gives GONE for rootLayout and VISIBLE for resultsList;
                    // false, the null case included, gives the reverse.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewGONEViewVISIBLE1 = (viewModelShowLoadingGet) ? View.GONE : View.VISIBLE;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewVISIBLEViewGONE1 = (viewModelShowLoadingGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelEVToolbar = viewModel.getToolbarHelper();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitle();
                }
                // Registers local field 1 on the current subtitle field before reading it, so
                // later changes to that field set 0x2.
                updateRegistration(1, viewModelSubtitleText);


                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGet = viewModelSubtitleText.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The message block and the results list are shown alternately.
            this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewGONEViewVISIBLE1);
            this.resultsList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // mCallback1 never changes after construction, so it is set only when everything is
            // invalidated.
            this.searchButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarBinding.setToolbarHelper(viewModelEVToolbar);
        }
        // Flushed on every pass so the include applies its own pending changes.
        this.toolbarBinding.executePendingBindings();
    }

    // Only one callback is registered, so the source id is not checked.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read when the click happens, so a view model set after binding still
        // receives the navigation.
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no view model set, the click does nothing.
            viewModel.postNavigation(BackNavigation.NAVIGATE_UP);
        }
    }
}
