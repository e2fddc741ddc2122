/*
 * Binds the loading screen to a LoadingScreenViewModel: a frame holding an included loading layout
 * and an included no-internet layout, exactly one of which is visible depending on the view
 * model's offline ObservableBoolean. The view model is set through setViewModel, which setVariable
 * delegates to. The offline observable is registered as local field 0, so its changes set bit 0x1
 * and the next rebind recomputes only the two visibilities. View model changes and invalidation
 * also push the loading message and the no-internet title and body. Both included bindings run at
 * the end of each pass.
 */
package com.ixrerex.android.etihad.databinding;

import android.text.SpannedString;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.loadingScreen.LoadingScreenViewModel;

public class FragmentLoadingScreenBindingImpl extends FragmentLoadingScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 is the root frame, 1 the loading layout binding and 2 the no-internet
        // binding; no views are mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_loading_screen", "layout_no_internet"}, new int[]{1, 2}, new int[]{R.layout.layout_loading_screen, R.layout.layout_no_internet});
    }
    // included layouts
    @Nullable
    public final LayoutLoadingScreenBinding mboundView1;
    @Nullable
    public final LayoutNoInternetBinding mboundView2;

    public FragmentLoadingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FragmentLoadingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the offline observable, local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView1 = (LayoutLoadingScreenBinding) bindings[1];
        // Both included layouts are registered as children so they are rebound through this
        // binding.
        setContainedBinding(this.mboundView1);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LayoutNoInternetBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit here and matches both the 0x7 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        // Each included binding keeps its own flags, so each is invalidated too.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            // The cast expects a LoadingScreenViewModel or null; all storing and flagging happens
            // in setViewModel.
            setViewModel((LoadingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoadingScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the offline observable registered in executeBindings; other ids
                // return false.
                return onChangeViewModelOffline((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOffline(ObservableBoolean ViewModelOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        String viewModelNoInternetBody = null;
        boolean viewModelOfflineGet = false;
        LoadingScreenViewModel viewModel = this.mViewModel;
        String viewModelNoInternetTitle = null;
        int viewModelOfflineViewGONEViewVISIBLE = 0;
        int viewModelOfflineViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelOffline = null;
        SpannedString viewModelLoadingMessage = null;

        // 0x7 is offline 0x1, view model 0x2 or invalidate-all 0x4. A change to offline alone
        // takes this branch but not the 0x6 one below, so the texts are not read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.offline
                    viewModelOffline = viewModel.getOffline();
                }
                // Points local field 0 at the current offline observable, or at none when it is
                // null, so later changes keep reaching onFieldChange.
                updateRegistration(0, viewModelOffline);


                if (viewModelOffline != null) {
                    // read viewModel.offline.get()
                    viewModelOfflineGet = viewModelOffline.get();
                }
            // The extra bits set here mark which side of the visibility choices was taken and stay
            // in the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelOfflineGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.offline.get() ? View.GONE : View.VISIBLE
                viewModelOfflineViewGONEViewVISIBLE = ((viewModelOfflineGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.offline.get() ? View.VISIBLE : View.GONE
                viewModelOfflineViewVISIBLEViewGONE = ((viewModelOfflineGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noInternetTitle
                    viewModelNoInternetTitle = viewModel.getNoInternetTitle();
                    // read viewModel.noInternetBody
                    viewModelNoInternetBody = viewModel.getNoInternetBody();
                    // read viewModel.loadingMessage
                    viewModelLoadingMessage = viewModel.getLoadingMessage();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The loading message is a SpannedString passed as is; all three values are null when
            // the view model is null.
            this.mboundView1.setMessage(viewModelLoadingMessage);
            this.mboundView2.setTitle(viewModelNoInternetTitle);
            this.mboundView2.setSubtitle(viewModelNoInternetBody);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.getRoot().setVisibility(viewModelOfflineViewGONEViewVISIBLE);
            this.mboundView2.getRoot().setVisibility(viewModelOfflineViewVISIBLEViewGONE);
        }
        // The included bindings run after their values are set, so the message, title and subtitle
        // appear in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.offline
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.offline.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.offline.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.offline.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.offline.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
