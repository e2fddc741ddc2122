/*
 * Binds the hamburger menu layout to a HamburgerMenuViewModel. The constructor maps the inflated
 * view tree into the typed fields, creates one numbered click listener for each clickable view and
 * marks everything dirty. Setting the view model or invalidating records bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock,
 * pushes the auth button text and the toolbar helper into the views and the included toolbar
 * binding, and attaches the listeners only on a full invalidation. Clicks come back through
 * _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.HamburgerMenuNavigation;
import com.ixrerex.android.etihad.generated.callback.OnClickListener;
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.HamburgerMenuViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;


/**
 * Implements OnClickListener.Listener so each generated listener can report its source id back
 * here; the ids 1 to 6 chosen in the constructor are the cases matched in
 * _internalCallbackOnClick.
 */
public class FragmentHamburgerMenuBindingImpl extends FragmentHamburgerMenuBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array covers 10 views; index 0, the root, includes item_toolbar, which mapBindings
        // stores at index 7, the slot the constructor reads as the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{7}, new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view and the social layout are mapped by id and land at indices 8 and 9.
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.social_layout, 9);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mTwitterButtonClickListener;
    @Nullable
    public final View.OnClickListener mLogoutButtonClickListener;
    @Nullable
    public final View.OnClickListener mCloseButtonClickListener;
    @Nullable
    public final View.OnClickListener mFacebookButtonClickListener;
    @Nullable
    public final View.OnClickListener mBackgroundImageClickListener;
    @Nullable
    public final View.OnClickListener mPreviewImageClickListener;

    public FragmentHamburgerMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 10-slot array indexed as set up
        // in the static block; the private constructor casts each slot to the type it expects, so
        // any layout change must keep these indices in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHamburgerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar binding, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[6]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ItemToolbarBinding) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        // Clears the tags left on the mapped views now that they are held in typed fields.
        this.hamburgerMenuBackgroundImageView.setTag(null);
        this.hamburgerMenuPreviewImageView.setTag(null);
        this.closeButton.setTag(null);
        this.logoutButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included toolbar binding as a child of this one so it is rebound through
        // this parent.
        setContainedBinding(this.toolbarBinding);
        this.facebookButton.setTag(null);
        this.twitterButton.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return the existing binding for
        // the view instead of creating a second one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mTwitterButtonClickListener = new OnClickListener(this, 5);
        mLogoutButtonClickListener = new OnClickListener(this, 6);
        mCloseButtonClickListener = new OnClickListener(this, 3);
        mFacebookButtonClickListener = new OnClickListener(this, 4);
        mBackgroundImageClickListener = new OnClickListener(this, 1);
        mPreviewImageClickListener = new OnClickListener(this, 2);
        // Sets the full-invalidation bit, so the first executeBindings attaches every listener and
        // reads the view model, which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits; 0x4 alone satisfies both
                // the 0x4 listener check and the 0x6 view model check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own flags, so it has to be invalidated separately or the toolbar
        // would keep its old content.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding's bits or the toolbar binding's are set,
            // checking this binding first.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the toolbar binding so its lifecycle-aware bindings observe with
        // it too.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; it stores mViewModel, which may be null, sets bit 0x2
        // and requests a rebind, while any other id returns false and changes nothing.
        if (17 == variableId) {
            this.mViewModel = (HamburgerMenuViewModel) variable;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other local field id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ItemToolbarBinding ToolbarBinding, int fieldId) {
        // A toolbar change with field id 0 sets bit 0x1. No check in executeBindings tests 0x1, so
        // on its own it leads only to the child pass at the end.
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
        // Snapshot and clear under the lock, so a change arriving while the views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAuthButtonText = null;
        ToolbarHelper viewModelToolbarHelper = null;
        HamburgerMenuViewModel viewModel = mViewModel;

        // 0x6 is the view model bit 0x2 or the invalidate-all bit 0x4. Example: after setVariable
        // the bits are 0x2, so the text and the helper are read (0x2 & 0x6 = 0x2), but the
        // listener block is skipped (0x2 & 0x4 = 0).
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model both values stay null, and those nulls are still pushed
                // to the logout button and the toolbar binding below.
                if (viewModel != null) {
                    // read viewModel.authButtonText
                    viewModelAuthButtonText = viewModel.getAuthButtonText();
                    // read viewModel.getToolbarHelper()
                    viewModelToolbarHelper = viewModel.getToolbarHelper();
                }
        }
        // The listener fields are final, so they are attached only on a full invalidation, which
        // the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.hamburgerMenuBackgroundImageView.setOnClickListener(mBackgroundImageClickListener);
            this.hamburgerMenuPreviewImageView.setOnClickListener(mPreviewImageClickListener);
            this.closeButton.setOnClickListener(mCloseButtonClickListener);
            this.logoutButton.setOnClickListener(mLogoutButtonClickListener);
            this.facebookButton.setOnClickListener(mFacebookButtonClickListener);
            this.twitterButton.setOnClickListener(mTwitterButtonClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.logoutButton, viewModelAuthButtonText);
            this.toolbarBinding.setToolbarHelper(viewModelToolbarHelper);
        }
        // Runs the toolbar binding's pending work after its helper has been set, so the toolbar
        // shows the new helper in the same pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Sources 1 to 5 (background, preview, close, facebook and twitter) each pass the
            // clicked view to onSocialClick.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HamburgerMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSocialClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HamburgerMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSocialClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HamburgerMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSocialClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HamburgerMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSocialClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HamburgerMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSocialClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is the logout button.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HamburgerMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // logged in: ask for logout confirmation, otherwise start the login flow
                    if (viewModel.getAuthManager().isLoggedIn()) {
                        // This break leaves the switch, so a logged-in user gets only the
                        // confirm-logout navigation and onLogStateClicked is not called.
                        viewModel.postNavigation(new HamburgerMenuNavigation(HamburgerMenuNavigation.Direction.CONFIRM_LOGOUT, ""));
                        break;
                    }
                    // When not logged in, onLogStateClicked launches in the view model's scope,
                    // so it is cancelled when the view model is cleared.
                    viewModel.onLogStateClicked();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
