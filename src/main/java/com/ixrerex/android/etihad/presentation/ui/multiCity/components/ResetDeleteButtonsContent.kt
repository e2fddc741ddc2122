/*
 * A Function2 over a nullable Composer and an Int that throws NullPointerException on every
 * invocation.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.Composer

class ResetDeleteButtonsContent : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        throw NullPointerException()
    }
}
