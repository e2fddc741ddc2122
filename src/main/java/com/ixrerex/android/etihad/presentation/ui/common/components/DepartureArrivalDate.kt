/*
 * Shows the trip dates chosen in an OnDSearchViewModel as one rounded white row with a calendar
 * icon. It builds a styled text that holds either the placeholder or the departure date, and the
 * return date when there is one. The text goes to FormText as annotated text. The search data is
 * read while the text is built, so the row shows the view model's dates at each composition.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.ey.common.EYDateUtils
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.extensions.painterFromResource
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import java.util.Locale

/**
 * The caller's modifier is applied first, so the clip, background, padding and test tag below are
 * added on top of whatever it sets.
 */
@Composable
fun DepartureArrivalDate(
    modifier: Modifier,
    viewModel: OnDSearchViewModel,
    placeholder: String,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(colorResource(id = R.color.white))
            .fillMaxWidth(1f)
            .padding(Dimens.spacing)
            .testTag("rowDepartureArrival"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Calendar Icon
        Icon(
            painter = painterFromResource(R.drawable.ic_calendar_blue),
            contentDescription = "calendar icon",
            modifier = Modifier
                .padding(end = Dimens.spacing)
                .testTag("dateIcon"),
            tint = colorResource(id = R.color.etihadLightBlue)
        )

        // Departure and Arrival Dates
        val dateText = buildAnnotatedString {
            // Only departureDate decides between the two branches. A return date with no departure
            // date still shows just the placeholder.
            if (viewModel.getSearchData().departureDate == null) {
                // Show placeholder while no departure date is selected
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.etihadStrongGrey),
                        fontSize = Dimens.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The placeholder uses the same grey as the weekday parts of a filled-in date,
                    // which tells it apart from the primary-coloured date text.
                    append(placeholder)
                }
            } else {
                // Each date is split into two spans: the "MMM dd" part in the primary text colour,
                // then the "EEE" part in grey.
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.ey_textPrimary),
                        fontSize = Dimens.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(
                        viewModel.getSearchData().departureDate?.let {
                            EYDateUtils.formatLocalDate(it, "MMM dd", Locale.getDefault())
                        }
                    )
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.etihadStrongGrey),
                        fontSize = Dimens.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The leading space here separates the weekday from the date before it,
                    // because the previous span adds no trailing space.
                    append(" ${viewModel.getSearchData().departureDate?.let {
                        EYDateUtils.formatLocalDate(it, "EEE", Locale.getDefault())
                    }}")
                }
                // The return part is added only when returnDate is non-null. A one-way search ends
                // after the departure weekday.
                if (viewModel.getSearchData().returnDate != null) {
                    // This space sits outside any span, and the next span starts with " - ", so
                    // two spaces come before the dash. The full text reads "<dep MMM dd> <dep EEE>
                    // - <ret MMM dd> <ret EEE>".
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.ey_textPrimary),
                            fontSize = Dimens.fontSize,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // The trailing space in this string is what separates the return date from
                        // its weekday, since the weekday span below adds none.
                        append(
                            " - ${
                                viewModel.getSearchData().returnDate?.let {
                                    EYDateUtils.formatLocalDate(it, "MMM dd", Locale.getDefault())
                                }
                            } "
                        )
                    }
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.etihadStrongGrey),
                            fontSize = Dimens.fontSize,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // This last span closes the text with the return weekday in grey, matching
                        // how the departure weekday is styled.
                        append(
                            viewModel.getSearchData().returnDate?.let {
                                EYDateUtils.formatLocalDate(it, "EEE", Locale.getDefault())
                            }
                        )
                    }
                }
            }
        }
        // FormText gets the finished AnnotatedString, so all colours and weights come from the
        // spans built above.
        FormText(
            modifier = Modifier
                .testTag("formTextDepartureArrival"),
            text = TextType.AnnotatedText(dateText)
        )
    }
}
