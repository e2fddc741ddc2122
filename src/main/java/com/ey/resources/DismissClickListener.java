package com.ey.resources;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when one of its buttons is clicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * The clicked button index is ignored, so every button dismisses.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        dialog.dismiss();
    }
}
