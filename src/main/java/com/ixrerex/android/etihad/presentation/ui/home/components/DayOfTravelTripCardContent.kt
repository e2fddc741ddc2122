/*
 * Draws the body of a day-of-travel trip card as a full-width, padded column. Its rows, from top
 * to bottom, are header, city names, airport codes, times, dates, terminals and buttons.
 * DayOfTravelTripCardContent captures the model, date text, label map, showDetails flag and
 * onAction, then runs as a function of a Composer and its flags. Row text comes from the model.
 * The labels map supplies the tail fin link and the terminal prefix, and is also passed whole to
 * the buttons. onAction reaches the buttons only through a DayOfTravelTripCardContentAction
 * wrapper that the composer keeps.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.ColorResources_androidKt

import com.ey.common.extentions.StringExtensions
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

import androidx.activity.a_2

internal class DayOfTravelTripCardContent(
    val model: DOTPresentationModel,
    val dateText: String,
    val labels: Map<String, String>,
    val showDetails: Boolean,
    val onAction: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 11 equals 2 and composer.s() is true, only composer.x() runs;
        // in any other case every row is rebuilt.
        if (((changed and 11) == 2) && composer.s()) {
            composer.x()
        } else {
            val baseModifier = Modifier
            val margin = Dimens.cardPadding
            val columnModifier = PaddingKt.g(SizeKt.e(baseModifier, 1.0f), margin, margin)

            // Column layout node, written out
            val policy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.G()
            val localMap = composer.B()
            val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
            val factory = ComposeUiNode.Companion.b
            if (composer.u() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.r()
            if (composer.m()) {
                composer.v(factory)
            } else {
                composer.C()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.j
            // The key hash goes through a_2.z only when composer.m() is true or composer.f()
            // differs from compositeKeyHash.
            if (composer.m() || composer.f() != compositeKeyHash) {
                a_2.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

            val trip = model
            // A null header subtitle becomes an empty string, and tailFinUrl stays null when
            // labels has no tailFinUrlLink key.
            val headerSubtitle = trip.headerSubtitle ?: ""
            val tailFinUrl = labels["tailFinUrlLink"]
            // Rows appear in the order of these calls, so moving a call moves that row on the
            // card.
            DayOfTravelTripCardKt.tripCardHeader(
                trip.segments, trip.flightDetails, trip.flightStatus, dateText,
                headerSubtitle, tailFinUrl, null, trip.headerBadge, composer, 8
            )

            // City names go through StringExtensions.toDisplayText, and UI tests look up this row
            // by the tag tripCityName. The same colour resource is used again as the default
            // terminal colour.
            DayOfTravelTripCardKt.startAndEndTextComponent(
                PaddingKt.j(SizeKt.e(baseModifier, 1.0f), 0.0f, margin, 0.0f, 0.0f, 13).testTag("tripCityName"),
                TextType.PlainText(StringExtensions.toDisplayText(trip.departureCity)),
                TextType.PlainText(StringExtensions.toDisplayText(trip.arrivalCity)),
                ColorResources_androidKt.a(composer, 2131100529),
                composer,
                0
            )
            DayOfTravelTripCardKt.airportCodeComponent(trip.departureAirportCode, trip.arrivalAirportCode, composer, 0)
            // The showDetails flag goes to both the time row and the date row.
            DayOfTravelTripCardKt.departureArrivalTime(trip, showDetails, composer, 8)
            DayOfTravelTripCardKt.departureArrivalDate(trip, showDetails, composer, 8)

            val terminalModifier = PaddingKt.j(SizeKt.e(baseModifier, 1.0f), 0.0f, Dimens.terminalSpacing, 0.0f, 0.0f, 13)
                .testTag("terminalView")
            val departureTerminal = trip.departureTerminal
            // Each terminal side is null when its terminal is null or empty; otherwise the
            // terminal label prefixes it, so the label Terminal and the value 3 give Terminal 3.
            val departureTerminalText = if (!departureTerminal.isNullOrEmpty()) {
                TextType.PlainText("${labels["terminal"]} $departureTerminal")
            } else {
                null
            }
            val arrivalTerminal = trip.arrivalTerminal
            val arrivalTerminalText = if (!arrivalTerminal.isNullOrEmpty()) {
                TextType.PlainText("${labels["terminal"]} $arrivalTerminal")
            } else {
                null
            }

            // Terminal text colour depends on the flight status
            composer.M(-1227022318)
            // Only a status whose switch-map entry is 1 gets the other colour; a null status maps
            // to -1 and shares the city-name colour.
            val status = trip.flightStatus
            val terminalColor: Long
            if ((if (status == null) -1 else DayOfTravelTripCardKt.WhenMappings.`$SwitchMap$com$ey$model$feature$trip$checkin$rules$FlightStatus`[status.ordinal]) == 1) {
                composer.M(-2041134734)
                terminalColor = ColorResources_androidKt.a(composer, 2131100504)
            } else {
                composer.M(-2041132504)
                terminalColor = ColorResources_androidKt.a(composer, 2131100529)
            }
            composer.E()
            composer.E()
            DayOfTravelTripCardKt.startAndEndTextComponent(terminalModifier, departureTerminalText, arrivalTerminalText, terminalColor, composer, 0)

            // buttons is null when the trip has no checkInStatus.
            val buttons = trip.checkInStatus?.buttonToDisplay
            composer.M(637510212)
            val actionChanged = composer.L(onAction)
            var cachedAction = composer.f()
            // A new wrapper is built only when composer.L(onAction) is true or composer.f()
            // returns Composer.Empty; otherwise the stored one is reused.
            if (actionChanged || cachedAction === Composer.Empty) {
                cachedAction = DayOfTravelTripCardContentAction(onAction)
                composer.F(cachedAction)
            }
            val action = cachedAction as Function0<Unit>
            composer.E()
            DayOfTravelTripCardKt.cardButtonsComponent(buttons, trip.actionInfo, labels, action, composer, 584)
            composer.K()
        }
    }
}
