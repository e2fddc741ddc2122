/*
 * Draws the mobile field's leading country badge from the current country state and, on click,
 * switches the selection layout and hides the bottom sheet. The file-level opt-in covers the
 * experimental Material3 SheetState API.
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
import androidx.compose.ui.platform.testTag

import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.PhoneLeadingIconContainer

import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Leading icon of the mobile number field. Clicking it switches [selectionTypeState] to
 * `SelectionType.PHONELAYOUT` and hides [sheetState]; the icon shows the currently selected
 * country from [countryState].
 */
internal class ContactInfoCardPhoneLeadingIcon(
    private val resourceKit: ResourceKit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val selectionTypeState: MutableState<SelectionType>,
    private val countryState: State<Country>,
) {
    @Composable
    operator fun invoke() {
        // Reading countryState.value here subscribes this composable, so picking a new country
        // recomposes the badge with that country's code and mobile code.
        PhoneLeadingIconContainer(
            modifier =
                Modifier
                    .clickable {
                        // hide() is a suspend function, so the click handler launches it in the
                        // caller's scope rather than blocking.
                        scope.launch {
                            // The layout type is set before hide() suspends, so the switch to
                            // PHONELAYOUT happens even if hiding is later cancelled.
                            selectionTypeState.value =
                                SelectionType.PHONELAYOUT
                            sheetState.hide()
                        }
                    }
                    .padding(
                        start =
                            Dimens.dp8,
                    )
                    .testTag("mobileNumberInputLeadingIcon"),
            countryCode = countryState.value.code,
            label = countryState.value.mobileCode,
            resourceKit = resourceKit,
        )
    }
}
