package com.dalrotia.mdp.uiKitCommon.textinputlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import styling.ViewStyler;

import colors.ColorResolver;

import databinding.AutoCompleteSelectionBinding;

/**
 * Outer TextInputLayout wrapping a nested outlined TextInputLayout. Errors, hints and strokes are
 * all applied to the nested layout.
 */
public final class AutoCompleteSelection extends TextInputLayout {

    private AutoCompleteSelectionBinding binding;
    private TextInputLayout textInputLayout;
    private AutoCompleteTextView autoCompleteTextView;

    public AutoCompleteSelection(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Initializes the UI components and applies styling based on the current theme.
     * This method sets up the text styles, hint colors, and box stroke colors for the
     * text input fields, ensuring they match the application's design system.
     */
    private void initViews() {

        // Inflating the layout and binding the views
        setBinding(AutoCompleteSelectionBinding.inflate(LayoutInflater.from(getContext()), this, true));
        // Both fields must be assigned before the styling below dereferences them.
        setAutoCompleteTextView(getBinding().textInputEditText);
        setTextInputLayout(getBinding().outlinedTextField);

        // Applying the styles
        ViewStyler.applyTextStyle(this.autoCompleteTextView, "textInputEditText", getContext());
        ViewStyler.applyTextStyle(this.textInputLayout, "textInputEditText", getContext());

        // Applying the hint color to the input layout
        ColorStateList hints = ColorStateList.valueOf(ColorResolver.resolve("textInputEditTextHint"));
        // Setting both the hint and default hint colours to the same list keeps the hint one
        // colour whether it is collapsed or not.
        this.textInputLayout.setHintTextColor(hints);
        // In the stroke list below, the first matching state wins. The focused entry must
        // therefore come before the empty catch-all entry, which matches every state.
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

    /**
     * Clears any existing error from the text input field.
     */
    public void clearError() {
        // Passing null removes the message from the nested layout.
        this.textInputLayout.setError(null);
    }

    /**
     * Displays an error message in the input layout.
     *
     * @param errorMessage The error message to display.
     */
    public void setErrorMessage(String errorMessage) {
        // This checks the error of this outer layout, not the nested one that shows the message.
        if (getError() == null) {
            this.textInputLayout.setErrorEnabled(false);
        }
        // A non-null message enables error display on the nested layout again, and null clears it.
        textInputLayout.setError(errorMessage);
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public AutoCompleteSelectionBinding getBinding() {
        return binding;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public void setAutoCompleteTextView(@NonNull AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setBinding(@NonNull AutoCompleteSelectionBinding binding) {
        this.binding = binding;
    }

    public void setTextInputLayout(@NonNull TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
