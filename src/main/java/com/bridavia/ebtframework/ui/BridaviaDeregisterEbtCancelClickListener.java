/*
 * Logs the cancel event for the close dialog when analytics is available, then dismisses the
 * dialog without finishing the activity, so the user stays on the current screen.
 */
package com.bridavia.ebtframework.ui;

import android.content.DialogInterface;

import qd.Analytics;
import qd.FrameworkHolder;

import yd.ButtonEvent;

/**
 * Handles the cancel button of the close dialog in {@link BridaviaDeregisterEbtActivity}.
 */
final class BridaviaDeregisterEbtCancelClickListener implements DialogInterface.OnClickListener {
  /**
   * Holds no state, so one shared instance serves every dialog.
   */
  public static final BridaviaDeregisterEbtCancelClickListener INSTANCE =
      new BridaviaDeregisterEbtCancelClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Analytics analytics = FrameworkHolder.EbtSdkHolder.getInstance().getAnalytics();
    if (analytics != null) {
      analytics.logEvent(ButtonEvent.CLOSE_FRAMEWORK_DIALOG_CANCEL, null);
    }
    dialogInterface.dismiss();
  }
}
