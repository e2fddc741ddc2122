/*
 * Renders the leading country icon of the emergency phone field from countryState's code and
 * mobileCode, and lets it open the country picker sheet. A tap does nothing while visibleState is
 * true. Otherwise it launches a coroutine on scope that sets typeState to PHONELAYOUT and then
 * shows sheetState. All state is owned by the caller.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.PhoneLeadingIconContainer
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EmergencyContactCountryIcon(
    private val resourceKit: ResourceKit,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val typeState: MutableState<SelectionType>,
    private val countryState: State<Country>,
) {
    @Composable
    operator fun invoke() {
        // countryState.value is read during composition, so the icon recomposes with the new codes
        // whenever the selected country changes.
        PhoneLeadingIconContainer(
            Modifier
                .clickable(
                    onClick = {
                        if (!visibleState.value) {
                            // SheetState.show() suspends, so it needs a coroutine. The type is set
                            // before showing so the sheet opens already in phone-layout mode.
                            scope.launch {
                                typeState.value = SelectionType.PHONELAYOUT
                                sheetState.show()
                            }
                        }
                    }
                )
                .padding(start = Dimens.dp8),
            countryState.value.code,
            countryState.value.mobileCode, resourceKit
        )
    }
}
