/*
 * Routes focus changes by kind. Kind 0 forwards to a FormTextField's focus handler. Any other kind
 * treats target as an array of EditText fields and hides the soft keyboard once none of them holds
 * focus.
 */
package com.ey.resources.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        switch (this.kind) {
            case 0:
                FormTextField.onInputFocusChanged(
                        (FormTextField) this.target, view, hasFocus);
                return;
            default: {
                // Returns at the first field that still has focus, so moving focus between fields
                // in the group keeps the keyboard up. An empty array skips the loop and always
                // hides the keyboard.
                final EditText[] fields = (EditText[]) this.target;
                for (EditText field : fields) {
                    if (field.hasFocus()) {
                        return;
                    }
                }
                // None of the fields has focus any more: hide the keyboard
                final InputMethodManager manager = ContextCompat.getSystemService(
                        view.getContext(), InputMethodManager.class);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }
}
