package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelPair;

/**
 * Layout binding for the pair card view
 */
public abstract class ItemTripDetailsPairBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Receives the two cards of the pair, which are stored as firstCard and secondCard.
     */
    public ItemTripDetailsPairBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView firstCard, com.google.android.material.card.MaterialCardView secondCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    public static final int zeroFlag = 0;

    /**
     * First card view
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;
    /**
     * Second card view
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;

    /**
     * {@link RvModelPair} to provide data to bind
     */
    @Bindable
    public RvModelPair rvModel;

    /**
     * Setting a model, or null, schedules a rebind of both cards. With null, the second card is
     * hidden.
     */
    public abstract void setRvModel(@Nullable RvModelPair rvModel);
}
