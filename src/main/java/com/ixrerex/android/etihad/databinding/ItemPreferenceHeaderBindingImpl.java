/*
 * Binds one preference header row, where the root view is the only bound view: a TextView that
 * shows the header string of an RvModelPreferenceHeader. Setting the model through setHeader or
 * setVariable sets dirty bit 1, invalidateAll sets bit 2, and both paths then request a rebind.
 * executeBindings later takes and clears mDirtyFlags and pushes the text. Every read and write of
 * mDirtyFlags is done under the instance lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceHeader;

public class ItemPreferenceHeaderBindingImpl extends ItemPreferenceHeaderBinding {

    @NonNull
    public final TextView headerText;
    public long mDirtyFlags;

    public ItemPreferenceHeaderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        // One binding slot is mapped, and slot 0 is the layout root itself, so the header TextView
        // is the root view.
        Object[] objArrM = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        this.headerText = (TextView) objArrM[0];
        this.headerText.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        RvModelPreferenceHeader rvModelPreferenceHeader = (RvModelPreferenceHeader) obj;
        // Only a whole-object change, with property id 0, marks the row dirty; a notification for
        // any single property returns false and causes no rebind.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.ixrerex.android.etihad.databinding.ItemPreferenceHeaderBinding
    public void setHeader(@Nullable RvModelPreferenceHeader rvModelPreferenceHeader) {
        // Moves the listener in local field 0 from the previous model to this one, so that later
        // change notifications arrive in onFieldChange.
        updateRegistration(0, rvModelPreferenceHeader);
        this.mHeader = rvModelPreferenceHeader;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RvModelPreferenceHeader rvModelPreferenceHeader = this.mHeader;
        // Example: a fresh binding that is given a model holds flags 2|1 = 3, so 3&3 is nonzero
        // and getHeader is read; with a null model the text is set to null instead.
        if ((j & 3) == 0 || rvModelPreferenceHeader == null) {
            str = null;
        } else {
            str = rvModelPreferenceHeader.getHeader();
        }
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.headerText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts only variable id 1, the same id that setHeader announces; any other id returns
        // false and changes nothing.
        if (1 != i) {
            return false;
        }
        setHeader((RvModelPreferenceHeader) obj);
        return true;
    }
}
