package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPassengers;

/**
 * Base binding for the passengers card. It holds the included input button binding and its card.
 */
public abstract class ItemMulticityPassengersBinding extends ViewDataBinding {
    @NonNull
    public final LayoutInputButtonBinding passengersInput;
    @Bindable
    public RvModelMulticityPassengers passengers;
    @NonNull
    public final MaterialCardView passengersCard;

    /**
     * The Impl passes 2 for i, for the included button and the passengers model.
     */
    public ItemMulticityPassengersBinding(Object obj, View root, int i, LayoutInputButtonBinding passengersInput, MaterialCardView passengersCard) {
        super(obj, root, i);
        this.passengersInput = passengersInput;
        this.passengersCard = passengersCard;
    }

    public abstract void setPassengers(@Nullable RvModelMulticityPassengers passengers);

}
