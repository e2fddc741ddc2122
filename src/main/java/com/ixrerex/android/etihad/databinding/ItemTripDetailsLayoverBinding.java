package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelLayover;

/**
 * Layout binding for the layover card view
 */
public abstract class ItemTripDetailsLayoverBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Receives the card, the icon and the label view, but only labelView is kept as a field.
     */
    public ItemTripDetailsLayoverBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView, android.widget.ImageView icon, android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public static final int zeroFlag = 0;

    @NonNull
    public final android.widget.TextView labelView;

    /**
     * {@link RvModelLayover} to provide data
     */
    @Bindable
    public RvModelLayover rvModel;

    /**
     * Setting a model, or null, schedules a rebind of the layover texts and counters.
     */
    public abstract void setRvModel(@Nullable RvModelLayover rvModel);
}
