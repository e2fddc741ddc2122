package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityAddRemove;

/**
 * Holds the add and remove buttons of a multicity row and the RvModelMulticityAddRemove set on it.
 * Subclasses implement setModel.
 */
public abstract class ItemMulticityAddRemoveBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final MaterialButton removeButton;

    @Bindable
    public RvModelMulticityAddRemove mModel;

    /**
     * addButton and removeButton are stored in the order given, so a subclass must pass them in
     * that order.
     */
    public ItemMulticityAddRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addButton, MaterialButton removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.removeButton = removeButton;
    }

    public abstract void setModel(@Nullable RvModelMulticityAddRemove model);
}
