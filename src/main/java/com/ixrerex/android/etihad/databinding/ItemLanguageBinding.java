package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage;

/**
 * Holds the views of one language picker row and the RvModelLanguage bound to them. Subclasses
 * implement setLanguage.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @Bindable
    public RvModelLanguage mLanguage;

    /**
     * nameText, rootLayout and radioButton are stored in the order given. Callers must pass the
     * views in this order.
     */
    public ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ConstraintLayout rootLayout, AppCompatRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }

    public abstract void setLanguage(@Nullable RvModelLanguage language);
}
