/*
 * Binds the profile screen: a welcome text, sign-in and register buttons, a content layout, a
 * recycler view and an included toolbar. Data comes from a ProfileViewModel set through
 * setVariable, plus an ObservableInt visibility read from it and registered for change callbacks.
 * Each source owns one dirty bit, and executeBindings tests masks of those bits to redo only the
 * affected texts, helper, visibility and listeners. Button clicks return through
 * _internalCallbackOnClick, which maps a listener's source id to a navigation event posted on the
 * view model. Invalidation, pending state and lifecycle owner are shared with the nested toolbar
 * binding.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.ProfileNavigation;
import com.ixrerex.android.etihad.generated.callback.OnClickListener;
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel;
import com.ixrerex.android.etihad.presentation.screens.profile.ProfileViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots match the count given to mapBindings. The toolbar include fills slot 5, and
        // the recycler view is found by id into slot 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"item_toolbar"},
                new int[]{5},
                new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    // Bit set of the bindings that still have to be applied.
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the views mapped by the public constructor.
     */
    protected FragmentProfileBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Two local fields are declared: index 0 is the toolbar binding and index 1 is the
        // visibility observable registered in executeBindings.
        super(
                bindingComponent,
                root,
                2,
                (MaterialButton) bindings[4],
                (RecyclerView) bindings[6],
                (MaterialButton) bindings[3],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (ItemToolbarBinding) bindings[5]);

        mDirtyFlags = -1;

        registerButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        signInButton.setTag(null);
        contentLayout.setTag(null);
        welcomeText.setTag(null);
        ViewDataBinding binding = toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // mCallback3 carries source id 2 and mCallback1 source id 1; those ids, not the field
        // names, choose the handler in _internalCallbackOnClick. Both are built before
        // invalidateAll so the first pass can attach them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full refresh; bits 1, 2 and 4 are the toolbar, the visibility
            // observable and the view model. Value 8 matches every mask tested in executeBindings
            // (0xc, 0xe and 0x8).
            mDirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A new view model marks bit 4, which lies in both 0xc and 0xe, so the texts, the toolbar
        // helper and the visibility are all reread on the next pass.
        if (17 == variableId) {
            viewModel = (ProfileViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Applies the bindings whose dirty flags are set.
    @Override
    protected void executeBindings() {
        // The copy and clear happen under the lock, so a bit set concurrently is kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        int loggedInContentVisibilityGet = 0;
        String viewModelWelcomeText = null;
        String viewModelSignIn = null;
        String viewModelRegister = null;
        ToolbarHelper viewModelGetToolbarHelper = null;
        ObservableInt loggedInContentVisibility = null;

        // Mask 0xc means view model (4) or full refresh (8). With a null view model, all three
        // strings and the helper stay null and are still pushed to the views.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelWelcomeText = viewModel.getWelcomeText();
                viewModelSignIn = viewModel.getLoginButtonText();
                viewModelRegister = viewModel.getRegisterButtonText();
                // read viewModel.getToolbarHelper()
                viewModelGetToolbarHelper = viewModel.getToolbarHelper();
            }
        }
        // Mask 0xe adds the visibility bit. updateRegistration at index 1 moves the change
        // listener to the current observable and drops it when that is null; without an observable
        // the value stays 0, which is View.VISIBLE. Example: the observable changes to 8,
        // onChangeViewModel1 sets bit 2, 2 & 0xc = 0 skips the texts, and 2 & 0xe = 2 sets the
        // four views to 8.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                loggedInContentVisibility = viewModel.getVisibility();
            }
            updateRegistration(1, loggedInContentVisibility);

            if (loggedInContentVisibility != null) {
                loggedInContentVisibilityGet = loggedInContentVisibility.get();
            }
        }

        // Click listeners hold no data, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.registerButton.setOnClickListener(mCallback3);
            this.signInButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, viewModelRegister);
            TextViewBindingAdapter.setText(this.signInButton, viewModelSignIn);
            TextViewBindingAdapter.setText(this.welcomeText, viewModelWelcomeText);
            this.toolbar.setToolbarHelper(viewModelGetToolbarHelper);
        }
        // All four views take the same single visibility value.
        if ((dirtyFlags & 0xeL) != 0) {
            this.registerButton.setVisibility(loggedInContentVisibilityGet);
            this.signInButton.setVisibility(loggedInContentVisibilityGet);
            this.contentLayout.setVisibility(loggedInContentVisibilityGet);
            this.welcomeText.setVisibility(loggedInContentVisibilityGet);
        }
        // The toolbar is flushed on every pass, after its helper may have been replaced.
        toolbar.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int index, Object e, int fieldId) {
        // Each index is a local field slot: 0 for the toolbar, 1 for the visibility observable
        // registered in executeBindings.
        switch (index) {
            case 0:
                return onChangeToolbar((ItemToolbarBinding) e, fieldId);
            case 1:
                return onChangeViewModel1((ObservableInt) e, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ItemToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel1(ObservableInt ViewModelLoggedInContentVisibility, int fieldId) {
        // Only field id 0 marks bit 2; other ids are reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private void onRegisterClick() {
        // localize variables for thread safety
        BaseViewModel viewModel = this.viewModel;
        // A click arriving before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.postNavigation(ProfileNavigation.REGISTER);
        }
    }

    private void onSignInClick() {
        // localize variables for thread safety
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.postNavigation(ProfileNavigation.SIGN_IN);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 2 comes from the register button and id 1 from the sign-in button; any other
        // id is ignored.
        switch (sourceId) {
            case 2: {
                onRegisterClick();
                break;
            }
            case 1: {
                onSignInClick();
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included toolbar observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
