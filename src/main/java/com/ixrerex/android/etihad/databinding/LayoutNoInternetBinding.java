package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the title and subtitle views and the strings that the implementation writes into them when
 * it rebinds.
 */
public abstract class LayoutNoInternetBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Both strings may be null, and the setters accept null.
     */
    @Bindable
    public String title;

    @Bindable
    public String subtitle;

    public LayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView noInternetImage, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String noInternetTitle);

    public abstract void setSubtitle(@Nullable String noInternetSubtitle);

}
