/*
 * Show listener that turns off all-caps styling on the wrapped AlertDialog's positive and negative
 * buttons, so their labels keep the case they were given.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

public final class DialogNoAllCapsListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogNoAllCapsListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setAllCaps(false);
        }
        TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setAllCaps(false);
        }
    }
}
