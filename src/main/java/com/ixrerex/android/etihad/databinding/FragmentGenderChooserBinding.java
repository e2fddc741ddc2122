package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserViewModel;

/**
 * Holds the gender chooser's views. It adds a typed setViewModel, and the subclass routes
 * setVariable through it.
 */
public abstract class FragmentGenderChooserBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    @Bindable
    public GenderChooserViewModel mViewModel;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final RecyclerView genderList;
    public FragmentGenderChooserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton confirmButton, ImageView closeImage
        , RecyclerView genderList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.genderList = genderList;
    }
    /**
     * Implementations store the view model, mark it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable GenderChooserViewModel viewModel);
}
