@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.activity.ComposeNodeHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.ColorResources_androidKt
import com.ey.common.state.UiState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.common.components.AirportCodeKt
import com.ixrerex.android.etihad.presentation.ui.common.components.DepartureArrivalDateKt
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxCabinClassKt
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the search sheet as one column: airport codes, the passenger and cabin row, then the dates
 * row. Each click action is built from the state passed in here.
 */
internal class OndBookSearchSheetContent(
    private val searchViewModel: OnDSearchViewModel,
    private val resourceKit: ResourceKit,
    private val scope: CoroutineScope,
    private val onUiStateChange: (UiState) -> Unit,
    private val uiState: UiState,
    private val sheetState: SheetState,
    private val stopOverViewModel: StopOverSearchViewModel,
    private val searchParams: MutableState<Map<String, String>?>,
    private val onConfirm: () -> Unit,
    private val isDropdownVisible: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val onPaxClick: () -> Unit,
    private val paxSheetState: SheetState,
    private val onDepartureClick: () -> Unit,
    private val departureSheetState: SheetState
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed flags masked with 0xb equal 2 and composer.s()
        // is true. Any other combination emits the column again.
        if (((changed and 0xb) != 0x2) || !composer.s()) {
            val columnModifier = Modifier
                .background(ColorResources_androidKt.a(composer, 2131099822), RectangleShape)
                .padding(Dimens.contentPadding)
            val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val compositeKeyHash = composer.G()
            val localMap = composer.B()
            val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.u() !is Applier<*>) {
                // ComposablesKt.b() throws, so the throw below is never reached
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.C()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.j
            // The key hash is written on the composer.m() branch, or whenever it differs from the
            // stored value, so a changed hash always reaches the node.
            if (composer.m() || composer.f() != compositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            // All three airport actions share the same scope and sheetState. Confirm and close
            // also share isDropdownVisible, so both act on the same dropdown flag.
            AirportCodeKt.AirportCode(
                Modifier
                    .padding(top = Dimens.dp10)
                    .testTag("airportCode"),
                searchViewModel,
                AirportCodeSelectAction(sheetState, searchParams, uiState, resourceKit, searchViewModel, stopOverViewModel, onUiStateChange, scope),
                AirportCodeConfirmAction(onConfirm, scope, sheetState, isDropdownVisible),
                AirportCodeCloseAction(onDismiss, scope, sheetState, isDropdownVisible),
                resourceKit,
                composer,
                0x40040
            )
            PaxCabinClassKt.PaxCabinClass(
                Modifier
                    .padding(top = Dimens.dp10)
                    .clickable(onClick = PaxCabinClassOpenAction(paxSheetState, onPaxClick, scope)),
                searchViewModel,
                resourceKit,
                null,
                false,
                composer,
                0x6240,
                0x8
            )
            // A null map and a missing "dates" entry both become an empty string, so
            // DepartureArrivalDate never receives null.
            val mPassDate = searchParams.value
            var data = mPassDate?.get("dates") as String?
            if (data == null) data = ""
            // This row passes departureSheetState, not sheetState, so its launched sheet call
            // targets the departure sheet.
            DepartureArrivalDateKt.DepartureArrivalDate(
                Modifier
                    .padding(top = Dimens.dp10)
                    .clickable(onClick = DepartureArrivalClickAction(searchViewModel, onDepartureClick, scope, departureSheetState))
                    .testTag("departureArrival"),
                searchViewModel,
                data,
                composer,
                0x40
            )
            composer.K()
        } else {
            composer.x()
        }
    }
}
