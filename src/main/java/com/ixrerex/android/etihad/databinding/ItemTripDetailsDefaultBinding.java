package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelDefault;

/**
 * Layout binding for the default card info view
 */
public abstract class ItemTripDetailsDefaultBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Receives the card view found in the layout. The local field count tells the base class how
     * many observables this binding watches.
     */
    public ItemTripDetailsDefaultBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public static final int zeroFlag = 0;

    /**
     * Card layout container
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * {@link RvModelDefault} to provide data to bind
     */
    @Bindable
    public RvModelDefault rvModel;

    /**
     * Setting a model, or null, schedules a rebind of the icon and the text.
     */
    public abstract void setRvModel(@Nullable RvModelDefault rvModel);
}
