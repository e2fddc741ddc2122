/*
 * From a coroutine, shows an info snackbar if the fragment's login flag is set, then clears the
 * flag.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.ui.UIUtils.showSnackBar
import ey.material.components.presentation.molecule.EySnackbarType
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending function class run in a [CoroutineScope].
 */
internal class PostLoginSnackbarAction(
    private val fragment: TripStoreFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        action: CoroutineScope,
    ) {
        if (fragment.isLoggedIn) {
            fragment.activity?.showSnackBar(
                message = fragment.resourceKit.getLabel("your_bookings_have_been_added")
                    ?: "",
                type = EySnackbarType.INFO,
                dismissible = true,
            )
        }
        // Reset on every run, shown or not, so the message appears at most once per time the flag
        // is set.
        fragment.isLoggedIn = false
    }
}
