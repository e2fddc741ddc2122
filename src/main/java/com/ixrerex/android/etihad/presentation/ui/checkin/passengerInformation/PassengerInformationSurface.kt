/*
 * Wraps the passenger information screen in a full-size Material 3 Surface. The content lambda
 * creates a new PassengerInformationScreen for the fragment and invokes it at once.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PassengerInformationSurface(
    private val fragment: PassengerInformationFragment
){
    @Composable
    operator fun invoke(
    ) {
        Surface(
            modifier        = Modifier.fillMaxSize(),
            content         = {
                PassengerInformationScreen(fragment)()
            },
        )
    }
}
