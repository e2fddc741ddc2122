package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the RecyclerView of the personal marketing container item. No bound model field is
 * declared here.
 */
public abstract class ItemHomeMarketingPersonalContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemHomeMarketingPersonalContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
