/*
 * Binds the progress-dialog layout. inflate creates the view tree, looks up the progress bar and
 * the message text by id, and hands the three views to the constructor. The constructor's final
 * fields then give direct access to the views without further lookups.
 */
package com.ey.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.resources.R;

public final class DialogProgressBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public final TextView messageText;

    public DialogProgressBinding(final ConstraintLayout root,
                                 final ProgressBar progressBar,
                                 final TextView messageText) {
        this.root = root;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogProgressBinding inflate(
            final LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller decides where the root
        // goes; the root is later cast to ConstraintLayout.
        final View root = inflater.inflate(R.layout.dialog_progress, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingViewId = R.id.progress_bar;
        final ProgressBar progressBar = ViewBindings.findChildViewById(root, missingViewId);
        if (progressBar != null) {
            missingViewId = R.id.message_text;
            final TextView messageText = ViewBindings.findChildViewById(root, missingViewId);
            if (messageText != null) {
                return new DialogProgressBinding((ConstraintLayout) root, progressBar, messageText);
            }
        }
        // Reached when either lookup fails. missingViewId still holds the id that failed, so the
        // error names that view. For example, it names message_text if the progress bar was found
        // but the text was not.
        final String missingId = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
