/*
 * Builds a labelled single-line text field with an underline, an error message line, a clear icon
 * and an optional password toggle, all inflated from TextInputBinding into this ConstraintLayout.
 * The constructor caches the bound views in fields, styles them, then attaches listeners. Focus
 * changes, setError and clearError all rewrite the underline colour and the underline holder's
 * padding, and they stay consistent through the shared hasError flag. Once enabled, the password
 * toggle flips passwordVisible on each tap. Getters and setters expose the cached views and icon
 * resource ids.
 */
package com.dalrotia.mdp.uiKitCommon.textinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import transformation.PasswordTransformation;

import gp.j_2;

import styling.ThemeColors;
import styling.ViewStyler;

import colors.ColorResolver;

import resources.IconResources;

import databinding.TextInputBinding;

import display.DensityUtil;

/**
 * A custom text input view that includes an input field, label, and optional password toggle and clear icons.
 *
 */
public final class TextInput extends ConstraintLayout {

    /**
     * Set by setError and cleared by clearError; the focus listener reads it so an error underline
     * survives losing focus.
     */
    private boolean hasError;
    /**
     * False until the first toggle tap; false means the text is masked by passwordTransformation.
     */
    private boolean passwordVisible;
    private PasswordTransformation passwordTransformation;
    private TextInputBinding binding;
    private TextView label;
    private EditText editText;
    private ImageView passwordIcon;
    private ImageView clearIcon;
    /**
     * Drawable resource ids for the toggle icon: the show icon appears while text is masked, the
     * hide icon while it is plain.
     */
    private int showPasswordImageRes;
    private int hidePasswordImageRes;
    private TextView errorText;
    private LinearLayout underlineHolder;
    private View underline;

    /**
     * Constructor for the TextInput view.
     *
     * @param context The context in which the view is created.
     * @param attrs   The attribute set used in XML layout.
     */
    public TextInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.passwordTransformation = new PasswordTransformation();
        // Inflates with attachToParent true so the layout's views become children of this view;
        // every field below is read from the binding, so this must come first.
        this.binding = TextInputBinding.inflate(LayoutInflater.from(context), this, true);
        this.label = binding.textInputLabel;
        this.editText = binding.textInputEditText;
        this.passwordIcon = binding.passwordIcon;
        this.clearIcon = binding.clearIcon;
        this.showPasswordImageRes = IconResources.SHOW_PASSWORD_ICON;
        this.hidePasswordImageRes = IconResources.HIDE_PASSWORD_ICON;
        this.errorText = binding.textError;
        this.underlineHolder = binding.underLineHolder;
        this.underline = binding.underLine;

