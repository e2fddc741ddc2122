/*
 * Result of a voice search: either Error or BookFlightResult, whose booking fields may each be
 * null.
 */
package com.ixrerex.android.etihad.presentation.screens.voiceSearch

import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.screens.newbooking.PassengerHolder
import org.threeten.bp.LocalDate

sealed class VoiceResult {

    class Error(message: String? = null) : VoiceResult()

    /**
     * dates and classFlight are var, so they can be changed after creation; the second date in
     * dates may be null.
     */
    data class BookFlightResult(
        val id: String?,
        val origin: String?,
        val destination: String?,
        var dates: Pair<LocalDate, LocalDate?>?,
        val pax: PassengerHolder?,
        var classFlight: ClassOfServiceType?,
    ) : VoiceResult()

}
