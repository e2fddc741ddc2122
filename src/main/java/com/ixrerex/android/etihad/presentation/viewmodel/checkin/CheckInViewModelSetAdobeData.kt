/*
 * Holds a class with a suspend, argument-free invoke entry point.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

class CheckInViewModelSetAdobeData {
                                                                                        suspend fun invoke() {
    }
}
