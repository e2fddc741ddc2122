/*
 * Gives typed access to the error text, the input field and its input layout inside one
 * FormTextField. Because form_text_field is a merge layout, inflate adds its children straight
 * into the given parent and binds against that parent, so the parent becomes the root. bind looks
 * up the three required ids in order and throws, naming the first one it could not find.
 */
package com.ey.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.resources.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the form_text_field layout, a merge layout: its views are children of the
 * FormTextField they were inflated into, which is the root here.
 */
public final class FormTextFieldBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextInputEditText textInput;

    @NonNull
    public final TextInputLayout textInputLayout;

    private FormTextFieldBinding(@NonNull View rootView, @NonNull TextView errorTextView,
                                 @NonNull TextInputEditText textInput,
                                 @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** A merge layout needs the parent it is inflated into. */
    @NonNull
    public static FormTextFieldBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // With a root given and no attach flag, the merged children are attached to parent, so
        // parent itself is the view to bind.
        inflater.inflate(R.layout.form_text_field, parent);
        return bind(parent);
    }

    @NonNull
    public static FormTextFieldBinding bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int id = R.id.error_text_view;
        TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
        if (errorTextView != null) {
            // id is reassigned before each lookup so that the final error names the view that
            // failed; for example, if text_input is absent, the message carries its resource name.
            id = R.id.text_input;
            TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput != null) {
                id = R.id.text_input_layout;
                TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (textInputLayout != null) {
                    // rootView is stored as given, with no cast, since a merge layout has no root
                    // view type of its own.
                    return new FormTextFieldBinding(rootView, errorTextView, textInput, textInputLayout);
                }
            }
        }
        // Reached whenever a lookup returns null; the id is turned into its full resource name,
        // and an exception is thrown instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
