package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityClassOfService;

/**
 * Base binding for the class-of-service card. It holds the included input button binding and its
 * card.
 */
public abstract class ItemMulticityClassOfServiceBinding extends ViewDataBinding {
    @NonNull
    public final LayoutInputButtonBinding classOfServiceInput;
    @Bindable
    public RvModelMulticityClassOfService service;
    @NonNull
    public final MaterialCardView classOfServiceCard;

    /**
     * The Impl passes 2 for i, for the included button and the service model.
     */
    public ItemMulticityClassOfServiceBinding(Object obj, View root, int i, LayoutInputButtonBinding classOfServiceInput, MaterialCardView classOfServiceCard) {
        super(obj, root, i);
        this.classOfServiceInput = classOfServiceInput;
        this.classOfServiceCard = classOfServiceCard;
    }

    public abstract void setService(@Nullable RvModelMulticityClassOfService service);

}
