package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceUpdateButton;

/**
 * Holds the update button view and the bound model. The model's text and enabled flag are what the
 * button shows.
 */
public abstract class ItemPreferenceUpdateButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @Bindable
    public RvModelPreferenceUpdateButton mModel;
    public static final int bindingId;

    static {
        bindingId = 0;
    }

    public ItemPreferenceUpdateButtonBinding(Object obj, View view, int i, MaterialButton materialButton) {
        super(obj, view, i);
        this.button = materialButton;
    }

    /**
     * Implementations register the model for change callbacks, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable RvModelPreferenceUpdateButton rvModelPreferenceUpdateButton);
}
