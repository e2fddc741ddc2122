/*
 * Draws a single row of seven short weekday names, which serves as the header over a month grid.
 * The row starts at startDayOfWeek and wraps around the week. The names are built once and cached
 * with remember, then shown in equal square cells.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

/**
 * Each of the seven cells is square and takes one seventh of the row width, less the side padding.
 */
@Composable
fun DayTextHeader(
    startDayOfWeek: DayOfWeek
) {
    // Short day names for one week, starting from startDayOfWeek

    val daysOfWeek  = remember(CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK) {
        (0..6).map { i ->
            val index = (startDayOfWeek.ordinal + i) % 7
            // The ordinal is taken modulo 7 so the index wraps past the end of the week. For
            // example, SUNDAY has ordinal 6, so i = 1 gives index 0, which is MONDAY.
            val dayOfWeek = DayOfWeek.values()[index]

            // The formatter writes only the DAY_OF_WEEK field, in SHORT style, for the device
            // locale. In English this gives names such as "Mon".
            val formatter = DateTimeFormatterBuilder()
                .appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
                .toFormatter(Locale.getDefault())
            formatter.format(dayOfWeek)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
    ) {
        // Loop through each day and display it in a Row (weekday header)
        daysOfWeek.forEach { day ->
            Box(
                modifier = Modifier
                    .weight(1f)  // Each day takes an equal amount of width
                    .aspectRatio(1f), // Keep the height equal to the width
                contentAlignment = Alignment.Center
            ) {
                // The name is uppercased before display, so "Mon" becomes "MON". The color comes
                // from a resource.
                FormText(
                    text = TextType.PlainText(day.uppercase()), // Display the uppercase day name
                    style = typography.titleSmall.copy(fontSize = Dimens.sp12, fontWeight = FontWeight.Medium),
                    color = colorResource(R.color.adaptive_color_878897),
                    textAlign = TextAlign.Center // Center the text
                )
            }
        }
    }
}
