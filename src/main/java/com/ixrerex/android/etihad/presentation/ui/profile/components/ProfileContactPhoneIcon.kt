/*
 * Draws the leading icon of the emergency phone field as a composable lambda object, showing the
 * view model's expiryText value through phoneLeadingIconContainer. A tap runs
 * PhoneLeadingIconClickAction with the sheet state, the three boolean states and the coroutine
 * scope that the caller passed in.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.phoneLeadingIconContainer
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope

class ProfileContactPhoneIcon(
    private val sheetState: SheetState,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>,
    private val resourceKit: ResourceKit,
    private val viewModel: ProfileViewModel,
    private val coroutineScope: CoroutineScope
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Because clickable comes before padding, the touch area takes in the 8dp start padding as
        // well as the icon.
        val modifier = Modifier
            .clickable(
                onClick = PhoneLeadingIconClickAction(
                    sheetState,
                    firstState,
                    secondState,
                    thirdState,
                    coroutineScope
                )
            )
            .padding(start = Dimens.dp8)

        phoneLeadingIconContainer(
            modifier,
            viewModel.expiryText.value,
            null,
            resourceKit
        )
    }
}
