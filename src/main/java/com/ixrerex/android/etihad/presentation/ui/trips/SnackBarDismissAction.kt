/*
 * Callback that calls setSnackbarVisible(false) on the given AddTripFragment each time it runs.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

internal class SnackBarDismissAction(private val fragment: AddTripFragment) : Function0<Unit> {

  public override fun invoke() {
    fragment.setSnackbarVisible(false)
  }
}