        // Runs only after all view fields are assigned, since both methods dereference them.
        setupLabels();
        setupListeners();
    }

    /**
     * Sets text styles for UI elements.
     */
    private void setupLabels() {
        ViewStyler.applyTextStyle(this.label, "inputTextTitle", getContext());
        ViewStyler.applyTextStyle(this.editText, "inputText", getContext());
        ViewStyler.applyTextStyle(this.errorText, "inputTextValidationMsg", getContext());
        // Set after the text style, so the palette colour wins over any colour that style carries.
        ViewStyler.applyTextColor(this.editText, ThemeColors.palette.getTextColor("inputText"));
    }

    /**
     * Resets the padding of the underline holder.
     */
    private void resetPadding() {
        // Zero padding is the state used while focused or while showing an error.
        this.underlineHolder.setPaddingRelative(0, 0, 0, 0);
    }

    /**
     * Applies the unfocused padding to the underline holder.
     */
    private void applyErrorPadding() {
        // One unit passed through DensityUtil.toPixels and truncated to int, applied above and
        // below the underline; used when unfocused without an error.
        int padding = (int) DensityUtil.toPixels(1);
        this.underlineHolder.setPaddingRelative(0, padding, 0, padding);
    }

    /**
     * Sets up click and focus listeners for the input field and icons.
     */
    private void setupListeners() {
        this.editText.setOnFocusChangeListener((view, hasFocus) -> {
            // Focused: the label takes the focused style, the underline uses the error or normal
            // focused colour, and the padding goes to zero.
            if (hasFocus) {
                ViewStyler.applyStyle(this.label, "inputTextTitleFocussed");
                if (this.hasError) {
                    this.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussedError"));
                } else {
                    this.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"));
                }
                resetPadding();
            } else {
                ViewStyler.applyStyle(this.label, "inputTextTitle");
                // Unfocused with an error, only the label changes, so the error colour and zero
                // padding set by setError remain.
                if (!this.hasError) {
                    applyErrorPadding();
                    this.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"));
                }
            }
        });

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When j_2.s returns false for the new text the clear icon is shown, otherwise
                // hidden; this runs on every edit, including the one made by the clear icon.
                if (!j_2.s(charSequence)) {
                    getClearIcon().setVisibility(VISIBLE);
                } else {
                    getClearIcon().setVisibility(GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        this.clearIcon.setOnClickListener(view -> {
            // Clearing fires the text watcher above, which updates the clear icon; clearError then
            // drops any error and restyles for the current focus.
            this.editText.getText().clear();
            clearError();
        });
    }

    /**
     * Displays a password toggle icon for showing/hiding the input text.
     */
    public void showPasswordToggle() {
        ImageView icon = this.passwordIcon;
        icon.setVisibility(VISIBLE);
        // Starts in the masked state with the show icon and the password transformation.
        icon.setImageResource(getShowPasswordImageRes());
        this.getTextInputEditText().setTransformationMethod(this.passwordTransformation);
        icon.setOnClickListener(view -> {
            // Example: the first tap with passwordVisible false sets the hide icon and a null
            // transformation, so the text is plain, and the flag becomes true; the next tap
            // reverses this.
            if (this.passwordVisible) {
                icon.setImageResource(this.showPasswordImageRes);
                this.editText.setTransformationMethod(this.passwordTransformation);
            } else {
                icon.setImageResource(this.hidePasswordImageRes);
                this.editText.setTransformationMethod(null);
            }
            this.passwordVisible = !this.passwordVisible;
            // Puts the cursor at the end of the text after the transformation is swapped.
            this.editText.setSelection(this.editText.getText().length());
        });
    }

    /**
     * Displays an error message and applies error styling.
     *
     * @param errorMessage The error message to display.
     */
    public void setError(@NonNull String errorMessage) {
        this.hasError = true;
        this.errorText.setText(errorMessage);
        this.errorText.setVisibility(VISIBLE);
        // The error state uses zero padding and the error colour whatever the focus; the focus
        // listener keeps both while hasError is true.
        resetPadding();
        this.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussedError"));
    }

    /**
     * Clears any displayed error and resets the styling.
     */
    public void clearError() {
        this.hasError = false;
        this.errorText.setText("");
        this.errorText.setVisibility(GONE);
        // The focused colour is set first; if the field is not focused it is replaced by the plain
        // colour and the 1-unit padding, the same result the focus listener gives on losing focus.
        this.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"));

        if (!editText.hasFocus()) {
            applyErrorPadding();
            this.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"));
        }
    }

    public TextInputBinding getBinding() {
        return binding;
    }

    public ImageView getClearIcon() {
        return clearIcon;
    }

    public TextView getErrorText() {
        return errorText;
    }

    public int getHidePasswordImageRes() {
        return hidePasswordImageRes;
    }

    public ImageView getPasswordIcon() {
        return passwordIcon;
    }

    public int getShowPasswordImageRes() {
        return showPasswordImageRes;
    }

    public EditText getTextInputEditText() {
        return editText;
    }

    public TextView getTextInputLabel() {
        return label;
    }

    public View getUnderline() {
        return underline;
    }

    public LinearLayout getUnderlineHolder() {
        return underlineHolder;
    }

    public void setBinding(@NonNull TextInputBinding binding) {
        this.binding = binding;
    }

    public void setClearIcon(@NonNull ImageView view) {
        this.clearIcon = view;
    }

    public void setErrorText(@NonNull TextView view) {
        this.errorText = view;
    }

    public void setHidePasswordImageRes(int hidePasswordImageRes) {
        this.hidePasswordImageRes = hidePasswordImageRes;
    }

    public void setPasswordIcon(@NonNull ImageView passwordIcon) {
        this.passwordIcon = passwordIcon;
    }

    public void setShowPasswordImageRes(int showPasswordImageRes) {
        this.showPasswordImageRes = showPasswordImageRes;
    }

    /**
     * Replaces only the field; the listeners attached in the constructor stay on the view bound at
     * inflation.
     */
    public void setTextInputEditText(@NonNull EditText editText) {
        this.editText = editText;
    }

    public void setTextInputLabel(@NonNull TextView view) {
        this.label = view;
    }

    public void setUnderline(@NonNull View view) {
        this.underline = view;
    }

    public void setUnderlineHolder(@NonNull LinearLayout layout) {
        this.underlineHolder = layout;
    }
}
