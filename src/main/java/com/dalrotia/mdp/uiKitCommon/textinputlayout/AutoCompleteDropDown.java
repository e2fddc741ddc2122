/*
 * Wraps an inflated inner TextInputLayout and its AutoCompleteTextView inside this
 * TextInputLayout, styles them from theme keys and forwards end-icon taps to the text view. The
 * constructor runs initViews once. It stores the binding and the two inner views through the
 * setters, and only then do the styling and listener setup read them back through the getters, so
 * that order must hold.
 */
package com.dalrotia.mdp.uiKitCommon.textinputlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import styling.ViewStyler;

import colors.ColorResolver;

import databinding.AutoCompleteDropDownBinding;

public final class AutoCompleteDropDown extends TextInputLayout {

    public AutoCompleteDropDownBinding binding;
    public TextInputLayout textInputLayout;
    public AutoCompleteTextView autoCompleteTextView;

    public AutoCompleteDropDown(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Initializes and assigns the views from the inflated binding layout.
     */
    private void initViews() {
        setBinding(AutoCompleteDropDownBinding.inflate(LayoutInflater.from(getContext()), this, true));
        setTextInputLayout(getBinding().typesFilterContainer);
        setAutoCompleteTextView(getBinding().typesFilter);
        // AutoCompleteTextView opens suggestions only once the typed text reaches the threshold
        // length; no text can reach Integer.MAX_VALUE characters, so typing never opens the list.
        getAutoCompleteTextView().setThreshold(Integer.MAX_VALUE);
        applyStyles();
        setupListeners();
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public AutoCompleteDropDownBinding getBinding() {
        return binding;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public void setAutoCompleteTextView(@NonNull AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setBinding(@NonNull AutoCompleteDropDownBinding binding) {
        this.binding = binding;
    }

    public void setTextInputLayout(@NonNull TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /**
     * Applies styles to the input field and its components based on the provided theme.
     */
    private void applyStyles() {
        ViewStyler.applyTextStyle(getAutoCompleteTextView(), "textInputDropDown", getContext());

        // getEditText returns null when the inner layout holds no EditText, hence the check before
        // styling it.
        EditText editText = getTextInputLayout().getEditText();
        if (editText != null) {
            ViewStyler.applyTextStyle(editText, "textInputDropDown", getContext());
        }

        // Single-colour tint lists: every state of the end and start icons gets the same resolved
        // colour.
        getTextInputLayout().setEndIconTintList(ColorStateList.valueOf(ColorResolver.resolve("textInputDropDownEndIcon")));
        getTextInputLayout().setStartIconTintList(ColorStateList.valueOf(ColorResolver.resolve("textInputDropDown")));
        getTextInputLayout().setEndIconActivated(true);
    }

    /**
     * Sets up listeners for user interactions.
     */
    private void setupListeners() {
        // A tap on the end icon is passed on as a click on the auto-complete field, so both go
        // through the field's own click handling.
        getTextInputLayout().setEndIconOnClickListener(view -> getAutoCompleteTextView().performClick());
    }
}
