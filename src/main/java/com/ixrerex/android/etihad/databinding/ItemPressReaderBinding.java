package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelPressReader;

/**
 * Holds the card and title views of a press reader row. mReader is the bound RvModelPressReader.
 */
public abstract class ItemPressReaderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView titleText;
    @Bindable
    public RvModelPressReader mReader;
    public static final int bindingId;

    static {
        bindingId = 0;
    }

    public ItemPressReaderBinding(Object obj, View view, int i, TextView textView, ImageView imageView, MaterialCardView materialCardView) {
        super(obj, view, i);
        this.titleText = textView;
        this.card = materialCardView;
    }

    /**
     * Implementations store the reader, mark it dirty and request a rebind.
     */
    public abstract void setReader(@Nullable RvModelPressReader rvModelPressReader);
}
