/*
 * Binds a login prompt layout to a LoginPromptViewModel by copying three strings from the view
 * model onto two buttons and a title text. setViewModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the instance lock, and
 * writes the texts when either bit is set. No observable fields are watched, so changes inside the
 * view model reach the views only after one of those two calls.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.loginprompt.LoginPromptViewModel;
import com.rd.PageIndicatorView;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class FragmentLoginPromptBindingImpl extends FragmentLoginPromptBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 given here must match the bindings[4] and bindings[5] casts in the private
        // constructor; the six-slot array passed to mapBindings covers indices 0 to 5.
        sViewsWithIds.put(R.id.view_pager_slider, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
    }

    public FragmentLoginPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentLoginPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (PageIndicatorView) bindings[5]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[3]
            , (AutoScrollViewPager) bindings[4]
            );
        // Tags on the bound views and the root layout are cleared, then the root stores this
        // binding under the dataBinding tag so a later bind on the same view can find it.
        this.firstButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondButton.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the full-rebind bit remains; that is enough
                // because executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Any id other than 17 returns false, telling the caller the variable does not belong to
        // this layout.
        if (17 == variableId) {
            setViewModel((LoginPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginPromptViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSecondButtonText = null;
        String viewModelTitleText = null;
        LoginPromptViewModel viewModel = mViewModel;
        String viewModelFirstButtonText = null;

        // Example: after only setViewModel, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so all
        // three strings are read and set. With a null view model the strings stay null and the
        // views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelFirstButtonText = viewModel.getLoginButtonTitle();
                    viewModelTitleText = viewModel.getJoinButtonTitle();
                    viewModelSecondButtonText = viewModel.getVisitorButtonTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, viewModelFirstButtonText);
            TextViewBindingAdapter.setText(this.secondButton, viewModelSecondButtonText);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }
    // bit 0: view model, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
