package com.dalrotia.mdp.uiKitCommon.textinputlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import styling.ViewStyler;

import colors.ColorResolver;

import databinding.CustomEditTextBinding;

/**
 * Outer TextInputLayout wrapping a nested outlined TextInputLayout and TextInputEditText. Errors,
 * hints and strokes go to the nested layout.
 */
public final class CustomEditText extends TextInputLayout {

    private CustomEditTextBinding binding;
    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Initializes the custom view by inflating the layout and binding UI elements using view binding.
     * This method also applies text styling, sets hint colors, and configures focus-based border colors.
     */
    private void initViews() {

        // Inflating the layout and binding the views
        setBinding(CustomEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true));
        // Both fields must be assigned before the styling below dereferences them.
        setTextInputEditText(getBinding().textInputEditText);
        setTextInputLayout(getBinding().outlinedTextField);

        // Applying the styles
        ViewStyler.applyTextStyle(this.textInputEditText, "textInputEditText", getContext());
        ViewStyler.applyTextStyle(this.textInputLayout, "textInputEditText", getContext());

        // Applying the hint color to the input layout
        ColorStateList hints = ColorStateList.valueOf(ColorResolver.resolve("textInputEditTextHint"));

        // The soft keyboard opens whenever the field gains focus.
        textInputEditText.setShowSoftInputOnFocus(true);
        this.textInputLayout.setHintTextColor(hints);
        // Using the same list for both hint colours keeps the hint colour unchanged across states.
        // In the stroke list below, the focused entry must precede the empty catch-all entry,
        // because the first matching state is used.
        this.textInputLayout.setDefaultHintTextColor(hints);

        // Apply stroke colors programmatically to the box
        // Define the color state
        ColorStateList color = new ColorStateList(
                new int[][] {
                        new int[]{android.R.attr.state_focused},
                        new int[]{}
                },
                new int[] {
                        ColorResolver.resolve("textInputBoxStrokeColorFocused"),
                        ColorResolver.resolve("textInputBoxStrokeColor")
                });

        // Apply the color state list to the box stroke
        textInputLayout.setBoxStrokeColorStateList(color);
    }

    public CustomEditTextBinding getBinding() {
        return binding;
    }

    public TextInputEditText getTextInputEditText() {
        return textInputEditText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public void setBinding(@NonNull CustomEditTextBinding binding) {
        this.binding = binding;
    }

    /**
     * Clears any existing error from the text input field.
     */
    public void clearError() {
        // Passing null removes the message from the nested layout.
        this.textInputLayout.setError(null);
    }

    /**
     * Sets an error message on the text input field, which will be displayed below the field.
     *
     * @param errorMessage The error message to be displayed.
     */
    public void setError(@NonNull String errorMessage) {
        // The message goes to the nested layout, so getError on this outer view does not return
        // it.
        textInputLayout.setError(errorMessage);
    }

    public void setTextInputEditText(@NonNull TextInputEditText textInputEditText) {
        this.textInputEditText = textInputEditText;
    }

    public void setTextInputLayout(@NonNull TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
