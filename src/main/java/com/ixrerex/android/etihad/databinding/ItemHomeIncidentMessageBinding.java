package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages;

/**
 * Holds the views of an incident message card and the RvModelIncidentMessages bound to them.
 * Subclasses implement setMessages to store the model and schedule a rebind.
 */
public abstract class ItemHomeIncidentMessageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView actionText;

    /**
     * Read by executeBindings. When it is null, every bound text is cleared.
     */
    @Bindable
    public RvModelIncidentMessages mMessages;

    public ItemHomeIncidentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, FrameLayout container, ImageView incidentIcon, TextView titleText, TextView bodyText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    public abstract void setMessages(@Nullable RvModelIncidentMessages messages);
}
