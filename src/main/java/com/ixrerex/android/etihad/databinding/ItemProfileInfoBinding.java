package com.ixrerex.android.etihad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo;

/**
 * Holds the icon, title and card views of a profile info row. mInfo is the bound
 * RvModelProfileInfo.
 */
public abstract class ItemProfileInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;
    @Bindable
    public RvModelProfileInfo mInfo;

    public ItemProfileInfoBinding(Object obj, View view, int i, ImageView imageView, TextView textView, MaterialCardView materialCardView) {
        super(obj, view, i);
        this.icon = imageView;
        this.titleText = textView;
        this.card = materialCardView;
    }

    @NonNull
    public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBinderMapper dataBinderMapper = DataBindingUtil.sMapper;
        // Inflates without a DataBindingComponent. The cast holds only while item_profile_info
        // produces this binding type, and any other layout id throws ClassCastException.
        return (ItemProfileInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile_info, viewGroup, z, null);
    }

    public abstract void setInfo(@Nullable RvModelProfileInfo rvModelProfileInfo);
}
