package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo;

/**
 * Holds the icon, label and card of a marketing widget and the RvModelProfileInfo bound to them.
 * setProfileInfo must store the model and request a rebind.
 */
public abstract class ItemHomeMarketingWidgetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialCardView card;

    @Bindable
    public RvModelProfileInfo mProfileInfo;

    public ItemHomeMarketingWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label, MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.card = card;
    }

    public abstract void setProfileInfo(@Nullable RvModelProfileInfo profileInfo);
}
