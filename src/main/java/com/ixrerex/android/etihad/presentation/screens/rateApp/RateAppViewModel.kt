/*
 * Backs the app-rating prompt. It exposes localized texts for its labels and turns touches on the
 * star row into a rating posted through navigationEvent. It records the user's choice in
 * RateAppStorage before posting a navigation. dismiss and rateNow both reset the prompt counter,
 * and rateNow also marks the app as rated and stores today's date.
 */
package com.ixrerex.android.etihad.presentation.screens.rateApp

import android.view.MotionEvent
import androidx.lifecycle.MutableLiveData
import kotlin.math.ceil
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.RateAppNavigation
import com.ixrerex.android.etihad.data.storage.RateAppStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.asString
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import org.threeten.bp.LocalDate

class RateAppViewModel(
    val storage: RateAppStorage,
    stringProvider: StringProvider,
) : BaseViewModel<RateAppNavigation>() {

    val title = stringProvider.getLocaleString(R.string.app_rating_title)
    val description = stringProvider.getLocaleString(R.string.app_rating_description)

    val rateNoButtonTitle = stringProvider.getLocaleString(R.string.app_rating_rate_no_button_title)

    val laterButtonTitle = stringProvider.getLocaleString(R.string.app_rating_later_button_title)

    val rateNowButtonTitle =
        stringProvider.getLocaleString(R.string.app_rating_rate_now_button_title)

    /**
     * Starts as Event(0), a value updateRating never posts, because it clamps every rating to
     * 1..5.
     */
    val navigationEvent = MutableLiveData(Event(0))

    /**
     * A touch on the row of five stars, which spans rowWidth pixels, rates by the star under the
     * finger: the left fifth is 1, the right fifth 5. Each down or move posts the rating.
     */
    fun updateRating(motionEvent: MotionEvent?, rowWidth: Int) {
        // A null event returns early, and so does a width of zero or less, which keeps the
        // division below from running on a zero width.
        if (motionEvent == null || rowWidth <= 0) return
        if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE) {
            // x is a float, so the division keeps fractions. For example, with a row width of 500
            // and x of 230, 230 * 5 / 500 = 2.3, which rounds up to 3. An x of 0 gives 0 and is
            // raised to 1, and touches left of or beyond the row clamp to 1 or 5.
            val rating = ceil(motionEvent.x * STARS / rowWidth).toInt().coerceIn(1, STARS)
            navigationEvent.value = Event(rating)
        }
    }

    fun dismiss() {
        // Zeroing the counter and setting rateLaterPressed both happen before the navigation is
        // posted.
        storage.countToPromptDialog = 0
        storage.rateLaterPressed = true
        postNavigation(RateAppNavigation.NAVIGATE_DISMISS)
    }

    fun rateNow() {
        storage.isRated = true
        storage.countToPromptDialog = 0
        val now = LocalDate.now()
        // The date is stored as text through asString, beside isRated, so later reads get both
        // together.
        storage.lastRatedDate = now.asString()
        postNavigation(RateAppNavigation.NAVIGATE_RATE_APP)
    }

    companion object {
        private const val STARS = 5
    }
}
