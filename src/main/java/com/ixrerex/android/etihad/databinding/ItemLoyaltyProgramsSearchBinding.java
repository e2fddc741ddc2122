package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.RvModel;

/**
 * Holds the name text and selection icon of a loyalty program search row, and the RvModel shown in
 * it. Subclasses implement setModel.
 */
public abstract class ItemLoyaltyProgramsSearchBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView icon;

    @Bindable
    public RvModel mModel;

    public ItemLoyaltyProgramsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.icon = icon;
    }

    public abstract void setModel(@Nullable RvModel model);
}
