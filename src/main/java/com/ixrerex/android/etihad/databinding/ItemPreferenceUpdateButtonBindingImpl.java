/*
 * Drives the update-preferences MaterialButton from an RvModelPreferenceUpdateButton, taking both
 * its label and its enabled state from the model. setModel or setVariable stores the model, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings copies and
 * clears the bits under the lock, then applies the text and the enabled state together whenever
 * either bit was set.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceUpdateButton;

public class ItemPreferenceUpdateButtonBindingImpl extends ItemPreferenceUpdateButtonBinding {
    public long mDirtyFlags;

    public ItemPreferenceUpdateButtonBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The button is slot 0 of a one-slot map, which is the layout root. It is looked up inside
        // the super call so that the base class can keep it in updatePreferencesButton.
        super(dataBindingComponent, view, 1, (MaterialButton) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        // Clears the tag the layout used to mark this view for binding, now that it has been
        // found.
        this.updatePreferencesButton.setTag(null);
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
            // Replaces any pending bits with bit 2 alone; executeBindings treats bit 2 the same as
            // the model bit, so everything is rebound.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        RvModelPreferenceUpdateButton rvModelPreferenceUpdateButton = (RvModelPreferenceUpdateButton) obj;
        // Any property id other than 0 is ignored; only a whole-object change of the model
        // schedules new text and enabled state.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.ixrerex.android.etihad.databinding.ItemPreferenceUpdateButtonBinding
    public void setModel(@Nullable RvModelPreferenceUpdateButton rvModelPreferenceUpdateButton) {
        // Rewires observation in local field 0 to the new model, so that changes to the old model
        // no longer reach this binding.
        updateRegistration(0, rvModelPreferenceUpdateButton);
        this.mModel = rvModelPreferenceUpdateButton;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean zIsEnabled;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RvModelPreferenceUpdateButton rvModelPreferenceUpdateButton = this.mModel;
        // The defaults apply when there is no model: clearing the model leaves a disabled button
        // with null text rather than the last values.
        zIsEnabled = false;
        if ((j & 3) == 0 || rvModelPreferenceUpdateButton == null) {
            str = null;
        } else {
            str = rvModelPreferenceUpdateButton.getText();
            zIsEnabled = rvModelPreferenceUpdateButton.getEnabled();
        }
        // Example: once a pass has cleared the flags, setModel(null) leaves flags at 1, and 1&3 is
        // nonzero, so the button gets null text and enabled false.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.updatePreferencesButton, str);
            this.updatePreferencesButton.setEnabled(zIsEnabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 1 is handled; other ids return false so that the caller can tell the
        // variable does not belong to this layout.
        if (1 != i) {
            return false;
        }
        setModel((RvModelPreferenceUpdateButton) obj);
        return true;
    }
}
