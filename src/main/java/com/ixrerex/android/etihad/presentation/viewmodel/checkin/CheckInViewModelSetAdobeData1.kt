package com.ixrerex.android.etihad.presentation.viewmodel.checkin

class CheckInViewModelSetAdobeData1 {
                                                                                        /**
                                                                                         * Returns immediately without changing any state.
                                                                                         */
                                                                                        suspend fun invoke() {
    }
}
