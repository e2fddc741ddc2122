/*
 * Builds the footer of the calendar sheet: a price headline, a per-passenger note, an optional
 * miles label and a confirm button whose text depends on how many dates are chosen. Each value is
 * read from the State holders on every invocation, so the view follows the calendar data, labels,
 * miles filter and selected dates as they change. The button gets a CalenderConfirmAction that
 * shares the same date, price and sheet-visibility states.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.ey.model.feature.calendar.CalendarData
import com.ey.model.feature.calendar.PricePerDay
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import ey.material.components.presentation.molecule.CalenderBottomView
import ey.material.components.ui.theme.Dimens

import org.threeten.bp.LocalDate

internal class CalenderBottomSheetContent(
    private val singleDate: Boolean,
    private val calendarData: State<CalendarData>,
    private val labels: State<Map<String, String>?>,
    private val filterState: State<FilterState>,
    private val startDate: MutableState<LocalDate?>,
    private val endDate: MutableState<LocalDate?>,
    private val viewModel: OnDSearchViewModel,
    private val onConfirm: (
        (
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedPrice: PricePerDay?
        ) -> Unit
    )?,
    private val showSheet: MutableState<Boolean>,
    private val selectedPrice: MutableState<PricePerDay?>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
            // Details of the highlighted day; when null the title falls back to an empty string.
            val selectedDayData = calendarData.value.dayDetails
            val labelsMap = labels.value
            // The title is the "text_from" label followed by the day's miles when the miles filter
            // is on, otherwise by currency and price. For example, "From", "AED" and 500 give
            // "From AED 500". Missing labels or miles become empty strings.
            val price = selectedDayData?.let { day ->
                val base = labelsMap?.get("text_from") ?: ""
                val priceValue = if (filterState.value.isPriceClicked)
                    day.miles ?: ""
                else
                    "${day.currency ?: ""} ${day.price}"
                "$base $priceValue"
            } ?: ""
            // Only the miles view gets a subtitle; in the cash view null is passed.
            val statusText = if (filterState.value.isPriceClicked)
                labelsMap?.get("calendar_guest_miles") ?: ""
            else
                null

            // The miles wording has no tax note, while the cash wording uses the label that
            // includes taxes.
            val subtext = if (filterState.value.isPriceClicked)
                labelsMap?.get("per_adult_passenger") ?: ""
            else
                labelsMap?.get("per_adult_passenger_incl_taxes") ?: ""

            // Branch order matters. Single-date mode always shows the plain confirm label.
            // Otherwise both dates give the round-trip label, a start date alone gives the one-way
            // label, and no start date gives empty button text.
            val confirmText = when {
                singleDate -> labelsMap?.get("confirm") ?: ""
                startDate.value != null && endDate.value != null -> labelsMap?.get("confirm_round_trip") ?: ""
                startDate.value != null -> labelsMap?.get("confirm_one_way") ?: ""
                else -> ""
            }
            // skipSave mirrors singleDate, so in single-date mode confirming does not update the
            // trip type.
            CalenderBottomView(
                modifier = Modifier
                    .testTag("calender_bottom_sheet"),
                title = price,
                description = subtext,
                subtitle = statusText,
                buttonText = confirmText,
                onClick = CalenderConfirmAction(
                    viewModel = viewModel,
                    onConfirm = onConfirm,
                    showSheet = showSheet,
                    startDate = startDate,
                    endDate = endDate,
                    skipSave = singleDate,
                    selectedPrice = selectedPrice
                ),
                borderStroke = BorderStroke(Dimens.dp1, colorResource(ey.material.components.R.color.SkyGrey)),
            )
    }
}
