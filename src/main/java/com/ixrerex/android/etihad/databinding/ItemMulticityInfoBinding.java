package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityInfo;

/**
 * Base binding for an info row. It has primary and secondary text views bound from
 * RvModelMulticityInfo.
 */
public abstract class ItemMulticityInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @Bindable
    public RvModelMulticityInfo info;

    /**
     * textView becomes primaryText and textView2 becomes secondaryText. The Impl passes slots 2
     * and 1 in that order.
     */
    public ItemMulticityInfoBinding(Object obj, View root, int i, TextView textView, TextView textView2) {
        super(obj, root, i);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public abstract void setInfo(@Nullable RvModelMulticityInfo info);

}
