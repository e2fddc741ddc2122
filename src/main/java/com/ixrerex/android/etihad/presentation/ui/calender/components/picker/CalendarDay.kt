/*
 * Draws one calendar cell: the day number and, under it, either a looping loading animation or a
 * price text. SelectionState sets the background fill and which corners are rounded, so a selected
 * start, middle and end can join into one band. The price font shrinks in 1sp steps across
 * recompositions until the measured text fits the cell or reaches a floor. Taps go to onClick
 * unless the date is past.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ey.model.feature.calendar.PricePerDay
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import org.threeten.bp.LocalDate

/**
 * When day is null, a blank text takes the price slot; milesPrice picks which price notation is
 * shown.
 */
@Composable
fun CalendarDay(
    dateState: DateState,
    selectionState: SelectionState,
    day:PricePerDay?,
    showLottie:Boolean,
    onClick: () -> Unit,
    startDate: LocalDate?,
    endDate: LocalDate?,
    milesPrice: Boolean,
    ) {

    val isSelected: Boolean = selectionState.isSelected
    val isEndDate: Boolean = selectionState.isEndDate
    val isStartDate: Boolean = selectionState.isStartDate
    val bgColor: Color
    val shape: Shape

    // Corners are shaped only for a multi-day range: the start cell rounds its start-side corners,
    // the end cell its end-side corners, and middle cells stay square. A single day or an open
    // selection gets all four corners rounded.
    if (startDate != null && endDate != null && startDate != endDate) {
        if (isStartDate) {
            shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
        } else if (isEndDate) {
            shape = RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp)
        } else {
            shape = RoundedCornerShape(0.dp)
        }
    } else {
        shape = RoundedCornerShape(6.dp)
    }

    // The start and end checks come before isInRange, so an endpoint keeps the accent colour even
    // if it is also flagged as in range.
    if (isStartDate) {
        bgColor = colorResource(id = R.color.iris_blue)
    } else if (isEndDate) {
        bgColor = colorResource(id = R.color.iris_blue)
    } else {
        if (selectionState.isInRange) {
            bgColor = Color.LightGray
        } else {
            bgColor = Color.Transparent
        }

    }

    // The background comes before padding and size in the chain, so it fills the padded area too,
    // and cells in a range touch without gaps at the sides.
    val modifier = Modifier
        .background(bgColor, shape)

    Box(modifier = modifier
        .padding(start = Dimens.dp2, top = Dimens.dp2, end = Dimens.dp2)
        .size(Dimens.dp100)
        .clickable(!dateState.isPastDate) { onClick.invoke() },
        contentAlignment = Alignment.TopCenter){
        Column(
            modifier = Modifier.testTag("calendar_day"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp4).testTag("dayText"),
                text = TextType.PlainText(dateState.date?.dayOfMonth.toString()),
                color = colorResource(if(dateState.isPastDate) R.color.color_BCBCBC  else if (isSelected) R.color.white  else R.color.iris_black),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp15,
                    fontWeight = FontWeight.Normal,
                ),

                )

            // Display price if available
            val price = day
            // While loading, the animation takes the place of the price and repeats until
            // showLottie turns false.
            if(showLottie){
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.calendar_loading ))
                val progress by animateLottieCompositionAsState (composition, iterations = LottieConstants.IterateForever)
                LottieAnimation(modifier = Modifier.size(Dimens.dp24),composition = composition, progress = {
                    progress
                })
            }else {
                if (price != null) {
                    // A null notation becomes an empty string on the next line, so the fit loop
                    // measures empty text.
                    var tixdprice = if (milesPrice) price!!.milesPriceInNotation else price!!.priceInNotation
                    tixdprice = tixdprice?:""
                    BoxWithConstraints(modifier = Modifier.padding(top = Dimens.dp5)) {
                        // Because the size is remembered, a shrunk font stays small in later
                        // recompositions of this cell; it never grows back.
                        var textFontSize by remember { mutableStateOf(Dimens.sp11) }
                        val constraintWidth = constraints.maxWidth
                        // Both constraints.maxWidth and the layout result width are in pixels, so
                        // the text must be at least 5px narrower than the available width.
                        val maxWidth = constraintWidth-5
                        var isFindFontSize by remember { mutableStateOf(true) }
                        // A null lowestPriceFlag counts as false; selection overrides either
                        // colour with white.
                        val color = if(price?.lowestPriceFlag?:false) if(isSelected) colorResource(id = R.color.white)  else colorResource(id = R.color.color_FFD479) else if(isSelected) colorResource(id = R.color.white) else colorResource(R.color.color_BCBCBC)
                        // Only today keeps bodyMedium's own weight; other days are forced to
                        // Normal.
                        val textStyle = if(dateState.isToday){
                            typography.bodyMedium.copy(fontSize = textFontSize)

                        }else{
                            typography.bodyMedium.copy(fontSize =  textFontSize, fontWeight = FontWeight.Normal)
                        }
                        FormText(
                            modifier = Modifier.padding(top = Dimens.dp5).testTag("flightTicketPrice"),
                            text = TextType.PlainText(
                                (tixdprice)),
                            color = color,
                            style = textStyle, maxLines = 1,
                            onTextLayout = { textLayoutResult ->
                                // Shrink the font one step at a time until the price fits the cell
                                isFindFontSize = if (textLayoutResult.size.width > maxWidth) {
                                    // Example: at 11sp the text is too wide, so the size becomes
                                    // 10sp. The state change recomposes and re-measures; if it is
                                    // still too wide it drops to 9sp and then stops, even if the
                                    // text still overflows.
                                    if (textFontSize > Dimens.sp9) {
                                        textFontSize = TextUnit(textFontSize.value - 1, textFontSize.type)
                                        false
                                    } else {
                                        true
                                    }

                                } else {
                                    true
                                }
                            }

                        )
                        // A shrink step sets the flag to false; this keyed effect runs on that
                        // change and sets it back to true.
                        LaunchedEffect(isFindFontSize){
                            if(!isFindFontSize){
                                isFindFontSize = true
                            }
                        }
                    }
                } else {
                    // The empty text keeps the same top padding as a price would.
                    FormText(
                        modifier = Modifier.padding(top = Dimens.dp5),
                        text = TextType.PlainText("")

                    )
                }
            }
        }
    }
}
