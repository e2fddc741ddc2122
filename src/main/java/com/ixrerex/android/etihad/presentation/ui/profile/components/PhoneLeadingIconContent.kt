/*
 * Draws the phone leading icon through phoneLeadingIconContainer as a composable lambda that takes
 * the Composer and change flags. The icon shows the code held in viewModel.tierRetainStateText and
 * starts 8 dp in from its start edge. A tap sets sheetOpenState to true and sheetClosedState to
 * false, then launches a coroutine on scope. That coroutine sets selectionState to PHONELAYOUT and
 * shows sheetState, the same steps CountrySelectionOpener takes with COUNTRYLAYOUT.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.phoneLeadingIconContainer
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhoneLeadingIconContent(
    private val sheetState: SheetState,
    private val sheetOpenState: MutableState<Boolean>,
    private val sheetClosedState: MutableState<Boolean>,
    private val selectionState: MutableState<SelectionType>,
    private val resourceKit: ResourceKit,
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope
) : (Composer, Int) -> Unit {
    /**
     * Only composer is passed on and changed is ignored; countryCode is read again from
     * viewModel.tierRetainStateText each time this runs, so the icon shows whatever that holds at
     * that moment.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The open and closed flags flip synchronously on tap; only the selection change and
        // sheetState.show() wait for the launched coroutine.
        phoneLeadingIconContainer(
            modifier = Modifier
                .clickable(
                    onClick = {
                        sheetOpenState.value = true
                        sheetClosedState.value = false
                        // Switch the sheet to phone code selection before driving the sheet state
                        scope.launch {
                            selectionState.value = SelectionType.PHONELAYOUT
                            sheetState.show()
                        }
                    }
                )
                .padding(start = Dimens.dp8),
            countryCode = viewModel.tierRetainStateText.value,
            resourceKit = resourceKit,
            composer = composer
        )
    }
}
