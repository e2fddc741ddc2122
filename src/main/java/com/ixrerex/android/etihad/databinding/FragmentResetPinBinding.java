package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.pin.loginToReset.ResetPinViewModel;

/**
 * Base binding for the reset PIN layout. It holds the PIN and confirm-PIN inputs, a message text
 * and the included toolbar, and exposes the view model as a bindable field.
 */
public abstract class FragmentResetPinBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText pinInput;
    @NonNull
    public final TextInputEditText confirmPinInput;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ItemToolbarBinding toolbar;

    @Bindable
    public ResetPinViewModel viewModel;

    public FragmentResetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   @NonNull TextInputEditText pinInput, @NonNull TextInputEditText confirmPinInput,
                                   @NonNull TextView messageText, @NonNull ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinInput = pinInput;
        this.confirmPinInput = confirmPinInput;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }
}
